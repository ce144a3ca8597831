/*
 * A pawn or board image that can carry a pulsing ring marker, which follows it each frame. The
 * first constructor ties the pawn to its owning Pawns, creates the ring in the pawn group and
 * picks the board path list matching the owner's mainId. The second builds an image with no owner,
 * ring or path.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;

import java.util.ArrayList;

public class MyImage extends Image {
    public Image ring;
    public int id;

    //Main Ludoboard position of pawns
    public int path;  // represent index of alpath arraylist position of pawns
    public boolean isSafe;

    public Pawns parent;
    /**
     * Board coordinates of this owner's route; the overlap layout reads it with index path - 1.
     */
    ArrayList<Vector2> alPath;


    public MyImage(Texture texture, int id, int path, Pawns owner, Group myPawnGroup) {

        super(texture);
        parent = owner;
        this.id = id;
        this.path = path;
        ring = MyActor.getImage("pawns/circle.png", 0, -100, 35, 35, 1, 1f, false, Touchable.disabled, myPawnGroup);

        // Only mainId 1 to 4 selects a list; any other value leaves alPath null.
        if (this.parent.mainId == 1)
            alPath = GameScreen.alPathPositionFirst;
        else if (this.parent.mainId == 3)
            alPath = GameScreen.alPathPositionThird;
        else if (this.parent.mainId == 2)
            alPath = GameScreen.alPathPositionSecond;
        else if (this.parent.mainId == 4)
            alPath = GameScreen.alPathPositionFour;
    }

    /**
     * ring stays null here, so addMyAction and clearMyAction must only be used on pawns
     * built with the first constructor.
     */
    public MyImage(Texture texture, int id) {
        // border img
        super(texture);
        parent = null;
        this.id = id;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Keeps the ring under the pawn each frame, offset 2.5 left and 1 down from the pawn's
        // corner.
        if (ring != null)
            ring.setPosition(this.getX() - 2.5f, this.getY() - 1);
    }

    public void addMyAction() {

        // One pulse grows the ring to 1.7 times its size over 0.9 s while fading it out over the
        // first 0.5 s. It then snaps back to full opacity and normal size almost instantly, and
        // forever repeats this until clearMyAction.
        ring.addAction(Actions.forever(Actions.sequence(Actions.parallel(
                Actions.scaleTo(1.7f, 1.7f, 0.9f),
                Actions.fadeOut(0.5f)),
                Actions.parallel(Actions.fadeIn(0.001f),
                        Actions.scaleTo(1, 1, 0.001f)))));


        ring.setVisible(true);
    }

    public void clearMyAction() {
        // Clearing stops the pulse; rotation is reset and the ring is hidden so the next
        // addMyAction starts clean.
        ring.clearActions();
        ring.setRotation(0);
        ring.setVisible(false);
    }
}
