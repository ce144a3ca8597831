/*
 * Capture and overlap checks over the pawns held in GameScreen's static seat fields. pawnsInPlay
 * picks the seats of the current gameMode. collidePawns matches pawns by board position (Vector2),
 * because each seat numbers the shared track from its own start. checkingOverLappingPawns predicts
 * a capture from path numbers alone, using an offset between two seats' numberings.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;

import java.util.ArrayList;
import java.util.Collections;

public class CheckEnemyPosition {

    /**
     * Fixed order child1 to child4, so the loops below that return the first match always prefer
     * the lowest child.
     */
    static MyImage[] children(Pawns pawns) {
        return new MyImage[]{pawns.child1, pawns.child2, pawns.child3, pawns.child4};
    }

    /**
     * Pawns of the seats GameScreen.gameMode plays: yellow and red, plus green from mode 3 and
     * blue in mode 4.
     */
    static ArrayList<MyImage> pawnsInPlay() {
        ArrayList<MyImage> pawns = new ArrayList<MyImage>();
        Collections.addAll(pawns, children(GameScreen.yellowPawns));
        if (GameScreen.gameMode >= 3)
            Collections.addAll(pawns, children(GameScreen.greenPawns));
        Collections.addAll(pawns, children(GameScreen.redPawns));
        if (GameScreen.gameMode >= 4)
            Collections.addAll(pawns, children(GameScreen.bluePawns));
        return pawns;
    }

    /** The safe squares, the same in every seat's numbering. */
    static boolean isSafeSquare(int path) {
        return path == 1 || path == 9 || path == 14 || path == 22 || path == 27 || path == 35 || path == 40 || path == 48;
    }

    public static void allTouchDisbale() {
        for (MyImage p : pawnsInPlay())
            p.setTouchable(Touchable.disabled);
    }

    /**
     * The first pawn of another seat on img's square, unless that square is safe; it is handed to
     * GameScreen.pickReturnPath. Null when nothing is captured.
     */
    public static MyImage collidePawns(MyImage img) {
        if (isSafeSquare(img.path))
            return null;
        // Compared by position rather than by path number, since the same square has a different
        // number in each seat; img must already be out of home (path >= 1), or path - 1 is out of
        // range.
        Vector2 v = img.alPath.get(img.path - 1);
        for (MyImage p : pawnsInPlay())
            if (p.parent != img.parent && p.path >= 1 && p.alPath.get(p.path - 1).equals(v)) {
                GameScreen.pickReturnPath(p);
                return p;
            }
        return null;
    }

    /**
     * {own pawn, enemy pawn} for the first pawn of own that dice takes onto a non-safe track
     * square held by enemy, or null. gap: enemy's number of a square minus own's (mod 52).
     */
    public static MyImage[] checkingOverLappingPawns(Pawns own, int dice, int gap, Pawns enemy) {
        for (MyImage img : children(own)) {
            int t = img.path + dice;
            // Skips pawns at home, moves that leave the shared track (past 51 into the home
            // column) and safe targets; for example, path 3 with dice 4 gives t = 7, which is
            // checked.
            if (img.path < 1 || t > 51 || isSafeSquare(t))
                continue;
            for (MyImage e : children(enemy))
                if (e.path <= 51 && e.path == (t - 1 + gap) % 52 + 1)
                    return new MyImage[]{img, e};
        }
        return null;
    }
}
