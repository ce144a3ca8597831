/*
 * Drives the real desktop game from JUnit. start or restart runs DesktopLauncher.main on a new
 * thread, whose call blocks for the life of the game, and waits until LudoMania shows MainScreen.
 * Every later read or input goes through call, which posts the work to the render thread and waits
 * for the result, so the tests never touch scene2d from their own thread. Touch points are given
 * in world units and become screen pixels by flipping y against the window height.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Test helper: starts the game as DesktopLauncher does, on a thread of its own (under Xvfb), with
 * its preferences in a fresh home folder, and gives it the touches and keys a person would.
 * Addresses handed to Gdx.net.openURI are kept in {@link #opened} instead of opening a browser.
 */
public final class GameRunner {
    /**
     * Collects addresses across every start; nothing here ever clears it.
     */
    public static final List<String> opened = new ArrayList<>();
    public static Thread thread;
    /**
     * Created on the first start and reused by every start after it.
     */
    private static File home;

    private GameRunner() {
    }

    /**
     * Starts the game with no saved preferences and waits for the menu. The backend reads the home
     * folder once a JVM, so its preferences folder is emptied for each start.
     */
    public static void start() throws Exception {
        if (home == null) {
            home = Files.createTempDirectory("home").toFile();
            // Points the desktop preferences into the temporary folder instead of the real home
            // folder.
            System.setProperty("user.home", home.getPath());
        }
        // listFiles returns null while .prefs does not exist yet, as on the very first start.
        File[] prefs = new File(home, ".prefs").listFiles();
        for (File file : prefs == null ? new File[0] : prefs) {
            // Only the files directly inside .prefs are removed; the folder itself stays.
            file.delete();
        }
        restart();
    }

    /** Starts the game again with the same home folder, and so the same saved preferences. */
    public static void restart() throws Exception {
        // main blocks in the game loop, so it gets its own thread, and that thread ends when the
        // game exits.
        thread = new Thread(() -> DesktopLauncher.main(new String[0]));
        thread.start();
        // waitFor skips the call while Gdx.app is null, and any exception from fields that are not
        // built yet counts as not ready.
        waitFor(() -> Gdx.app != null && LudoMania.gameObj != null
                && LudoMania.gameObj.getScreen() instanceof com.free.game.ludo.ludochampion.ludosuperstar.screen.MainScreen, 30);
        // Swapped on the render thread once the menu is up, so the backend's own Gdx.net already
        // exists and is wrapped rather than replaced; every method except openURI passes through
        // to it.
        run(() -> {
            final Net net = Gdx.net;
            Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[]{Net.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("openURI")) {
                            opened.add((String) args[0]);
                            // true is returned as openURI's answer, which the game receives as
                            // though the address had opened.
                            return true;
                        }
                        return method.invoke(net, args);
                    });
        });
    }

    /** Ends the game as Gdx.app.exit does and waits for its thread. */
    public static void stop() throws Exception {
        if (thread != null && thread.isAlive()) {
            // exit is posted so that it runs on the render thread; join waits up to 15 s and does
            // not fail if the thread is still alive after that.
            Gdx.app.postRunnable(() -> Gdx.app.exit());
            thread.join(15000);
        }
        // Cleared so that the next start's waitFor cannot see the previous game's objects and pass
        // too early.
        LudoMania.gameObj = null;
        Gdx.app = null;
    }

    public static <T> T call(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<>(callable);
        Gdx.app.postRunnable(task);
        // Waits at most 20 s; a timeout throws TimeoutException, and an exception inside the task
        // comes back wrapped in ExecutionException.
        return task.get(20, TimeUnit.SECONDS);
    }

    public static void run(Runnable runnable) throws Exception {
        // Executors.callable wraps the Runnable in a Callable that returns null, so run also
        // blocks until the work has run.
        call(Executors.callable(runnable));
    }

    public static Screen screen() throws Exception {
        return call(() -> LudoMania.gameObj.getScreen());
    }

    /** Waits up to the given seconds for the condition, read on the game's thread. */
    public static void waitFor(Callable<Boolean> condition, double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (true) {
            try {
                // Exceptions from the condition, such as null fields before a screen is built, are
                // treated as not yet true.
                if (Gdx.app != null && call(condition)) {
                    return;
                }
            } catch (Exception ignored) {
                // not started yet
            }
            // The deadline is tested after each check, so the condition always gets one last try
            // before the AssertionError.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not reached within " + seconds + " s");
            }
            Thread.sleep(50);
        }
    }

    /** A press and release at a point of the 480x800 world. */
    public static void tap(float x, float y) throws Exception {
        drag(x, y, x, y);
    }

    /** A press at one point, a move in steps (one a frame) and a release at the other. */
    public static void drag(float x1, float y1, float x2, float y2) throws Exception {
        run(() -> input().touchDown(screenX(x1), screenY(y1), 0, 0));
        // A tap sends no move events, only down and up; a drag from (0, 0) to (100, 0) moves
        // through x 10, 20 and so on up to 100.
        for (int step = 1; step <= 10 && (x1 != x2 || y1 != y2); step++) {
            final float t = step / 10f;
            run(() -> input().touchDragged(screenX(x1 + (x2 - x1) * t), screenY(y1 + (y2 - y1) * t), 0));
        }
        run(() -> input().touchUp(screenX(x2), screenY(y2), 0, 0));
    }

    public static void key(int keycode) throws Exception {
        run(() -> {
            // Both events are sent in one runnable, so the key goes down and up within a single
            // frame.
            input().keyDown(keycode);
            input().keyUp(keycode);
        });
    }

    public static void pause(double seconds) throws InterruptedException {
        Thread.sleep((long) (seconds * 1000));
    }

    private static InputProcessor input() {
        // The processor the current screen has set; events are handed to it directly, bypassing
        // the backend's input queue.
        return Gdx.input.getInputProcessor();
    }

    private static int screenX(float x) {
        return Math.round(x);
    }

    private static int screenY(float y) {
        // World y grows upward while screen y grows downward; for example, y 740 in an
        // 800-pixel-high window becomes 60.
        return Math.round(Gdx.graphics.getHeight() - y);
    }
}
