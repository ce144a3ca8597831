/*
 * Regroups the pawns that share a square after a move, matching them by board position so that
 * pawns of different seats are found together.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.math.Vector2;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;

public class MultiPawns {

    /**
     * Collects in GameScreen.alOverLaped every pawn in play on img's square, except those with
     * isSafe set, and spreads them out; a pawn alone there gets full size on its square.
     */
    public static void chakingMultipleOnSamePosFriendEnemy(MyImage img) {
        Vector2 v = img.alPath.get(img.path - 1);
        // Cleared and rebuilt on every call, so the list only ever holds the last square checked;
        // img itself must have path >= 1.
        GameScreen.alOverLaped.clear();
        for (MyImage p : CheckEnemyPosition.pawnsInPlay())
            if (p.path >= 1 && !p.isSafe && p.alPath.get(p.path - 1).equals(v))
                GameScreen.alOverLaped.add(p);
        // The index i gives each pawn on the square its own slot, in pawnsInPlay's seat order.
        for (int i = 0; i < GameScreen.alOverLaped.size(); i++)
            PawnShitfPosition.positionShift(GameScreen.alOverLaped.get(i), i);
    }
}
