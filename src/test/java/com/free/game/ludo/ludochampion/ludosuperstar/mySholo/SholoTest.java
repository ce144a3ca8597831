/*
 * Plays Sholo end to end from the menu. open taps the Sholo tile and a mode, and sq turns a board
 * point (row i 0–8, column j 0–4) into a world tap. ScreenGameplay's statics (matrix, TURN,
 * wincount, labels) are read back on the game's thread. random swaps LudoMania.randomObj for a
 * Random that always returns one value, which fixes both the local first turn and the CPU's random
 * pick. board rewrites matrix and rebuilds the piece actors mid-game, so each scenario starts from
 * a chosen position without playing to it.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.mySholo;

import static com.free.game.ludo.ludochampion.ludosuperstar.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.free.game.ludo.ludochampion.ludosuperstar.LudoMania;
import com.free.game.ludo.ludochampion.ludosuperstar.MyAds;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Random;

/** Sholo, from the menu's Sholo tile. Rows of a board: '1' CPU / user 2, '2' you / user 1, '.' empty. */
public class SholoTest {
    /**
     * Indexed matrix[row][col]. Rows 0–3 hold side 1 and rows 5–8 side 2, with 0 across the empty
     * middle row. -1 marks points off the board at the triangular ends.
     */
    private static final int[][] START = {{1, -1, 1, -1, 1}, {-1, 1, 1, 1, -1}, {1, 1, 1, 1, 1}, {1, 1, 1, 1, 1}, {0, 0, 0, 0, 0},
            {2, 2, 2, 2, 2}, {2, 2, 2, 2, 2}, {-1, 2, 2, 2, -1}, {2, -1, 2, -1, 2}};

    @Before
    public void setUp() throws Exception {
        start();
        // Zero by default fixes the CPU's pick and the local first turn. A test that needs another
        // value must call random before open.
        random(0);
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    @Test
    public void sholoPanelStartsEitherModeAndEscapeAsksBeforeLeaving() throws Exception {
        // Set to 1 so the first vs-local game below opens with user 2 to move (TURN 1). The
        // vs-computer game still starts with TURN 0.
        random(1);
        open(347);
        assertEquals(Arrays.asList(0, 0, "Your Turn", "3"), call(() -> Arrays.asList(LudoMania.MODE, ScreenGameplay.TURN,
                ScreenGameplay.labelTurn.getText().toString(), ScreenGameplay.labelUndo.getText().toString())));
        assertTrue(call(() -> Arrays.deepEquals(START, ScreenGameplay.matrix)));
        key(Keys.ESCAPE);
        pause(1);
        // (324,320) is the dialog's NO. The move that follows shows the board still takes touches.
        tap(324, 320);
        pause(0.5);
        // From (5,2) only the middle row lies ahead, and the single ball at (4,2) is what the
        // assertion expects here.
        sq(5, 2);
        assertEquals("NO closes the dialog and the board plays on", Arrays.asList("4,2"), balls());
        key(Keys.ESCAPE);
        pause(1);
        // (154,320) is YES, which returns to the menu.
        tap(154, 320);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof MainScreen, 5);

        open(169);
        assertEquals(Arrays.asList(1, 1, "User 2 Turn"), call(() -> Arrays.asList(LudoMania.MODE, ScreenGameplay.TURN,
                ScreenGameplay.labelTurn.getText().toString())));
        // User 2 is to move, so touching user 1's piece at (5,2) shows nothing. User 2's piece at
        // (3,2) then shows its step to (4,2).
        sq(5, 2);
        assertEquals(Collections.emptyList(), balls());
        sq(3, 2);
        assertEquals(Arrays.asList("4,2"), balls());
        key(Keys.ESCAPE);
        pause(1);
        tap(154, 320);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof MainScreen, 5);
        // With random at 0 before reopening, user 1 moves first.
        random(0);
        open(169);
        assertEquals("User 1 Turn", call(() -> ScreenGameplay.labelTurn.getText().toString()));
    }

    @Test
    public void hintedMovesJumpsAndJumpChainsThenTheTurnPasses() throws Exception {
        open(169);
        sq(3, 1);
        assertEquals("the other side's piece shows nothing", Collections.emptyList(), balls());
        sq(5, 1);
        // From (5,1) the empty middle row offers straight ahead and both diagonals. The balls are
        // sorted as strings.
        assertEquals(Arrays.asList("4,0", "4,1", "4,2"), balls());
        sq(4, 1);
        // The turn only passes to user 2 (TURN 1) after the move has played out, hence the wait
        // rather than a direct read.
        waitFor(() -> ScreenGameplay.matrix[4][1] == 2 && ScreenGameplay.matrix[5][1] == 0 && ScreenGameplay.TURN == 1, 5);

        // With two follow-up jumps the mover waits for a choice between them; no step, no other piece.
        board("1 . .", " ... ", "..1..", "..2..", ".....", ".2.2.", ".....", " ... ", "2 . .");
        sq(2, 2);
        sq(4, 2);
        waitFor(() -> ScreenGameplay.matrix[4][2] == 1, 5);
        // TURN is still 1 after the capture, because follow-up jumps exist; wincount[0] counts
        // side 1's captures and is now 1.
        assertEquals(Arrays.asList(1, 1), call(() -> Arrays.asList(ScreenGameplay.TURN, ScreenGameplay.wincount[0])));
        // Tapping another of the mover's pieces leaves the two jump balls from (4,2) unchanged.
        sq(0, 0);
        assertEquals(Arrays.asList("6,0", "6,4"), balls());
        // Choosing (6,4) jumps (5,3); no further jump exists from there, so the turn passes to
        // user 1.
        sq(6, 4);
        waitFor(() -> ScreenGameplay.TURN == 0, 5);
        // (4,2) emptied as the piece left it, (5,3) was captured, and the count is now 2.
        assertEquals(Arrays.asList(1, 0, 0, 2), call(() -> Arrays.asList(ScreenGameplay.matrix[6][4], ScreenGameplay.matrix[5][3],
                ScreenGameplay.matrix[4][2], ScreenGameplay.wincount[0])));

        // One follow-up jump is taken by itself; each capture marks the next dot.
        board("1 . .", " ... ", ".....", "..1..", ".....", "..1..", "..2..", " ... ", ". . .");
        // User 1's (6,2) jumps (5,2) to (4,2), and its only follow-up, over (3,2) to (2,2), is
        // taken without a tap.
        sq(6, 2);
        sq(4, 2);
        waitFor(() -> ScreenGameplay.TURN == 1, 5);
        // Both captured points are empty, the piece sits on (2,2), and wincount[1] is 2. The
        // second dot, imgUser1[1], now draws the c3 texture.
        assertEquals(Arrays.asList(0, 0, 2, 2, true), call(() -> Arrays.asList(ScreenGameplay.matrix[3][2], ScreenGameplay.matrix[5][2],
                ScreenGameplay.matrix[2][2], ScreenGameplay.wincount[1], ScreenGameplay.imgUser1[1].getDrawable() instanceof SpriteDrawable
                        && ((SpriteDrawable) ScreenGameplay.imgUser1[1].getDrawable()).getSprite().getTexture() == GetObjects.getAssetTexture("mySholo/c3.png"))));
    }

    @Test
    public void cpuJumpsMostThenFleesThenMovesAtRandomAndLosesWhenStuck() throws Exception {
        open(347);
        // (3,3) can jump twice, (2,0) once: the CPU takes both jumps with (3,3).
        board("1 . .", " ... ", "1....", "2..1.", "...2.", ".....", "..2..", " ... ", "2 . .");
        cpuReplyTo(8, 0, 8, 2);
        // (3,3) jumped (4,3) to (5,3) and then (6,2) to (7,1), so it holds two captures. (2,0)
        // stays where it was.
        assertEquals(Arrays.asList(1, 1, 0, 0, 2), call(() -> Arrays.asList(ScreenGameplay.matrix[2][0], ScreenGameplay.matrix[7][1],
                ScreenGameplay.matrix[4][3], ScreenGameplay.matrix[6][2], ScreenGameplay.wincount[0])));

        // No jump: (4,2), with a piece of yours two points below, steps away to its first safe point.
        board("1 . .", " ... ", ".....", ".....", "..1..", ".....", "..2..", " ... ", "2 . .");
        cpuReplyTo(8, 0, 8, 2);
        // Only (4,3) is read, the point where the piece that stepped away is expected to be.
        assertEquals(1, (int) call(() -> ScreenGameplay.matrix[4][3]));

        // Two of yours stacked above (5,2) are no more a threat than below: the random pick, (0,0), moves.
        board("1 . .", " ... ", ".....", "..2..", "..2..", "..1..", ".....", " ... ", "2 . .");
        cpuReplyTo(8, 0, 8, 2);
        // (0,0) moved along row 0 to (0,2), and (5,2) stayed put.
        assertEquals(Arrays.asList(0, 1, 1), call(() -> Arrays.asList(ScreenGameplay.matrix[0][0], ScreenGameplay.matrix[0][2],
                ScreenGameplay.matrix[5][2])));

        // The CPU's only piece, (0,0), is walled in. Its neighbours (0,2) and (1,1) are yours, and
        // the landings beyond them, (0,4) and (2,2), are filled too. After your move it has none
        // to make, and you win.
        board("1 2 2", " 2.. ", "..2..", ".....", ".....", ".....", ".....", " ... ", "2 . .");
        sq(8, 0);
        sq(8, 2);
        assertEquals("You Win", result());
    }

    @Test
    public void youLoseWhenLeftWithoutAMove() throws Exception {
        open(347);
        // The CPU takes (3,2), and (8,0), hemmed in, cannot move.
        board(". . .", " ... ", "..1..", ".....", "..2..", ".....", "..1..", " 1.. ", "2 1 1");
        // After the capture your only piece is (8,0). Its neighbours (7,1) and (8,2) are the
        // CPU's, and the landings beyond them, (6,2) and (8,4), are filled.
        sq(4, 2);
        sq(3, 2);
        assertEquals("You Lose", result());
    }

    @Test
    public void undoTakesBackTheReplyAndYourMoveAndAtZeroOffersAVideo() throws Exception {
        open(347);
        assertTrue("the count sits in its bubble", call(() -> inBubble(ScreenGameplay.labelUndo)));
        for (int left = 2; left >= 0; left--) {
            // Your (5,2) to (4,2) lets the CPU's (3,2) jump it into the vacated (5,2). Each round
            // therefore expects one capture and an empty (3,2).
            cpuReplyTo(5, 2, 4, 2);
            assertEquals(Arrays.asList(1, 0), call(() -> Arrays.asList(ScreenGameplay.wincount[0], ScreenGameplay.matrix[3][2])));
            // (429,257) is the undo button. A single tap must take back both the reply and your
            // move, shown by (5,2) holding your piece again and the board matching START.
            tap(429, 257);
            // undoOld being null and a touchable board are read as the undo having finished.
            waitFor(() -> ScreenGameplay.matrix[5][2] == 2 && game().undoOld == null && game().groupObject.isTouchable(), 5);
            assertTrue(call(() -> Arrays.deepEquals(START, ScreenGameplay.matrix)));
            // The count runs 2, 1 and then shows "Ad" instead of 0.
            assertEquals(left == 0 ? "Ad" : "" + left, call(() -> ScreenGameplay.labelUndo.getText().toString()));
        }
        // A reward video is ready, and watching it grants the reward as the Android ad service does.
        run(() -> LudoMania.adsObj = new MyAds() {
            public void showhideBanner(boolean isAd) {
            }

            public void showInterstitial() {
            }

            // Always ready, so the undo tap at zero goes to the video.
            public boolean isRewardVideoLoaded() {
                return true;
            }

            public void showRewardVideo() {
                // Showing the video grants the undos at once, so the test needs no ad callback.
                ScreenGameplay.increaseUndoVal();
            }

            public String getRateURL() {
                return null;
            }

            public String getPrivacyURL() {
                return null;
            }
        });
        cpuReplyTo(5, 2, 4, 2);
        // The saved undo count is zeroed first, so the file check below proves increaseUndoVal
        // wrote 3 and did not just leave an older value.
        run(() -> Gdx.app.getPreferences("sholo").putInteger("undo", 0).flush());
        tap(429, 257);
        // UNDO_VAL reaching 3 marks the grant. The board is not rolled back, so wincount[0] still
        // reads 1, and the notice's right edge must stay within x 480.
        waitFor(() -> LudoMania.UNDO_VAL == 3, 3);
        assertEquals(Arrays.asList("3", 1, true), call(() -> Arrays.asList(ScreenGameplay.labelUndo.getText().toString(),
                ScreenGameplay.wincount[0], label(ScreenGameplay.groupCommon, "3 undo Added").getRight() <= 480)));
        Properties saved = new Properties();
        // The preferences file .prefs/sholo is read back as XML properties, so the saved count is
        // checked in storage and not only in memory.
        saved.loadFromXML(call(() -> Gdx.files.external(".prefs/sholo").read()));
        assertEquals("3", saved.getProperty("undo"));
    }

    @Test
    public void sixteenCapturesEndTheGameWithTheResultThenRetryOrHome() throws Exception {
        open(347);
        cpuReplyTo(5, 2, 4, 2);
        // Fifteen of your captures are preset, so jumping the CPU's piece that just landed on
        // (5,2) makes the sixteenth.
        run(() -> ScreenGameplay.wincount[1] = 15);
        sq(6, 2);
        sq(4, 2);
        assertEquals("You Win", result());
        // (348,334) is taken as the retry choice: the panel goes, and the board, count and turn
        // return to the start.
        tap(348, 334);
        waitFor(() -> game().groupPass == null, 5);
        assertTrue(call(() -> Arrays.deepEquals(START, ScreenGameplay.matrix) && ScreenGameplay.wincount[1] == 0 && ScreenGameplay.TURN == 0));
        // Now the CPU is one short. Your step to (4,2) hands it the sixteenth, with (3,2) jumping
        // into (5,2).
        run(() -> ScreenGameplay.wincount[0] = 15);
        sq(5, 2);
        sq(4, 2);
        assertEquals("You Lose", result());
        // (149,334) is the other result choice, back to the menu.
        tap(149, 334);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof MainScreen, 5);

        open(169);
        // In vs local, user 2's capture after user 1's step gives side 1 its sixteenth and the
        // "User 2 Win" text.
        run(() -> ScreenGameplay.wincount[0] = 15);
        sq(5, 2);
        sq(4, 2);
        waitFor(() -> ScreenGameplay.TURN == 1, 5);
        sq(3, 2);
        sq(5, 2);
        assertEquals("User 2 Win", result());
        tap(348, 334);
        waitFor(() -> game().groupPass == null, 5);
        // Here user 1 needs the sixteenth. User 1 steps, user 2 captures into (5,2), and user 1's
        // (6,2) jumps it back to (4,2).
        run(() -> ScreenGameplay.wincount[1] = 15);
        sq(5, 2);
        sq(4, 2);
        waitFor(() -> ScreenGameplay.TURN == 1, 5);
        sq(3, 2);
        sq(5, 2);
        waitFor(() -> ScreenGameplay.TURN == 0, 5);
        sq(6, 2);
        sq(4, 2);
        assertEquals("User 1 Win", result());
    }

    /** The first turn of vs local and the CPU's random pick take this value. */
    private static void random(int value) throws Exception {
        // Only nextInt(int) is overridden, returning value whatever the bound. The game sees that
        // value on every such call, while Random's other methods behave as normal.
        run(() -> LudoMania.randomObj = new Random() {
            @Override
            public int nextInt(int bound) {
                return value;
            }
        });
    }

    private static ScreenGameplay game() {
        // The cast throws ClassCastException if called before open has reached the Sholo screen.
        return (ScreenGameplay) LudoMania.gameObj.getScreen();
    }

    /** Taps a Sholo mode on the menu's Sholo panel: 347 vs computer, 169 vs local. */
    private static void open(float x) throws Exception {
        // (120,304) is the Sholo tile; the 1.5-second pause covers the panel's slide before the
        // mode tap at height 380.
        tap(120, 304);
        pause(1.5);
        tap(x, 380);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof ScreenGameplay, 10);
    }

    /** Taps board point (i, j), a piece or a hint ball. */
    private static void sq(int i, int j) throws Exception {
        // Rows run down the screen. For example, (5,2) is tapped at x 107.2 + 130.56 = 237.76 and
        // y 704.4 - 326.4 = 378.
        tap(107.2f + 65.28f * j, 704.4f - 65.28f * i);
        // The short pause lets the tap's effect, such as hint balls, appear before the next step
        // reads it.
        pause(0.2);
    }

    /** Your move by taps, then the CPU's reply. */
    private static void cpuReplyTo(int i, int j, int toI, int toJ) throws Exception {
        sq(i, j);
        sq(toI, toJ);
        // Waiting first for TURN 1 stops the second wait from passing at once while your move is
        // still under way with TURN 0.
        waitFor(() -> ScreenGameplay.TURN == 1, 5);
        waitFor(() -> ScreenGameplay.TURN == 0, 10);
    }

    /** The squares that show a hint ball. */
    private static List<String> balls() throws Exception {
        return call(() -> {
            List<String> list = new ArrayList<>();
            for (Actor actor : game().groupObject.getChildren()) {
                // Hint balls are MySholo actors whose parent is -1; a ball counts only while it is
                // both visible and touchable.
                if (actor instanceof MySholo && ((MySholo) actor).parent == -1 && actor.isVisible() && actor.isTouchable()) {
                    list.add(((MySholo) actor).i + "," + ((MySholo) actor).j);
                }
            }
            // Sorting lets assertions list points in string order, whatever order the balls were
            // added in.
            Collections.sort(list);
            return list;
        });
    }

    /** Waits for the result panel to slide in and returns its text. */
    private static String result() throws Exception {
        // No actions left on groupPass means its slide-in has finished.
        waitFor(() -> game().groupPass != null && game().groupPass.getActions().size == 0, 10);
        pause(0.3);
        // The centre of groupPass's child 1 is compared with the centre of its first label, with a
        // tolerance of 20 units.
        assertEquals("centred on the panel", 0, call(() -> game().groupPass.getChildren().get(1).getX(Align.center)
                - label(game().groupPass, null).getX(Align.center)), 20);
        return call(() -> label(game().groupPass, null).getText().toString());
    }

    /** The group's label with this text, or its first label for null. */
    private static Label label(Group group, String text) {
        for (Actor actor : group.getChildren()) {
            // A null text matches the first label found. When no label matches, null is returned
            // and the caller's getText throws.
            if (actor instanceof Label && (text == null || text.equals(((Label) actor).getText().toString()))) {
                return (Label) actor;
            }
        }
        return null;
    }

    /** Whether the actor's box lies inside the undo button's chat bubble. */
    private static boolean inBubble(Actor actor) {
        for (Actor child : ScreenGameplay.groupCommon.getChildren()) {
            // The bubble is the Image in groupCommon that draws mySholo/chat.png. The first match
            // decides the answer, and with no match it is false.
            if (child instanceof Image && ((Image) child).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) child).getDrawable()).getRegion().getTexture() == GetObjects.getAssetTexture("mySholo/chat.png")) {
                return actor.getX() >= child.getX() && actor.getY() >= child.getY() && actor.getRight() <= child.getRight() && actor.getTop() <= child.getTop();
            }
        }
        return false;
    }

    /** Sets the pieces on the game's thread; the side to move stays as it was. */
    private static void board(String... rows) throws Exception {
        run(() -> {
            Group group = game().groupObject;
            // toArray copies the children first, so removing actors does not disturb the loop.
            for (Actor actor : group.getChildren().toArray()) {
                // A parent above zero marks a real piece, so hint balls (parent -1) stay.
                if (actor instanceof MySholo && ((MySholo) actor).parent > 0) {
                    actor.remove();
                }
            }
            for (int i = 0; i < 9; i++) {
                for (int j = 0; j < 5; j++) {
                    // ' ' gives -1 and is skipped, leaving off-board points untouched. '.' writes
                    // 0, and '1' or '2' writes that side. Each row must be at least five
                    // characters.
                    int v = " .12".indexOf(rows[i].charAt(j)) - 1;
                    if (v >= 0) {
                        ScreenGameplay.matrix[i][j] = v;
                    }
                    if (v > 0) {
                        // A side-v piece uses texture c(v+2), so side 1 draws c3 and side 2 draws
                        // c4. It is placed from startx, starty and block at row i, column j.
                        new MySholo(GetObjects.getAssetTexture("mySholo/c" + (v + 2) + ".png"), group, Color.WHITE, i, j, v, v,
                                ScreenGameplay.startx + ScreenGameplay.block * (j + 0.175f), ScreenGameplay.starty - ScreenGameplay.block * (i - 0.05f),
                                38, 39, 0.8f, true, Touchable.enabled);
                    }
                }
            }
        });
    }
}
