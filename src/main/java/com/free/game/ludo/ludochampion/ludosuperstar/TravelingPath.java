/*
 * Turns a seat id into its list of board positions by walking a fixed run table over
 * MatrixPath.position, so MatrixPath.getPosition must have run first. The elements are the very
 * Vector2 objects held in MatrixPath, which is why pawns of different seats can be matched with
 * equals on their positions.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * Each seat's walk: 51 squares of the track, 5 of its home column, then home. A pawn at path p
 * stands on element p - 1.
 */
public class TravelingPath {
    /**
     * Yellow's walk as runs of {row, column, row step, column step, length} on MatrixPath's cells.
     */
    private static final int[][] RUNS = {{13, 6, -1, 0, 5}, {8, 5, 0, -1, 6}, {7, 0, 0, 0, 1}, {6, 0, 0, 1, 6},
            {5, 6, -1, 0, 6}, {0, 7, 0, 0, 1}, {0, 8, 1, 0, 6}, {6, 9, 0, 1, 6}, {7, 14, 0, 0, 1},
            {8, 14, 0, -1, 6}, {9, 8, 1, 0, 6}, {14, 7, 0, 0, 1}, {13, 7, -1, 0, 6}};

    /**
     * id 1 yellow, 2 green, 3 red, 4 blue: each seat walks the previous one's track turned a
     * quarter clockwise, cell (r, c) becoming (c, 14 - r).
     */
    public static ArrayList<Vector2> getPath(int id) {
        ArrayList<Vector2> path = new ArrayList<Vector2>();
        for (int[] run : RUNS)
            for (int i = 0; i < run[4]; i++) {
                int r = run[0] + i * run[2], c = run[1] + i * run[3];
                // Rotates id - 1 times; yellow's first cell (13, 6) becomes (6, 1) for green, (1,
                // 8) for red and (8, 13) for blue.
                for (int t = 1; t < id; t++) {
                    int s = r;
                    r = c;
                    c = 14 - s;
                }
                path.add(MatrixPath.position[r][c]);
            }
        return path;
    }
}
