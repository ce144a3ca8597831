/*
 * Records one move of a mySholo piece so that it can be reversed later. The constructor captures
 * the piece's square before the piece moves. startUndoAction then puts it back in both
 * ScreenGameplay.matrix and the piece's own fields, re-adds any captured piece to the board group,
 * and takes back the capturing side's point.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.mySholo;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;

/**
 * One move of img from its current square to (i, j), taking cut (or null). Made before the move
 * starts, so img still stands on the square it came from.
 */
public class Undo
{
    public MySholo img;
    private MySholo cut;
    private Group groupObject;
    private int i, j, oldi, oldj;

    public Undo(MySholo img, int i, int j, MySholo cut, Group groupObject)
    {
        this.img = img;
        this.i = i;
        this.j = j;
        this.cut = cut;
        this.groupObject = groupObject;
        // Read here, so the object must be built before the move writes new values to img.i and
        // img.j.
        oldi = img.i;
        oldj = img.j;
    }

    /**
     * Slides img back over 0.5 s, inside undorecursion's 0.55 s step, and restores the board at
     * once: matrix, img's square and, after a capture, the taken piece, the count and its dot.
     */
    public void startUndoAction()
    {
        // The same cell-to-pixel mapping the board uses: x grows with the column from startx, and
        // y falls with the row from starty.
        img.addAction(Actions.moveTo(ScreenGameplay.startx + (ScreenGameplay.block * oldj + ScreenGameplay.gap * (oldj + 1)) + ScreenGameplay.block * 0.175f,
                ScreenGameplay.starty - ScreenGameplay.block * oldi - ScreenGameplay.gap * (oldi + 1) + ScreenGameplay.block * 0.05f, 0.5f));
        ScreenGameplay.matrix[i][j] = 0;
        ScreenGameplay.matrix[oldi][oldj] = img.parent;
        img.i = oldi;
        img.j = oldj;

        if (cut != null)
        {
            // The captured piece was removed from groupObject when it was taken; addActor puts it
            // back as the group's last child, so it draws above the others.
            groupObject.addActor(cut);
            ScreenGameplay.matrix[cut.i][cut.j] = cut.parent;
            // A piece with parent 1 undoes a point in wincount[0] shown on imgUser2, and any other
            // parent uses wincount[1] and imgUser1.
            Image[] dots = (img.parent == 1) ? ScreenGameplay.imgUser2 : ScreenGameplay.imgUser1;
            int side = (img.parent == 1) ? 0 : 1;
            // Decremented first, because the count is how many dots are filled and the last filled
            // dot sits at count - 1; for example, a count of 3 becomes 2, and dot 2 goes back to
            // the plain dot texture.
            ScreenGameplay.wincount[side]--;
            dots[ScreenGameplay.wincount[side]].setDrawable(new SpriteDrawable(new Sprite(LoadAssets.dotTexture)));
        }
    }
}
