/*
 * Shows the end-of-match screen for the ludo game: a title, the board tilted 45 degrees, and a
 * panel that slides in from the left with the outcome and two buttons. The constructor only stores
 * mode and winner. show builds the stage and font, and hide disposes them, so each show starts
 * fresh. The panel reads "YOU LOST" only for mode 1 with winner 3; every other pair shows the
 * winner's colour image.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.free.game.ludo.ludochampion.ludosuperstar.GameConstant;
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;
import com.free.game.ludo.ludochampion.ludosuperstar.LudoMania;
import com.free.game.ludo.ludochampion.ludosuperstar.MyActor;
import com.free.game.ludo.ludochampion.ludosuperstar.MyButton;

public class ResultScreen implements Screen {

    private Stage stage;
    private BitmapFont font;
    private int mode;
    private int winner;

    /**
     * On retry, mode is passed on to the new GameScreen; winner picks both the outcome text and
     * the colour image.
     */
    ResultScreen(int mode, int winner) {
        this.mode = mode;
        this.winner = winner;
    }
    @Override
    public void show() {
        // The layout uses fixed coordinates around x 240 and y 400, the point that resize keeps
        // the camera on; the font created here belongs to this screen and is freed in dispose.
        stage = new Stage(new ExtendViewport(GameConstant.GAME_WIDTH, GameConstant.GAME_HEIGHT));
        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = font = new BitmapFont(Gdx.files.internal("abc123-export.fnt"));
        labelStyle.font.getData().setScale(1.3f);
        Label label = new Label("LUDO CHAMPION", labelStyle);
        label.setPosition(240 - (label.getWidth()/2),720);
        stage.addActor(label);


        final Image image = new Image(MyActor.getTexture("gameplay/board.png"));
        image.setPosition(240 - image.getWidth()/2, 400 - image.getHeight()/2);
        image.setOrigin(image.getWidth()/2, image.getHeight()/2);
        // The origin is moved to the image centre first, so the 45 degree turn spins the board in
        // place instead of about its corner.
        image.rotateBy(45);
        stage.addActor(image);

        Group myPannel = new Group();
        // The panel starts at x -461, off the left edge, and the action added near the end slides
        // it to x 19; its children are placed in panel coordinates.
        myPannel.setPosition(-461, 256);
        Image pannelImage = new Image(LoadAssets.myPannelTexture);
        pannelImage.setPosition(0, 0);
        myPannel.addActor(pannelImage);

        if(mode == 1 && winner == 3) {
            Label outcome = new Label("YOU LOST", LudoMania.buttonStyle);
            outcome.setPosition(pannelImage.getWidth()/2 - outcome.getWidth()/2, pannelImage.getHeight()*0.70f);
            myPannel.addActor(outcome);
            if(!LudoMania.isSound) {
                // play returns the id of this playback, which setVolume uses to set it to half
                // volume; the sound plays only while LudoMania.isSound is false.
                LudoMania.lose.setVolume(LudoMania.lose.play(), 0.5f);
            }
        }
        else {
            Label outcome = new Label(" WINNER ", LudoMania.buttonStyle);
            outcome.setPosition(pannelImage.getWidth()/2 - outcome.getWidth()/2, pannelImage.getHeight()*0.70f);
            myPannel.addActor(outcome);
            if(!LudoMania.isSound) {
                LudoMania.won.setVolume(LudoMania.won.play(), 0.5f);
            }

            Image winnerImage = new Image(getWinnerTexture(winner));
            winnerImage.setPosition(pannelImage.getWidth()/2 - winnerImage.getWidth()/2, pannelImage.getHeight()*0.35f);
            myPannel.addActor(winnerImage);
        }

        // Texture.getWidth() is an int, so half of it is integer-divided here, while RETRY divides
        // by 2.0f; 480*0.68 puts RETRY's centre near x 326.
        final Group home = new MyButton(LoadAssets.buttonTexture, "HOME",
                120 - LoadAssets.buttonTexture.getWidth()/2, 40, LudoMania.buttonStyle);
        myPannel.addActor(home);
        final Group retry = new MyButton(LoadAssets.buttonTexture, "RETRY",
                480*0.68f - LoadAssets.buttonTexture.getWidth()/2.0f, 40, LudoMania.buttonStyle);
        myPannel.addActor(retry);

        retry.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The button shrinks by 0.2 over 0.1 s and grows back over another 0.1 s, and only
                // then does the run action switch screens, so the new screen appears about 0.2 s
                // after the tap.
                retry.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
                        Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if(LudoMania.adsObj != null) {
                                    LudoMania.adsObj.showInterstitial();
                                }
                                ((Game)Gdx.app.getApplicationListener()).setScreen(new GameScreen(mode));
                                // Game.setScreen hides this screen and shows the new GameScreen
                                // before it returns, so reset runs after that show.
                                GameScreen.reset();
                            }
                        })));
                // Returning false leaves the touch unclaimed, so this listener gets no touchUp or
                // drag events for it.
                return false;
            }
        });
        home.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                home.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
                        Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if(LudoMania.adsObj != null) {
                                    LudoMania.adsObj.showInterstitial();
                                }
                                ((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen());
                            }
                        })));
                return false;
            }
        });
        // swingOut overshoots x 19 a little before settling, which gives the slide its bounce.
        myPannel.addAction(Actions.sequence(Actions.moveTo(19, 256, 0.5f, Interpolation.swingOut),
                Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {

                    }
                })));

        stage.addActor(myPannel);

        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(67/255.0f, 76/255.0f, 79/255.0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Drawing comes before act, so changes made by actions in this frame appear on the next
        // one.
        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
        // The viewport may extend the world on resize; pinning the camera at (240, 400) keeps the
        // fixed layout coordinates centred.
        stage.getCamera().position.x = 240;
        stage.getCamera().position.y = 400;
        stage.getCamera().update();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        stage.clear();
        stage.dispose();
        font.dispose();

    }

    /**
     * Winners 1 to 4 map to yellow, green, red and blue; any other value falls back to yellow, the
     * same as 1.
     */
    private Texture getWinnerTexture(int winner) {
        Texture out = LoadAssets.yellowTexture;
        switch (winner) {
            case 1:
                out = LoadAssets.yellowTexture;
                break;
            case 2:
                out = LoadAssets.greenTexture;
                break;
            case 3:
                out = LoadAssets.redTexture;
                break;
            case 4:
                out = LoadAssets.blueTexture;
                break;
        }

        return out;
    }
}
