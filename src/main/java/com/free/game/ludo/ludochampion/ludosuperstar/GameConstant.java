/*
 * Fixed layout numbers for a 480 by 800 world: pawn sprite sizes, the four dice positions and the
 * four home slots of each colour's pawns. The home-slot coordinates are static but not final, so
 * any class in this package can move them at run time.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

public class GameConstant {
    public static final int GAME_WIDTH = 480;
    public static final int GAME_HEIGHT = 800;
    static final int PAWN_WIDTH = 25;
    static final int PAWN_HEIGHT = 38;
    static final int SHOLO_PAWN_WIDTH = 39;
    static final int SHOLO_PAWN_HEIGHT = 38;

    /**
     * With y growing upward as in scene2d, dice 1 sits at bottom left (66,107), 2 at top left, 3
     * at top right and 4 at bottom right.
     */
    static final int DICE_1_X = 66;
    static final int DICE_1_Y = 107;
    static final int DICE_2_X = 66;
    static final int DICE_2_Y = 695;
    static final int DICE_3_X = 346;
    static final int DICE_3_Y = 695;
    static final int DICE_4_X = 346;
    static final int DICE_4_Y = 107;

    /**
     * Each colour's four slots form a square about 69 by 68 units, listed bottom-left, top-left,
     * top-right, bottom-right; for example, green runs (51,532), (51,600), (120,600), (120,532).
     * Green and red share the upper rows, and yellow and blue share the lower ones.
     */
    static int GREEN_1_X = 51;
    static int GREEN_1_Y = 532;
    static int GREEN_2_X = 51;
    static int GREEN_2_Y = 600;
    static int GREEN_3_X = 120;
    static int GREEN_3_Y = 600;
    static int GREEN_4_X = 120;
    static int GREEN_4_Y = 532;

    static int RED_1_X = 333;
    static int RED_1_Y = 532;
    static int RED_2_X = 333;
    static int RED_2_Y = 600;
    static int RED_3_X = 402;
    static int RED_3_Y = 600;
    static int RED_4_X = 402;
    static int RED_4_Y = 532;

    static int YELLOW_1_X = 51;
    static int YELLOW_1_Y = 251;
    static int YELLOW_2_X = 51;
    static int YELLOW_2_Y = 317;
    static int YELLOW_3_X = 120;
    static int YELLOW_3_Y = 317;
    static int YELLOW_4_X = 120;
    static int YELLOW_4_Y = 251;

    static int BLUE_1_X = 333;
    static int BLUE_1_Y = 251;
    static int BLUE_2_X = 333;
    static int BLUE_2_Y = 318;
    static int BLUE_3_X = 402;
    static int BLUE_3_Y = 318;
    static int BLUE_4_X = 402;
    static int BLUE_4_Y = 251;

    //Wood block puzzle constant
    public static final int  BLOCK_HW = 44;
}
