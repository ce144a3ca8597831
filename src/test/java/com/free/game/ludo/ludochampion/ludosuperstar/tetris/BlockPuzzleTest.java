/*
 * Plays the block puzzle from the menu and checks placement, line clearing, scoring and the end of
 * a game. Each test starts the game, sets shapeAdding to 1 so the first tray is always the same,
 * and opens the puzzle. setBoard writes the screen's private board_Matrix through reflection, so a
 * position is reached without playing to it. Drags and taps go through GameRunner, while touch
 * sends raw down, drag and up events so a drag can be inspected midway. Results are read on the
 * game's thread from GenerateShape's static tray and from screen fields such as score and
 * isFinish.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.tetris;

import static com.free.game.ludo.ludochampion.ludosuperstar.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;
import com.free.game.ludo.ludochampion.ludosuperstar.LudoMania;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The block puzzle from the menu's Blocks tile. With shapeAdding 1 the first tray is shape 9
 * ({1,1,1},{0,0,1},{0,0,1}) and two rows of three. A shape dragged to x = 44c + 22w + 18,
 * y = 593 - 44r (w its width in cells) lands with its bottom row on board row r, its left column on c.
 */
public class BlockPuzzleTest {

    @Before
    public void setUp() throws Exception {
        start();
        openPuzzle();
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    @Test
    public void trayShapesAreShownPlacedSentBackAndTurned() throws Exception {
        // Tray shapes are drawn at half scale and centred at x 82.5, 242.5 and 402.5. Later drags
        // and taps pick them up at those points.
        assertEquals(Arrays.asList(0.5f, 0.5f, 0.5f, 82.5f, 242.5f, 402.5f), call(() -> Arrays.asList(
                GenerateShape.shape1.getScaleX(), GenerateShape.shape2.getScaleX(), GenerateShape.shape3.getScaleX(),
                centreX(GenerateShape.shape1), centreX(GenerateShape.shape2), centreX(GenerateShape.shape3))));
        // Touching down on the first shape and moving up in steps of 50 keeps the touch held, so
        // the landing shadow can be checked before release.
        touch(0, 82, 150);
        for (int y = 200; y <= 500; y += 50) {
            touch(1, 84, y + 5);
        }
        Group shadow = get("shadowGroup");
        // By the class formula, (84,505) puts shape 9's left column on c = 0 (0 + 66 + 18) and its
        // bottom row on r = 2 (593 - 88). Its top row is board row 0, and the shadow's five cells
        // sit at (20,547).
        assertEquals(Arrays.asList(true, 5, 20f, 547f), call(() -> Arrays.asList(shadow.isVisible(),
                shadow.getChildren().size, shadow.getX(), shadow.getY())));
        touch(2, 84, 505);
        // On release the corner holds shape 9 exactly, and its tray slot is emptied.
        assertEquals("[[1, 1, 1, 0], [0, 0, 1, 0], [0, 0, 1, 0]]", corner());
        assertNull(call(() -> GenerateShape.shape1));

        // (128,505) asks for row 2, columns 1–3 (44 + 66 + 18 = 128). (2,2) already belongs to
        // shape 9, so the shape slides back to (242.5,128).
        drag(242, 150, 128, 505);
        waitFor(() -> centreX(GenerateShape.shape2) == 242.5f && GenerateShape.shape2.getY() == 128, 5);
        assertEquals("a shape that does not fit stays in the tray", "[[1, 1, 1, 0], [0, 0, 1, 0], [0, 0, 1, 0]]", corner());

        // A tap with no drag turns shape 3 from a row of three into a column.
        tap(402, 150);
        waitFor(() -> GenerateShape.shape3Array.length == 3, 5);
        assertEquals("[[1], [1], [1]]", call(() -> Arrays.deepToString(GenerateShape.shape3Array)));
        // With width 1, x 172 = 132 + 22 + 18 gives column 3, and y 505 puts the bottom on row 2,
        // filling rows 0–2 of column 3.
        drag(402, 150, 172, 505);
        assertEquals("[[1, 1, 1, 1], [0, 0, 1, 1], [0, 0, 1, 1]]", corner());
    }

    @Test
    public void fullRowAndColumnClearForOnePointPerCellAndTheTrayRefills() throws Exception {
        setBoard((i, j) -> i == 9 && j >= 3 || j == 0 && i < 9);
        // The row of three at (84,197) lands on row 9, columns 0–2 (r = 396 / 44 = 9). That
        // completes row 9 and column 0: 10 + 10 cells, less the shared (9,0), gives 19.
        drag(242, 150, 84, 197);
        assertEquals("row 9 and column 0 cleared, the shared cell counted once", 19, (int) get("score"));
        // The best-score label follows the score at once.
        assertEquals("19 19", call(() -> ((Label) field(game(), "label_score1")).getText() + " "
                + ((Label) field(game(), "bestScore")).getText()));
        assertEquals(0, filled());
        // This row of three goes to row 0, columns 0–2, leaving shape 9 as the last tray shape.
        drag(402, 150, 84, 593);
        // The reference kept here lets the check below tell a new tray from the old shape still in
        // slot 1.
        Group third = call(() -> GenerateShape.shape1);
        drag(82, 150, 172, 197);
        // Shape 9 at (172,197) has c = 2 (88 + 66 + 18) and r = 9, adding five cells to the three
        // in row 0. No line completes, so 8 cells remain filled.
        assertEquals(8, filled());
        assertTrue("a new tray of three comes", call(() -> GenerateShape.shape1 != third && GenerateShape.shape1 != null
                && GenerateShape.shape2 != null && GenerateShape.shape3 != null));

        key(Input.Keys.ESCAPE);
        // The label is matched exactly, leading spaces included.
        waitFor(() -> texts(GamePlay.stage.getRoot()).contains("  Quit Current Game ?"), 5);
        tap(153, 320);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof MainScreen, 5);
        // wood_getData still returns 19 after the game is left midway.
        assertEquals("leaving keeps the best score", 19, (int) call(LudoMania::wood_getData));
    }

    @Test
    public void noFitGreysTheBlocksAndTheResultKeepsTheBestScoreOverARestart() throws Exception {
        endWithNoFit();
        // The result screen's first root child is read as a Label and its font kept, so its
        // texture can be checked after the screen is gone.
        BitmapFont font = call(() -> ((Label) ((Stage) Gdx.input.getInputProcessor()).getRoot().getChild(0)).getStyle().font);
        // shapeAdding is reset before the result screen's left button, so the new puzzle gets the
        // same first tray.
        run(() -> LudoMania.shapeAdding = 1);
        tap(355, 446);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof GamePlay, 5);
        assertEquals("the result screen's font is freed when it goes", 0,
                (int) call(() -> font.getRegion().getTexture().getTextureObjectHandle()));
        pause(0.6);
        assertEquals("RETRY starts a new puzzle", 0, filled());
        endWithNoFit();
        // (139,446) is the result screen's other button, back to the menu. The best of 10 must
        // then survive a full stop and restart.
        tap(139, 446);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof MainScreen, 5);
        stop();
        restart();
        openPuzzle();
        assertEquals("10", call(() -> ((Label) field(game(), "bestScore")).getText().toString()));
    }

    @Test
    public void aTurnedShapeWhoseTopLeftCellIsEmptyStillCountsAsFitting() throws Exception {
        tap(82, 150);
        waitFor(() -> GenerateShape.shape1Array[0][0] == 0, 5);
        // Full but for the turned shape's corner hole, two holes for the rows of three, and one
        // cell on the diagonal of each other row.
        setBoard((i, j) -> !(i == j && i < 7 || i > 6 && j > 6 && (i == 9 || j == 9)
                || i == 2 && j > 2 && j < 6 || i == 5 && j < 3));
        // (216,505) drops the row of three on row 2, columns 3–5 (132 + 66 + 18), filling those
        // holes. Row 2 keeps its diagonal hole at (2,2), so nothing clears.
        drag(242, 150, 216, 505);
        // (84,373) fills row 5's holes in columns 0–2, since (593 - 373) / 44 = 5. Row 5 keeps its
        // hole at (5,5).
        drag(402, 150, 84, 373);
        pause(1);
        // Only the turned shape remains. Its five cells fit the bottom-right holes despite its
        // empty [0][0], so the game must not end.
        assertFalse(get("isFinish"));
        drag(82, 150, 392, 197);
        // (392,197) gives c = 7 (308 + 66 + 18) and r = 9. Rows 7–9 and columns 7–9 fill: 30 + 30
        // cells less the 9 shared is 51.
        assertEquals("the turned shape fills the corner: three rows and three columns clear", 51, (int) get("score"));
    }

    /** Plays the last row of three into a board with no other fit; column 1 clears for 10. */
    private static void endWithNoFit() throws Exception {
        setBoard((i, j) -> j < 3 ? i > 0 && !(i == 5 && j == 0 || i == 4 && j == 2) : (i + j) % 2 == 1);
        // Row 0, columns 0–2 completes column 1, whose other nine cells are set, and that clears
        // for 10. Columns 0 and 2 keep the holes at (5,0) and (4,2), and the checkerboard on the
        // right breaks up the rest.
        drag(242, 150, 84, 593);
        waitFor(() -> field(game(), "isFinish"), 5);
        waitFor(() -> {
            // Block 0 of matrixBlockGroup switching to the imgFrize texture shows the greying has
            // begun, and the screen is checked to be GamePlay still.
            Image block = (Image) ((Group) field(game(), "matrixBlockGroup")).getChild(0);
            return block.getDrawable() instanceof SpriteDrawable
                    && ((SpriteDrawable) block.getDrawable()).getSprite().getTexture() == LoadAssets.imgFrize.getTexture();
        }, 5);
        assertTrue("the blocks grey out one by one", screen() instanceof GamePlay);
        // The bound is longer than elsewhere because the greying runs before the switch to the
        // result screen.
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof ResultScreen, 20);
        pause(0.8);
        List<String> shown = call(() -> texts(((Stage) Gdx.input.getInputProcessor()).getRoot()));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Score 10", "Best Score 10")));
        // wood_getData now holds the best score of 10.
        assertEquals(10, (int) call(LudoMania::wood_getData));
    }

    private static void openPuzzle() throws Exception {
        run(() -> LudoMania.shapeAdding = 1);
        tap(360, 304);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof GamePlay, 10);
        pause(0.6);
    }

    private interface Cell {
        boolean filled(int i, int j);
    }

    private static void setBoard(Cell cell) throws Exception {
        // The array is fetched once and then written on the game's thread, all 10 by 10 cells,
        // with 1 for filled and 0 otherwise.
        int[][] board = get("board_Matrix");
        run(() -> {
            for (int i = 0; i < 10; i++) {
                for (int j = 0; j < 10; j++) {
                    board[i][j] = cell.filled(i, j) ? 1 : 0;
                }
            }
        });
    }

    private static int filled() throws Exception {
        return call(() -> {
            int n = 0;
            // Sums the cell values; with cells of 0 and 1 this is the count of filled cells.
            for (int[] row : (int[][]) field(game(), "board_Matrix")) {
                for (int v : row) {
                    n += v;
                }
            }
            return n;
        });
    }

    /** The board's top-left 3 rows by 4 columns. */
    private static String corner() throws Exception {
        return call(() -> {
            int[][] board = field(game(), "board_Matrix");
            // Arrays.copyOf cuts each of the first three rows to four columns.
            return Arrays.deepToString(new int[][]{Arrays.copyOf(board[0], 4), Arrays.copyOf(board[1], 4), Arrays.copyOf(board[2], 4)});
        });
    }

    private static float centreX(Group shape) {
        // Uses the unscaled width, which is what the tray centre checks are written against.
        return shape.getX() + shape.getWidth() / 2;
    }

    private static List<String> texts(Group group) {
        List<String> texts = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label) {
                texts.add(((Label) actor).getText().toString());
            } else if (actor instanceof Group) {
                // Recurses into nested groups, so labels inside panels are found depth first in
                // child order.
                texts.addAll(texts((Group) actor));
            }
        }
        return texts;
    }

    /** A touch down (0), move (1) or up (2) at a world point, as GameRunner gives them. */
    private static void touch(int kind, float x, float y) throws Exception {
        run(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            // Screen y runs downward, so the world y is flipped against the window height; x is
            // only rounded.
            int sx = Math.round(x), sy = Math.round(Gdx.graphics.getHeight() - y);
            if (kind == 0) {
                input.touchDown(sx, sy, 0, 0);
            } else if (kind == 1) {
                input.touchDragged(sx, sy, 0);
            } else {
                input.touchUp(sx, sy, 0, 0);
            }
        });
    }

    private static Object game() {
        return LudoMania.gameObj.getScreen();
    }

    /** A field of the current screen, read on the game's thread. */
    private static <T> T get(String name) throws Exception {
        return call(() -> field(game(), name));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the screen's own class. A wrong name
        // throws NoSuchFieldException and fails the test.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The unchecked cast lets callers choose the type, and a mismatch surfaces as
        // ClassCastException where the value is used.
        return (T) field.get(owner);
    }
}
