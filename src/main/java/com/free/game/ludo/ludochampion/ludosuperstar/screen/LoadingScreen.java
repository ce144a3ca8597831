/*
 * Shows the title and a bar that fills on a timer, then switches the game to MainScreen. show
 * builds the stage, and a repeating action on the Progress actor raises a counter each tick and
 * changes screen once it reaches 1. render draws and then acts the stage, which keeps that action
 * firing. hide disposes the stage.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.free.game.ludo.ludochampion.ludosuperstar.GameConstant;
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;
import com.free.game.ludo.ludochampion.ludosuperstar.MyActor;

public class LoadingScreen implements Screen {

	private Stage stage;

	private float lodingbartemp;

	

	@Override
	public void show() {
		stage = new Stage(new ExtendViewport(GameConstant.GAME_WIDTH, GameConstant.GAME_HEIGHT));
		
		final Group group=new Group();
		stage.addActor(group);
		
		Image titleImage=new Image(LoadAssets.titleTexture);
		titleImage.setPosition(240-titleImage.getWidth()/2, 640-titleImage.getHeight()/2);
		stage.addActor(titleImage);
		
		Image bottomBarImage=new Image(MyActor.getTexture("bottombar.png"));
		bottomBarImage.setPosition(240-bottomBarImage.getWidth()/2, 360);
		group.addActor(bottomBarImage);
		
		Texture topTexture = MyActor.getTexture("topbar.png");
		topTexture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		final Progress progressBar = new Progress(group, topTexture, 240
				- topTexture.getWidth() / 2, 360, topTexture.getWidth(),
				topTexture.getHeight());

		lodingbartemp = 0;
		// Every 0.02 s the counter grows by 0.01, so the bar fills in roughly 100 ticks (about 2
		// s), and the value passed to setxy runs from 0 up to about 320. The fill is purely timed:
		// no loading progress feeds it, and render never checks it.
		progressBar.addAction(Actions.forever(Actions.sequence(
				Actions.delay(0.02f), Actions.run(new Runnable() {

					@Override
					public void run() {
						lodingbartemp += 0.01f;
						progressBar.setxy(lodingbartemp * 320);
						// Uses >= rather than == because a running sum of 0.01f floats drifts and
						// may never equal 1 exactly.
						if (lodingbartemp >= 1)
							((Game) Gdx.app.getApplicationListener())
									.setScreen(new MainScreen());

					}
				}))));

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(67f / 255, 76f / 255, 79f / 255, 1);
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);

		stage.draw();
		stage.act();

	}

	@Override
	public void resize(int width, int height) {
		// This viewport update does not center the camera, so the camera is placed by hand at the
		// middle of the virtual game area before update applies it.
		stage.getViewport().update(width, height);
		stage.getCamera().position.x = GameConstant.GAME_WIDTH / 2;
		stage.getCamera().position.y = GameConstant.GAME_HEIGHT / 2;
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
		// setScreen calls hide, so switching away from this screen frees its stage.
		dispose();
	}

	@Override
	public void dispose() {
		stage.dispose();
	}

}
