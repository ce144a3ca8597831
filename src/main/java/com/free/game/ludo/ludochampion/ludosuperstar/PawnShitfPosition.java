/*
 * Spreads pawns that share one board square so each stays visible. positionShift takes a pawn and
 * an index i into GameScreen.alOverLaped. The pawn's seat (parent.mainId) and path index choose
 * one of four directions. The matching helper then scales entry i of that list and offsets it from
 * its square's point in alPath along that direction. Laying out a whole stack takes one call per
 * index. The direction comes from the pawn argument, while position and scale come from entry i's
 * own path and alPath.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;

public class PawnShitfPosition {
    public static void positionShift(MyImage pawn, int i) {
        float subSize;
        // Shared shrink factor of 1/n + 0.25 for n overlapping pawns: n = 2 gives 0.75, n = 3
        // about 0.583 and n = 4 gives 0.5. A lone pawn keeps full size 1.
        if (GameScreen.alOverLaped.size() > 1)
            subSize = 1f / GameScreen.alOverLaped.size() + 0.25f;
        else
            subSize = 1f;
        ///First seater
        if (pawn.parent.mainId == 1) {
            // Path indices 1 to 5 and 19 to 24 skip the inner test and use this seat's default
            // direction; other ranges pick a direction by board segment.
            if (pawn.path > 5 && (pawn.path <= 18 || pawn.path > 24)) {
                if ((pawn.path > 5 && pawn.path <= 11) || (pawn.path >= 38 && pawn.path <= 44))
                    yPosDown(i, subSize);
                else if ((pawn.path > 12 && pawn.path <= 18) || (pawn.path >= 32 && pawn.path <= 37))
                    yPosUp(i, subSize);
                else if ((pawn.path > 25 && pawn.path <= 31) || (pawn.path > 44 && pawn.path <= 49))
                    rightXPos(i, subSize);
                else if (pawn.path > 50 && pawn.path < 57)
                    leftXPos(i, subSize);
            } else
                leftXPos(i, subSize);
        } else if (pawn.parent.mainId == 2)///Second seater
        {
            // Seat 2 rotates seat 1's choices: down becomes left, up becomes right, right becomes
            // down, left becomes up, and up is the default.
            if (pawn.path > 5 && (pawn.path <= 18 || pawn.path > 24)) {
                if ((pawn.path > 5 && pawn.path <= 11) || (pawn.path >= 38 && pawn.path <= 44))
                    leftXPos(i, subSize);
                else if ((pawn.path > 12 && pawn.path <= 18) || (pawn.path >= 32 && pawn.path <= 37))
                    rightXPos(i, subSize);
                else if ((pawn.path > 25 && pawn.path <= 31) || (pawn.path > 44 && pawn.path <= 49))
                    yPosDown(i, subSize);
                else if (pawn.path > 50 && pawn.path < 57)
                    yPosUp(i, subSize);
            } else
                yPosUp(i, subSize);
        } else if (pawn.parent.mainId == 3)///Third seater
        {
            // Seat 3 reverses seat 1: down becomes up, up becomes down, right becomes left, left
            // becomes right, and right is the default.
            if (pawn.path > 5 && (pawn.path <= 18 || pawn.path > 24)) {
                if ((pawn.path > 5 && pawn.path <= 11) || (pawn.path >= 38 && pawn.path <= 44))
                    yPosUp(i, subSize);
                else if ((pawn.path > 12 && pawn.path <= 18) || (pawn.path >= 32 && pawn.path <= 37))
                    yPosDown(i, subSize);
                else if ((pawn.path > 25 && pawn.path <= 31) || (pawn.path > 44 && pawn.path <= 49))
                    leftXPos(i, subSize);
                else if (pawn.path > 50 && pawn.path < 57)
                    rightXPos(i, subSize);
            } else
                rightXPos(i, subSize);
        } else if (pawn.parent.mainId == 4) {///Fourth seater
            // Seat 4 rotates seat 1's choices the other way: down becomes right, up becomes left,
            // right becomes up, left becomes down, and down is the default.
            if (pawn.path > 5 && (pawn.path <= 18 || pawn.path > 24)) {
                if ((pawn.path > 5 && pawn.path <= 11) || (pawn.path >= 38 && pawn.path <= 44))
                    rightXPos(i, subSize);
                else if ((pawn.path > 12 && pawn.path <= 18) || (pawn.path >= 32 && pawn.path <= 37))
                    leftXPos(i, subSize);
                else if ((pawn.path > 25 && pawn.path <= 31) || (pawn.path > 44 && pawn.path <= 49))
                    yPosUp(i, subSize);
                else if (pawn.path > 50 && pawn.path < 57)
                    yPosDown(i, subSize);
            } else
                yPosDown(i, subSize);
        }
    }

    /**
     * Moves entry i left by i steps of pawnsWidth * subSize * 0.6 from alPath[path - 1], since
     * path counts from 1. A lone pawn has i 0 and sits on the square at full scale. With two or
     * more pawns, the row shifts back right by pawnsWidth / 8. Example: three pawns with
     * pawnsWidth 40 give a step of 14, so i = 2 lands 28 - 5 = 23 left of the square.
     */
    private static void leftXPos(int i, float subSize) {
        if (GameScreen.alOverLaped.size() < 2) {
            float xpos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).x - (i * (GameScreen.pawnsWidth * subSize * 0.6f));
            float ypos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).y;
            GameScreen.alOverLaped.get(i).setScale(subSize);
            GameScreen.alOverLaped.get(i).setPosition(xpos, ypos);
        } else {
            float xpos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).x - (i * (GameScreen.pawnsWidth * subSize * 0.6f)) + GameScreen.pawnsWidth / 8f;
            float ypos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).y;
            GameScreen.alOverLaped.get(i).setScale(subSize);
            GameScreen.alOverLaped.get(i).setPosition(xpos, ypos);
        }
    }

    /**
     * Works like leftXPos along y: each index steps down, and with two or more pawns the row
     * shifts up by pawnsWidth / 8.
     */
    private static void yPosDown(int i, float subSize) {
        if (GameScreen.alOverLaped.size() < 2) {
            float xpos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).x;
            float ypos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).y - (i * (GameScreen.pawnsWidth * subSize * 0.6f));
            GameScreen.alOverLaped.get(i).setScale(subSize);
            GameScreen.alOverLaped.get(i).setPosition(xpos, ypos);
        } else {
            float xpos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).x;
            float ypos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).y - (i * (GameScreen.pawnsWidth * subSize * 0.6f)) + GameScreen.pawnsWidth / 8f;
            GameScreen.alOverLaped.get(i).setScale(subSize);
            GameScreen.alOverLaped.get(i).setPosition(xpos, ypos);
        }
    }

    /**
     * Mirror of leftXPos: each index steps right, and with two or more pawns the row shifts left
     * by pawnsWidth / 8.
     */
    private static void rightXPos(int i, float subSize) {
        if (GameScreen.alOverLaped.size() < 2) {
            float xpos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).x + (i * (GameScreen.pawnsWidth * subSize * 0.6f));
            float ypos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).y;
            GameScreen.alOverLaped.get(i).setScale(subSize);
            GameScreen.alOverLaped.get(i).setPosition(xpos, ypos);
        } else {
            float xpos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).x + (i * (GameScreen.pawnsWidth * subSize * 0.6f)) - GameScreen.pawnsWidth / 8f;
            float ypos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).y;
            GameScreen.alOverLaped.get(i).setScale(subSize);
            GameScreen.alOverLaped.get(i).setPosition(xpos, ypos);
        }
    }

    /**
     * Mirror of yPosDown: each index steps up, and with two or more pawns the row shifts down by
     * pawnsWidth / 8.
     */
    private static void yPosUp(int i, float subSize) {
        if (GameScreen.alOverLaped.size() < 2) {
            float xpos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).x;
            float ypos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).y + (i * (GameScreen.pawnsWidth * subSize * 0.6f));
            GameScreen.alOverLaped.get(i).setScale(subSize);
            GameScreen.alOverLaped.get(i).setPosition(xpos, ypos);
        } else {
            float xpos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).x;
            float ypos = GameScreen.alOverLaped.get(i).alPath.get(GameScreen.alOverLaped.get(i).path - 1).y + (i * (GameScreen.pawnsWidth * subSize * 0.6f)) - GameScreen.pawnsWidth / 8f;
            GameScreen.alOverLaped.get(i).setScale(subSize);
            GameScreen.alOverLaped.get(i).setPosition(xpos, ypos);
        }
    }
}
