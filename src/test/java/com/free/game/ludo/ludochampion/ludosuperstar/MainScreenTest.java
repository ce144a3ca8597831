/*
 * Drives the menu screen through GameRunner's static helpers. Each test starts a fresh game and
 * stops it afterwards, taps world points, sends keys, and reads state back with call or waitFor.
 * The shown helper maps a point to whatever the stage hits there, so the first test pins the
 * layout that the later taps depend on. The panel tests open a tile, wait for its slide, and check
 * that touches behind the panel and the back key are ignored. Once the close point is tapped, the
 * same tile launches a game screen.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import static com.free.game.ludo.ludochampion.ludosuperstar.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.MainScreen;
import com.free.game.ludo.ludochampion.ludosuperstar.tetris.GamePlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** The menu, started as DesktopLauncher starts the game. Panels are tapped once they have slid in. */
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        // Every test begins from a newly started game, so after loading the menu is the current
        // screen.
        start();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping after each test keeps one test's game thread from carrying into the next.
        stop();
    }

    @Test
    public void loadingLeadsToTheMenuWithItsFourTiles() throws Exception {
        assertTrue(screen() instanceof MainScreen);
        // Seven probes go into one list: five tile points resolve to textures and the two lower
        // points to button words. A moved actor therefore fails with the whole layout visible in
        // the message.
        assertEquals(Arrays.asList(LoadAssets.titleTexture, LoadAssets.sholo_vsComputerTexture, LoadAssets.sholo_vsLocalTexture,
                        LoadAssets.sholoTexture, LoadAssets.woodTexture, "RATE US", "PRIVACY"),
                Arrays.asList(shown(240, 710), shown(360, 480), shown(120, 480), shown(120, 304), shown(360, 304),
                        shown(120, 144), shown(360, 144)));
    }

    @Test
    public void playersPanelBlocksTheMenuAndTheBackKeyUntilClosed() throws Exception {
        // The layout test shows (120,480) as the vs-local tile. After the one-second slide,
        // (360,480) falls on the vs-computer tile, which the open panel now dims.
        tap(120, 480);
        pause(1);
        tap(360, 480);
        key(Keys.ESCAPE);
        pause(0.5);
        assertTrue("the dimmed menu takes no touch", screen() instanceof MainScreen);
        assertFalse("no exit dialog under the open panel", call(() -> LudoTest.texts().contains("Do you Want to Exit")));
        // (421,474) is taken as the panel's close point. After it, the same vs-computer tap must
        // reach a GameScreen within five seconds.
        tap(421, 474);
        pause(0.5);
        tap(360, 480);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof GameScreen, 5);
    }

    @Test
    public void sholoPanelClosesAndTheMenuTakesTouchesAgain() throws Exception {
        // (120,304) is the Sholo tile. (360,304) is the wood tile, which must not open the puzzle
        // while the panel covers it.
        tap(120, 304);
        pause(1);
        tap(360, 304);
        pause(0.5);
        assertTrue(screen() instanceof MainScreen);
        tap(421, 474);
        pause(0.5);
        // With the panel closed, the wood tile's tap now reaches the block puzzle's GamePlay
        // screen.
        tap(360, 304);
        waitFor(() -> LudoMania.gameObj.getScreen() instanceof GamePlay, 5);
    }

    @Test
    public void escapeAsksBeforeExiting() throws Exception {
        key(Keys.ESCAPE);
        pause(1);
        // (350,320) answers NO in the exit dialog, so the game thread must still be alive. The
        // second dialog's (160,320) answers YES.
        tap(350, 320);
        pause(0.5);
        assertTrue(thread.isAlive());
        key(Keys.ESCAPE);
        pause(1);
        tap(160, 320);
        // The join is bounded at ten seconds, so a dialog that never closes fails the assertion
        // below instead of hanging.
        thread.join(10000);
        assertFalse("YES ends the application", thread.isAlive());
    }

    @Test
    public void rateAndPrivacyOpenTheAdsAddresses() throws Exception {
        tap(120, 144);
        tap(360, 144);
        // Both taps are sent back to back. opened is polled until two addresses arrive, and their
        // order must match the taps.
        waitFor(() -> opened.size() == 2, 3);
        assertEquals(Arrays.asList(LudoMania.adsObj.getRateURL(), LudoMania.adsObj.getPrivacyURL()), opened);
    }

    /** What the menu shows at a point: a tile's texture, or a button's word. */
    private static Object shown(float x, float y) throws Exception {
        // The hit test runs through call against the Stage that is the current input processor.
        // Passing true means only touchable actors are hit.
        return call(() -> {
            Actor actor = ((Stage) Gdx.input.getInputProcessor()).hit(x, y, true);
            // A button hit lands on one of its children. Child 1 of a MyButton is read as its
            // Label, so reordering MyButton's children breaks this probe.
            if (actor.getParent() instanceof MyButton) {
                return ((Label) actor.getParent().getChild(1)).getText().toString();
            }
            // Anything else is taken as a tile Image with a TextureRegionDrawable. Any other
            // actor, or no actor at all, throws and fails the test.
            return ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture();
        });
    }
}
