/*
 * End-to-end tests that play Ludo through GameRunner against the running desktop game. setUp
 * replaces GameScreen's private static rnd with a Random that returns faces from the queue before
 * it falls back to real randomness, so each test can script the dice, and roll queues faces and
 * then taps a seat's dice. Assertions read state through call on the render thread, mostly from
 * GameScreen's statically imported fields, and buttons and labels are found by walking the current
 * stage. Each test starts from emptied preferences and stops the game afterward.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import static com.free.game.ludo.ludochampion.ludosuperstar.GameRunner.*;
import static com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Ludo played from the menu; the dice faces come from {@link #faces} while it holds any. */
public class LudoTest {
    /**
     * One face is used per nextInt(int) call on any seat's roll, the computer's included, and
     * faces left over carry into later rolls.
     */
    static final ConcurrentLinkedQueue<Integer> faces = new ConcurrentLinkedQueue<>();

    @Before
    public void setUp() throws Exception {
        faces.clear();
        // rnd is private and static, so reflection sets it on the class itself.
        Field rnd = GameScreen.class.getDeclaredField("rnd");
        rnd.setAccessible(true);
        rnd.set(null, new Random() {
            @Override
            public int nextInt(int bound) {
                Integer face = faces.poll();
                // For bound 3 the face minus 4 is returned, and for any other bound the face minus
                // 1; face 6 gives 5 with bound 6 and 2 with bound 3.
                return face == null ? super.nextInt(bound) : face - (bound == 3 ? 4 : 1);
            }
        });
        start();
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    @Test
    public void vsComputerRollsEntersRollsAgainOnSixAndRedPlaysByItself() throws Exception {
        startGame(360, 480, 1);
        // Finds board images by texture identity through MyActor's cache and reports each one's
        // drawn size, expecting exactly one 480x480 board.
        assertEquals("the board is drawn whole under the pawns", "[480.0 480.0]", call(() -> {
            List<String> boards = new ArrayList<>();
            for (Actor a : ((Stage) Gdx.input.getInputProcessor()).getActors())
                if (a instanceof Image && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture()
                        == MyActor.getTexture("gameplay/board.png"))
                    boards.add(a.getWidth() * a.getScaleX() + " " + a.getHeight() * a.getScaleY());
            return boards.toString();
        }));
        // All of yellow's pawns are at home, and a 6 lets one of them enter.
        roll(yellowPawns, 6);
        assertTrue("yellow's roll animates", call(() -> yellowPawns.animation.isVisible()));
        // The rings show once the roll animation is over; child4 is waited on, then all five are
        // read together in a single call.
        waitFor(() -> yellowPawns.child4.ring.isVisible(), 20);
        assertEquals("the ring marks the four home pawns only", "[true, true, true, true, false]", call(() ->
                rings(yellowPawns.child1, yellowPawns.child2, yellowPawns.child3, yellowPawns.child4, redPawns.child1)));
        tapActor(yellowPawns.child1);
        // path 1 is the entry square, and the dice becoming touchable again marks the end of the
        // move.
        waitFor(() -> yellowPawns.child1.path == 1 && yellowPawns.imgDiceColour.isTouchable(), 20);
        roll(yellowPawns, 6);
        waitFor(() -> yellowPawns.child1.ring.isVisible(), 20);
        tapActor(yellowPawns.child1);
        // 1 + 6 = 7.
        waitFor(() -> yellowPawns.child1.path == 7 && yellowPawns.imgDiceColour.isTouchable(), 20);
        assertEquals("a six keeps the turn", 1, (int) call(() -> currentColor));
        // Scripts a third six followed by 2 and 4: the game treats the third six as the next face,
        // 2, so 7 + 2 = 9, and the turn passes to red (3), whose roll takes the 4.
        roll(yellowPawns, 6, 2, 4);
        waitFor(() -> currentColor == 3, 20);
        assertEquals("the third six becomes the next face", 9, (int) call(() -> yellowPawns.child1.path));
        waitFor(() -> currentColor == 1 && yellowPawns.imgDiceColour.isTouchable(), 20);
        // Yellow's 3 takes child1 from 9 to 12; red then gets a 6, enters at 1, and a 3 brings it
        // to 4.
        roll(yellowPawns, 3, 6, 3);
        waitFor(() -> currentColor == 1 && redPawns.child1.path == 4 && yellowPawns.imgDiceColour.isTouchable(), 20);
        assertEquals(12, (int) call(() -> yellowPawns.child1.path));
    }

    @Test
    public void captureSendsTheEnemyHomeAndKeepsTheTurnButNotOnASafeSquare() throws Exception {
        startGame(360, 480, 1);
        run(() -> {
            // Set by hand, because these pawns are placed directly rather than entered by a roll.
            redPawns.isParentActive = true;
            place(redPawns.child1, 31); // yellow's square 5
            place(redPawns.child2, 35); // yellow's safe square 9
        });
        // Yellow enters at 1, and the 4 that follows takes it to 5, which is red's 31 with a gap
        // of 26, so red's child1 is captured.
        roll(yellowPawns, 6);
        waitFor(() -> yellowPawns.child1.isTouchable(), 20);
        tapActor(yellowPawns.child1);
        waitFor(() -> yellowPawns.imgDiceColour.isTouchable(), 20);
        roll(yellowPawns, 4);
        // -1 is the home value of a captured pawn; the second wait gives its slide back to the
        // start spot up to 5 s.
        waitFor(() -> redPawns.child1.path == -1 && yellowPawns.imgDiceColour.isTouchable(), 20);
        waitFor(() -> redPawns.child1.getX() == GameConstant.RED_1_X && redPawns.child1.getY() == GameConstant.RED_1_Y, 5);
        assertEquals("a capture keeps the turn", 1, (int) call(() -> currentColor));
        // 5 + 4 = 9, a safe square where red's child2 stands at its own 35.
        roll(yellowPawns, 4);
        waitFor(() -> yellowPawns.child1.path == 9, 20);
        assertEquals("no capture on a safe square, the two shown side by side, smaller", "35 0.75 0.75 true", call(() ->
                redPawns.child2.path + " " + redPawns.child2.getScaleX() + " " + yellowPawns.child1.getScaleX() + " "
                        + (redPawns.child2.getY() != yellowPawns.child1.getY())));
        // With no capture there is no extra turn, so play passes to red.
        waitFor(() -> currentColor == 3, 20);
    }

    @Test
    public void fourthPawnHomeOpensTheResultWithRetryAndHome() throws Exception {
        startGame(360, 480, 1);
        // child4 stands at 54, so a 3 brings it to 57 and finishes yellow.
        run(() -> threeHome(yellowPawns));
        roll(yellowPawns, 3);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof com.free.game.ludo.ludochampion.ludosuperstar.screen.ResultScreen, 20);
        assertTrue(call(() -> texts().contains(" WINNER ")));
        // yellowTexture is compared by identity against the images shown on the result stage.
        assertTrue("yellow wins", call(() -> shows(LoadAssets.yellowTexture)));
        pause(1);
        tapButton("RETRY");
        // RETRY restarts the same mode with every pawn back home (path -1).
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof GameScreen && yellowPawns.child1.path == -1, 20);
        assertEquals(1, (int) call(() -> gameMode));
        run(() -> threeHome(redPawns));
        // After the retry yellow is all home, so its 4 cannot move and the turn passes to red,
        // whose 3 takes child4 from 54 to 57.
        roll(yellowPawns, 4, 3);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof com.free.game.ludo.ludochampion.ludosuperstar.screen.ResultScreen, 20);
        // The person plays yellow, so a red win shows YOU LOST without the WINNER title.
        assertTrue("red beats the person", call(() -> texts().contains("YOU LOST") && !texts().contains(" WINNER ")));
        pause(1);
        tapButton("HOME");
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof MainScreen, 20);
    }

    @Test
    public void playersModesPassTheTurnWithMarkerAndDice() throws Exception {
        String[] orders = {"1 3", "1 2 3", "1 2 3 4"};
        for (int players = 2; players <= 4; players++) {
            // Each pass taps the menu at (120, 480), then the option whose x matches the player
            // count.
            tap(120, 480);
            pause(1);
            startGame(new int[]{129, 244, 358}[players - 2], 335, players);
            // One face is queued and a dice spot that is not yellow's is tapped; finding the face
            // still queued afterward shows that no roll happened.
            faces.add(4);
            tap(391, 740); // another seat's dice spot before the first turn
            pause(1);
            assertEquals("only yellow rolls first", 1, faces.size());
            // Cleared so that the leftover face cannot feed the first real roll.
            faces.clear();
            StringBuilder turns = new StringBuilder("1");
            // One 4 per seat: with every pawn at home, a 4 cannot move, so each roll just passes
            // the turn.
            for (int i = 0; i < players; i++) {
                final int from = call(() -> currentColor);
                roll(seat(from), 4);
                waitFor(() -> currentColor != from && seat(currentColor).imgDiceColour.isTouchable(), 20);
                assertEquals("marker and dice of the seat in turn", "[true, true, true]", call(() -> {
                    // Where playChanceEfect must sit for the seat in turn: x 6 for yellow and
                    // green and 288 otherwise, y 205 for yellow and blue and 489 otherwise.
                    Vector2 marker = new Vector2(currentColor == 1 || currentColor == 2 ? 6 : 288,
                            currentColor == 1 || currentColor == 4 ? 205 : 489);
                    int shown = 0;
                    // Counts the other seats whose dice are showing; seat(c) can be null for seats
                    // outside this mode, so that is checked first.
                    for (int c = 1; c <= 4; c++)
                        shown += c != currentColor && seat(c) != null && seat(c).imgDiceColour.isVisible() ? 1 : 0;
                    return "[" + new Vector2(playChanceEfect.getX(), playChanceEfect.getY()).equals(marker) + ", "
                            + seat(currentColor).imgDiceColour.isVisible() + ", " + (shown == 0) + "]";
                }));
                // The last seat's roll hands the turn back to yellow, which is checked after the
                // loop instead of being appended.
                if (i < players - 1)
                    turns.append(' ').append(call(() -> currentColor));
            }
            assertEquals(orders[players - 2], turns.toString());
            assertEquals("back to yellow", 1, (int) call(() -> currentColor));
            // ESCAPE opens the quit prompt, and YES returns to the menu for the next mode.
            key(Input.Keys.ESCAPE);
            pause(0.5);
            tapButton("YES");
            waitFor(() -> LudoMania.gameObj.getScreen() instanceof MainScreen, 20);
        }
    }

    @Test
    public void soundButtonSwapsAndSilencesTheDice() throws Exception {
        final List<String> played = new ArrayList<>();
        final Sound dice = LudoMania.dice;
        // Installed before the game starts, so every play call on the shared dice sound is
        // recorded and still reaches the real sound.
        LudoMania.dice = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[]{Sound.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("play"))
                        played.add("dice");
                    return method.invoke(dice, args);
                });
        startGame(360, 480, 1);
        // The button names the action a tap performs, so it reads SOUND OFF while sound is on.
        assertEquals("SOUND OFF", call(() -> sound()));
        tapButton("SOUND OFF");
        assertEquals("SOUND ON", call(() -> sound()));
        // Yellow's 4 with no pawn out, then red's 4, are both rolled with sound off.
        roll(yellowPawns, 4, 4);
        // An empty queue shows that red's computer roll has also used its face.
        waitFor(() -> currentColor == 1 && yellowPawns.imgDiceColour.isTouchable() && faces.isEmpty(), 20);
        assertEquals("sounds off", 0, played.size());
        tapButton("SOUND ON");
        assertEquals("SOUND OFF", call(() -> sound()));
        roll(yellowPawns, 4);
        // Any play at all shows the sound is back on.
        waitFor(() -> played.size() >= 1, 20);
    }

    @Test
    public void escapeAsksToQuitNoResumesYesGoesToTheMenu() throws Exception {
        startGame(360, 480, 1);
        key(Input.Keys.ESCAPE);
        pause(0.5);
        // The label's text starts with two spaces, and the comparison includes them.
        assertTrue(call(() -> texts().contains("  Quit Current Game ?")));
        // While the prompt is open, a tap on yellow's dice must not start a roll.
        tapActor(yellowPawns.imgDiceColour);
        pause(0.5);
        assertTrue("the dimmed board takes no touch", call(() -> playChanceEfect.isVisible()));
        tapButton("NO");
        assertFalse(call(() -> texts().contains("  Quit Current Game ?")));
        roll(yellowPawns, 4);
        waitFor(() -> currentColor == 3, 20);
        // BACK opens the same prompt as ESCAPE, here pressed during red's turn.
        key(Input.Keys.BACK);
        pause(0.5);
        tapButton("YES");
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof MainScreen, 20);
    }

    /** Taps a menu point and waits for the game of the given mode with yellow's dice ready. */
    static void startGame(float x, float y, int mode) throws Exception {
        tap(x, y);
        // The input-processor check waits until GameScreen's stage is the one taking input, so
        // that later taps reach it.
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof GameScreen && gameMode == mode
                && yellowPawns.imgDiceColour.isTouchable() && playChanceEfect.getStage() == Gdx.input.getInputProcessor(), 20);
    }

    /** Queues the faces and taps the seat's dice. */
    static void roll(Pawns seat, Integer... values) throws Exception {
        // Queued before the tap, so the roll's nextInt call already finds the faces.
        java.util.Collections.addAll(faces, values);
        tapActor(seat.imgDiceColour);
    }

    static Pawns seat(int color) {
        // The same ids as TravelingPath: 1 yellow, 2 green, 3 red and 4 blue.
        return color == 1 ? yellowPawns : color == 2 ? greenPawns : color == 3 ? redPawns : bluePawns;
    }

    static String rings(MyImage... pawns) {
        List<Boolean> out = new ArrayList<>();
        for (MyImage p : pawns)
            out.add(p.ring.isVisible());
        return out.toString();
    }

    static void place(MyImage pawn, int path) {
        pawn.path = path;
        // Only path and position are set, and for a path below 1 this index is out of range.
        pawn.setPosition(pawn.alPath.get(path - 1).x, pawn.alPath.get(path - 1).y);
    }

    /** Three pawns home as resultPannel leaves them, the fourth three squares short. */
    static void threeHome(Pawns p) {
        // winCounter 3 with three pawns at 57 leaves the seat one pawn short of winning, and
        // child4 at 54 needs exactly 3.
        p.winCounter = 3;
        p.isParentActive = true;
        p.child1.path = p.child2.path = p.child3.path = 57;
        place(p.child4, 54);
    }

    static void tapActor(final Actor actor) throws Exception {
        // The actor's centre in stage coordinates, which match the world units that tap expects.
        Vector2 v = call(() -> actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        tap(v.x, v.y);
    }

    static void tapButton(String word) throws Exception {
        tapActor(call(() -> find(((Stage) Gdx.input.getInputProcessor()).getRoot(), word)));
    }

    static Actor find(Group group, String word) {
        for (Actor a : group.getChildren()) {
            // A button's text is read from its second child, which must be a Label.
            if (a instanceof MyButton && a.isVisible() && ((Label) ((Group) a).getChild(1)).getText().toString().equals(word))
                return a;
            // Searches depth first, and a match inside a group is found again by the second call,
            // which returns the same actor.
            if (a instanceof Group && find((Group) a, word) != null)
                return find((Group) a, word);
        }
        return null;
    }

    static String sound() {
        // Reports "both or none" when the two texts show together or neither shows, so a failing
        // assert names that case.
        return texts().contains("SOUND ON") == texts().contains("SOUND OFF") ? "both or none"
                : texts().contains("SOUND ON") ? "SOUND ON" : "SOUND OFF";
    }

    /** The texts of the labels shown on the current stage. */
    static List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), out, null);
        return out;
    }

    /**
     * Compares by texture identity, which works because MyActor hands out one Texture per path.
     */
    static boolean shows(Object texture) {
        List<String> out = new ArrayList<>();
        return collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), out, texture);
    }

    static boolean collect(Group group, List<String> out, Object texture) {
        boolean found = false;
        for (Actor a : group.getChildren()) {
            // Invisible actors and everything under them are skipped.
            if (!a.isVisible())
                continue;
            if (a instanceof Label)
                out.add(((Label) a).getText().toString());
            if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion().getTexture() == texture)
                found = true;
            if (a instanceof Group)
                found |= collect((Group) a, out, texture);
        }
        return found;
    }
}
