/*
 * Shows a modal quit confirmation on the given stage: a backdrop image, then a panel with two
 * message lines and YES and NO buttons. The gameplay group is made untouchable while the dialog is
 * open. NO shows an interstitial, restores touch on the group and removes the dialog. YES shows an
 * interstitial and switches the game to a new MainScreen.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.MainScreen;

public class Pannel {

    public static void QuitGroup(Stage stage) {

        Label.LabelStyle fnt = new Label.LabelStyle();
        fnt.font = LoadAssets.gameFont;
        // The null check lets the dialog open even when no gameplay group exists.
        if (GameScreen.group != null)
            GameScreen.group.setTouchable(Touchable.disabled);

        // Create background color
        final Group blackRect = new Group();
        Image img = new Image(LoadAssets.blackRectTexture);
        img.setPosition(0, 0);
        blackRect.addActor(img);
        // The backdrop is added to the stage before the panel group, so the panel draws above it.
        stage.addActor(blackRect);

        final Group quit = new Group();
        stage.addActor(quit);
        quit.setPosition(19f, 240f);

        Image irPanel = new Image(LoadAssets.myPannelTexture);
        irPanel.setPosition(0, 0);
        quit.addActor(irPanel);

        Label lblquit = new Label("  Quit Current Game ?", fnt);
        // Each line is centred horizontally, with its bottom at 75 and 61 percent of the panel's
        // height.
        lblquit.setPosition(irPanel.getWidth() / 2 - lblquit.getWidth() / 2, irPanel.getHeight() * 75 / 100);
        quit.addActor(lblquit);

        lblquit = new Label(" You will lose your progress", fnt);
        lblquit.setPosition(irPanel.getWidth() / 2 - lblquit.getWidth() / 2, irPanel.getHeight() * 61 / 100);
        quit.addActor(lblquit);

        Group btnYes = new MyButton(LoadAssets.buttonTexture, "YES", 70f, 50f, fnt);
        quit.addActor(btnYes);

        final Group btnNo = new MyButton(LoadAssets.buttonTexture, "NO", 240f, 50f, fnt);
        quit.addActor(btnNo);

        btnNo.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // adsObj is checked for null so the dialog still works when no ad implementation
                // is set.
                if (LudoMania.adsObj != null)
                    LudoMania.adsObj.showInterstitial();

                if (GameScreen.group != null)
                    GameScreen.group.setTouchable(Touchable.enabled);
                // Both groups are emptied and detached from the stage, so nothing of the dialog
                // stays behind.
                quit.clear();
                blackRect.clear();
                quit.remove();
                blackRect.remove();
                // Returning false means this listener does not claim the touchUp and drag events
                // that follow.
                return false;
            }
        });

        btnYes.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (LudoMania.adsObj != null)
                    LudoMania.adsObj.showInterstitial();

                ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScreen());
                // The flag is cleared after the screen switch, so the next game start sees it as
                // false.
                GameScreen.isPlay1stTime = false;
                return false;
            }
        });
    }

}
