/*
 * Entry point of the libGDX application: create loads assets and sounds, opens the loading screen
 * and restores saved settings. The pause and resume callbacks keep music and saved values in step
 * as the app goes to the background and comes back. Shared state lives in public static fields
 * here, so other classes reach the sounds, the random generator, the ads object and the settings
 * without a reference. Two preference stores are used: one named by strGameName for OPEN, COIN,
 * UNDO_VAL and the two pause flags, and "BLOCKPUZZLE" for the wood block best score.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.free.game.ludo.ludochampion.ludosuperstar.mySholo.GetObjects;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.LoadingScreen;
import com.free.game.ludo.ludochampion.ludosuperstar.tetris.SoundContent;

import java.util.Random;

public class LudoMania extends Game {
    public static LudoMania gameObj;
    public static boolean isSoundPause;
    public static boolean isSound;
    public static Random randomObj;
    private static Preferences pref;
    public static int OPEN, COIN, MODE, UNDO_VAL;
    public static SoundContent soundcontent;

    public static Sound kill, dice, singlehome, pawnmove, lose, won;
    public static boolean isMusicPause;
    public static String strGameName = "sholo";
    public static MyAds adsObj;
    public static Music music;
    public static Label.LabelStyle buttonStyle;
    public static int shapeAdding = 14;
    public static BitmapFont fontUndo;

    /**
     * This constructor also creates soundcontent; with the no-argument constructor, both adsObj
     * and soundcontent stay null.
     */
    public LudoMania(MyAds ads){
        adsObj = ads;
        soundcontent = new SoundContent();
    }
    public LudoMania(){
    }

    @Override
    public void create() {
        LoadAssets.loadTexture();
        kill = Gdx.audio.newSound(Gdx.files.internal("sound/pawncut.ogg"));
        dice = Gdx.audio.newSound(Gdx.files.internal("sound/dice.ogg"));
        singlehome = Gdx.audio.newSound(Gdx.files.internal("sound/singlehome.ogg"));
        pawnmove = Gdx.audio.newSound(Gdx.files.internal("sound/pawnmove.ogg"));
        lose = Gdx.audio.newSound(Gdx.files.internal("sound/lose.ogg"));
        won = Gdx.audio.newSound(Gdx.files.internal("sound/win.ogg"));

        buttonStyle = new Label.LabelStyle();
        buttonStyle.font = LoadAssets.gameFont;
        ((Game) Gdx.app.getApplicationListener()).setScreen(new LoadingScreen());
        gameObj = this;
        randomObj = new Random();
        getData();
        LoadAssets.loadTexture();
        fontUndo = GetObjects.getFont("mySholo/adfont.fnt");
            //Wood Preferences
            pref = Gdx.app.getPreferences("BLOCKPUZZLE");
    }

    @Override
    public void pause() {
        super.pause();
        // Music is paused only if it exists and isMusicPause is clear; the settings are then
        // saved, so they survive if the app is ended while in the background.
        if (music != null && !isMusicPause) {
            music.pause();
        }
        saveData();
    }

    @Override
    public void resume() {
        super.resume();
        // Playback restarts only if music exists, isMusicPause is clear and the music is not
        // already playing; getData then reloads the values written at pause.
        if (music != null && !isMusicPause) {
            if (!music.isPlaying()) {
                music.play();
            }
        }
        getData();
    }

    @Override
    public void dispose() {
        // Releases the six sounds and the undo font, which must not be played or drawn after this
        // point.
        kill.dispose();
        dice.dispose();
        singlehome.dispose();
        pawnmove.dispose();
        lose.dispose();
        won.dispose();
        fontUndo.dispose();
    }

    /**
     * Writes five values and flushes, because Preferences changes reach storage only on flush.
     * isSound is not among them, so the state set by toggleSound lasts only for the current
     * session.
     */
    public static void saveData() {
        Preferences prefd = Gdx.app.getPreferences(strGameName);
        if (prefd != null) {
            prefd.putInteger("open", OPEN);
            prefd.putInteger("undo", UNDO_VAL);
            prefd.putInteger("coin", COIN);
            prefd.putBoolean("music", isMusicPause);
            prefd.putBoolean("sound", isSoundPause);
            prefd.flush();
        }
    }

    public static void getData() {
        Preferences prefd = Gdx.app.getPreferences(strGameName);
        if (prefd != null) {
            // First-run defaults are 0 for OPEN, 900 for COIN, 3 for UNDO_VAL and false for both
            // pause flags.
            OPEN = prefd.getInteger("open", 0);
            COIN =  prefd.getInteger("coin", 900);
            UNDO_VAL = prefd.getInteger("undo", 3);
            isSoundPause = prefd.getBoolean("sound", false);
            isMusicPause = prefd.getBoolean("music", false);
            prefd.getString("star", "0");
        }
    }

    public static void toggleSound() {
        // Whenever the else-if test is reached it holds, so every call simply inverts isSound.
        if (!isSound) {
            isSound = true;
        } else if (isSound) {
            isSound = false;
        }
    }

    /**
     * Adds a new Image to the stage on every call, so call it once per stage and before adding
     * other actors, which keeps it drawn behind them.
     */
    public  static void drawBg(Texture screenbg, Stage stage) {
        Image im = new Image(screenbg);
        stage.addActor(im);
        float imgHeight = im.getHeight();
        float imgWidth = im.getWidth();
        float screenHeight = Gdx.graphics.getHeight();
        float screenWidth = Gdx.graphics.getWidth();
        // The larger of the height and width ratios wins, so the
        // image covers the screen and centring crops the overflow evenly. Example: a 480x800 image
        // on 1080x1920 gives 2.4 and 2.25, scale 2.4 gives 1152x1920, and x = 540 - 576 = -36.
        float heightScale = screenHeight / imgHeight;
        float widthScale = screenWidth / imgWidth;
        if (widthScale < heightScale) {
            im.setSize(im.getWidth() * heightScale, im.getHeight() * heightScale);
        } else {
            im.setSize(im.getWidth() * widthScale, im.getHeight() * widthScale);
        }
        // Screen sizes are ints halved by integer division before the float offset is taken, so an
        // odd width such as 1081 centres on 540.
        im.setPosition(Gdx.graphics.getWidth() / 2 - im.getWidth() / 2, Gdx.graphics.getHeight() / 2 - im.getHeight() / 2);
    }

    //Wood block best score saving

    public static void wood_saveData(int score) {
        // pref is assigned only at the end of create, so both wood methods need create to have run
        // first; otherwise pref is null.
        pref.putInteger("BESTSCORE", score);
        pref.flush();
    }
    public static int wood_getData(){
        int bestScore = 0;
        // A missing key yields 0, so the first game reports a best score of 0; the value is also
        // printed to standard output.
        if (pref.contains("BESTSCORE")) {
            bestScore = pref.getInteger("BESTSCORE");
        }
        System.out.println("bestScore " +bestScore);
        return bestScore;
    }

}
