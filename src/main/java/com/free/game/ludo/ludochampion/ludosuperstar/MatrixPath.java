/*
 * Fills the shared grid of board cell positions that TravelingPath reads for every seat's walk.
 * The grid is built from GameScreen.yellowX, yellowY and gap, so getPosition must run after those
 * are set and before any path is built.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.math.Vector2;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;

/**
 * Where a pawn stands on each cell of the 15x15 board drawn at (0, 200). position[r][c] is row r
 * from the top, column c from the left; yellow's entry cell (13, 6) is (yellowX, yellowY) and
 * cells are gap apart.
 */
public class MatrixPath {
    public static Vector2[][] position = new Vector2[15][15];

    public static void getPosition() {
        for (int r = 0; r < 15; r++)
            for (int c = 0; c < 15; c++)
                position[r][c] = new Vector2(GameScreen.yellowX + (c - 6) * GameScreen.gap,
                        GameScreen.yellowY + (13 - r) * GameScreen.gap);
    }
}
