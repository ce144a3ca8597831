/*
 * Shows the end-of-game screen for the block puzzle: a title, the puzzle board tilted 45 degrees,
 * and a panel that slides in with the score, the best score and HOME and RETRY buttons. The
 * constructor only stores the two scores, and show reads them when it builds the labels. show
 * creates the stage and font, and dispose, reached through hide, releases them. RETRY starts a new
 * GamePlay and HOME returns to MainScreen, each after a short squeeze animation and an
 * interstitial ad when one is set.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.tetris;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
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
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;
import com.free.game.ludo.ludochampion.ludosuperstar.LudoMania;
import com.free.game.ludo.ludochampion.ludosuperstar.MyButton;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.MainScreen;

public class ResultScreen implements Screen {

    private int myScore;
    private int myBestScore;
    private Stage stage;
    private BitmapFont font;
    public ResultScreen( int score, int bestScore) {
        myScore = score;
        myBestScore = bestScore;
    }
    @Override
    public void show() {
        // The 480 by 800 world has its centre at (240, 400), the point the layout and resize use.
        stage = new Stage(new ExtendViewport(480, 800));
        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = font = new BitmapFont(Gdx.files.internal("abc123-export.fnt"));
        labelStyle.font.getData().setScale(1.2f);
        final Label label = new Label("BLOCK PUZZLE 1010", labelStyle);
        label.setPosition(240 - (label.getWidth()/2),720);
        stage.addActor(label);

        final Image image = new Image(LoadAssets.gameBoard);
        image.setPosition(240 - image.getWidth()/2, 400 - image.getHeight()/2);
        image.setOrigin(image.getWidth()/2, image.getHeight()/2);
        // Without a centred origin the rotation would turn the board about its bottom-left corner
        // and shift it off the middle.
        image.rotateBy(45);
        stage.addActor(image);

        final Group myPannel = new Group();
        // At x -461 the panel stays off screen until the slide action at the end moves it to x 19
        // at the same height.
        myPannel.setPosition(-461, 360);
        Image pannelImage = new Image(LoadAssets.myPannelTexture);
        pannelImage.setPosition(0, 0);
        myPannel.addActor(pannelImage);
        LabelStyle labelStyle2 = new LabelStyle();
        // The panel's texts and buttons use the game font from LoadAssets rather than the scaled
        // title font, so disposing font leaves them untouched.
        labelStyle2.font = LoadAssets.gameFont;

        Label scoreText = new Label("Score " + myScore, labelStyle2);
        // x 240 is in panel coordinates, so each label is centred on that x inside the panel; the
        // score sits 50 units above the best score.
        scoreText.setPosition(240 - (scoreText.getWidth()/2),190);
        myPannel.addActor(scoreText);
        Label bestScoreText = new Label("Best Score " + myBestScore, labelStyle2);
        bestScoreText.setPosition(240 - (bestScoreText.getWidth()/2),140);
        myPannel.addActor(bestScoreText);

        final Group homeImg = new MyButton(LoadAssets.buttonTexture, "HOME", 120 - LoadAssets.buttonTexture.getWidth()/2, 55, labelStyle2);
        myPannel.addActor(homeImg);
        // 480*0.7 puts RETRY's centre at x 336 and HOME's at x 120, both 55 units above the
        // panel's base.
        final Group retry = new MyButton(LoadAssets.buttonTexture, "RETRY", 480*0.7f - LoadAssets.buttonTexture.getWidth()/2, 55, labelStyle2);
        myPannel.addActor(retry);

        retry.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The squeeze takes 0.2 s in all before the run action switches screens.
                retry.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
                        Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if(LudoMania.adsObj != null) {
                                    LudoMania.adsObj.showInterstitial();
                                }
                                ((Game) Gdx.app.getApplicationListener()).setScreen(new GamePlay());
                            }
                        })));
                return false;
            }
        });
        homeImg.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                homeImg.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce),
                        Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                if(LudoMania.adsObj != null) {
                                    LudoMania.adsObj.showInterstitial();
                                }
                                ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScreen());
                            }
                        })));
                return false;
            }
        });
        myPannel.addAction(Actions.sequence(Actions.moveTo(19, 360, 0.5f, Interpolation.swingOut),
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

        stage.draw();
        stage.act();
    }

    @Override
    public void resize(int width, int height) {
        // Re-centring the camera after the viewport update keeps (240, 400) in the middle however
        // far the world is extended.
        stage.getViewport().update(width, height);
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
        // show builds a new stage and font each time, so disposing here still allows a later show.
        dispose();
    }

    /**
     * Only the stage and the font made in show are released; the textures and game font from
     * LoadAssets are not disposed here.
     */
    @Override
    public void dispose() {
        stage.clear();
        stage.dispose();
        font.dispose();

    }
}
