/*
 * Checks that pausing saves the player's progress and that both resume and a full restart read it
 * back. The test sets five LudoMania statics and pauses. It then overwrites them with other
 * values, resumes, and expects the saved ones. Finally it stops, clears COIN and restarts, to read
 * them back from storage once more.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import static com.free.game.ludo.ludochampion.ludosuperstar.GameRunner.*;
import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Progress saved on pause, as the backend pauses and resumes the game when it is iconified. */
public class SavedProgressTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() throws Exception {
        stop();
    }

    @Test
    public void pauseSavesProgressThatResumeAndARestartReadBack() throws Exception {
        // Defaults on a first run are OPEN 0, COIN 900, UNDO_VAL 3, and both pause flags false.
        assertEquals("a first run", Arrays.asList(0, 900, 3, false, false), progress());
        run(() -> {
            LudoMania.OPEN = 2;
            LudoMania.COIN = 750;
            LudoMania.UNDO_VAL = 1;
            LudoMania.isMusicPause = true;
            LudoMania.isSoundPause = true;
            LudoMania.gameObj.pause();
            // Overwriting with 9 and false between pause and resume proves that resume reloads the
            // values rather than keeping whatever the fields hold.
            LudoMania.OPEN = LudoMania.COIN = LudoMania.UNDO_VAL = 9;
            LudoMania.isMusicPause = LudoMania.isSoundPause = false;
            LudoMania.gameObj.resume();
        });
        List<Object> saved = Arrays.asList(2, 750, 1, true, true);
        assertEquals(saved, progress());
        stop();
        // COIN is cleared between runs, so a value that survived only in the static, not in
        // storage, fails the final check.
        LudoMania.COIN = 0;
        restart();
        assertEquals(saved, progress());
    }

    private static List<Object> progress() throws Exception {
        return call(() -> Arrays.asList(LudoMania.OPEN, LudoMania.COIN, LudoMania.UNDO_VAL,
                LudoMania.isMusicPause, LudoMania.isSoundPause));
    }
}
