/*
 * Builds the main menu: a title, four mode images, rate and privacy buttons, and three slide-in
 * panels (player count, sholo mode, exit confirm) shown over a dimming layer. show gives each
 * tappable actor the same press animation and runs the actor's effect when that animation ends.
 * Opening a panel disables touch on the menu group. Closing it clears the panel and the dimming
 * layer and turns touch back on. Whether each panel group is empty, and whether the menu is
 * touchable, are what stop a panel from opening twice. hide disposes the stage and the font.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.free.game.ludo.ludochampion.ludosuperstar.GameConstant;
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;
import com.free.game.ludo.ludochampion.ludosuperstar.LudoMania;
import com.free.game.ludo.ludochampion.ludosuperstar.MyButton;
import com.free.game.ludo.ludochampion.ludosuperstar.mySholo.ScreenGameplay;
import com.free.game.ludo.ludochampion.ludosuperstar.tetris.GamePlay;

public class MainScreen implements Screen{

	

	private Stage stage;
	
	/**
	 * group holds the menu buttons and is made untouchable while any panel is open; sholoGroup
	 * holds the sholo mode panel and is empty whenever that panel is closed.
	 */
	private Group group,sholoGroup;
	/**
	 * blackGroup holds the dimming image under whichever panel is open; exitGroup and groupPannel
	 * hold the exit and player-count panels, and each is empty when closed.
	 */
	private Group exitGroup,blackGroup,groupPannel;
	
	
	/**
	 * Shared by every label and MyButton on this screen; its font is created in show and released
	 * in dispose.
	 */
	private LabelStyle labelStyle;
	
	@Override
	public void show() {
		
		group=new Group();
		exitGroup=new Group();
		
		exitGroup.setPosition(0, 0);
		
		labelStyle=new LabelStyle();
		// A new font is loaded on each show and is not owned by the stage, so dispose has to
		// release it separately.
		BitmapFont font=new BitmapFont(Gdx.files.internal("abc123-export.fnt"));
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font.getData().setScale(0.65f);
		labelStyle.font=font;
		
		stage=new Stage(new ExtendViewport(GameConstant.GAME_WIDTH, GameConstant.GAME_HEIGHT));
		
		Image titleImage=new Image(LoadAssets.titleTexture);
		titleImage.setPosition(240-titleImage.getWidth()/2, GameConstant.GAME_HEIGHT-titleImage.getHeight()-20);
		stage.addActor(titleImage);
		
		Image players=new Image(LoadAssets.sholo_vsLocalTexture);
		players.setOrigin(players.getWidth()/2, players.getHeight()/2);
		players.setScale(0.75f);
		// Menu images sit in two columns centered on x = 120 and x = 360 (240/2 and 240 + 240/2),
		// with this row centered near y = 480 and the sholo/wood row at 360 - 56 = 304. The 0.75
		// scale works around the centered origin, so each image shrinks in place.
		players.setPosition(240/2-players.getWidth()/2, 480.00003f-players.getHeight()/2);
		group.addActor(players);
		
		Image vsComputer=new Image(LoadAssets.sholo_vsComputerTexture);
		vsComputer.setScale(0.75f);
		vsComputer.setOrigin(vsComputer.getWidth()/2, vsComputer.getHeight()/2);

		vsComputer.setPosition(240+240/2-vsComputer.getWidth()/2, 480.00003f-vsComputer.getHeight()/2);
		group.addActor(vsComputer);
		
		// Half the texture size is subtracted so the two buttons are centered on (120, 144) and
		// (360, 144).
		Group rateGroup=new MyButton(LoadAssets.buttonTexture, "RATE US",120-LoadAssets.buttonTexture.getWidth()/2f, 144-LoadAssets.buttonTexture.getHeight()/2f, labelStyle);
		group.addActor(rateGroup);

		Group privacyGroup=new MyButton(LoadAssets.buttonTexture, "PRIVACY",360-LoadAssets.buttonTexture.getWidth()/2f, 144-LoadAssets.buttonTexture.getHeight()/2f, labelStyle);
		group.addActor(privacyGroup);
		
		stage.addListener(new ClickListener(){
			
			// Opens the exit dialog only when no dialog or panel is showing, so repeated back
			// presses don't stack dialogs. Returning false leaves the key event unconsumed.
			public boolean keyDown(InputEvent event, int keycode) {
				// back key or Escape
				if((keycode==Keys.BACK || keycode==Keys.ESCAPE) && !exitGroup.hasChildren() && group.isTouchable()){
					// The menu is made untouchable before the dialog appears, so its buttons can't
					// be pressed behind the dialog.
					group.setTouchable(Touchable.disabled);
					showExitPannel();
				}
				return false;
			}
			
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}
			
		});
		
		// Every button here follows this pattern: a tap queues a shrink by 0.2 and a grow back by
		// 0.2, each taking 0.1 s, and the effect runs only after those 0.2 s. Returning false
		// means the listener takes no touch focus, so it gets no touchUp.
		vsComputer.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				vsComputer.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// The interstitial is requested before the screen switch; GameScreen gets
						// 1 here, while the player-count panel passes 2, 3 or 4.
						LudoMania.adsObj.showInterstitial();
						((Game) Gdx.app.getApplicationListener())
								.setScreen(new GameScreen(1));
						
					}
				})));
				return false;
				
			}
		});
		
		players.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				players.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// The menu is only made untouchable when this runnable fires, 0.2 s after
						// the tap, so a quick second tap can queue a second runnable; checking
						// that the panel is still empty keeps it from being built twice.
						if(groupPannel.hasChildren()==false){
							group.setTouchable(Touchable.disabled);
							showSelectPannel();
						}
						
					}
				})));
				return false;
				
			}
		});
		privacyGroup.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				privacyGroup.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// Both the ads object and its URL are checked, so if either is missing the
						// button only animates.
						if(LudoMania.adsObj!=null && LudoMania.adsObj.getPrivacyURL()!=null)
						Gdx.net.openURI(LudoMania.adsObj.getPrivacyURL());
						
					}
				})));
				return false;
				
			}
		});
		
		rateGroup.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				rateGroup.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						if(LudoMania.adsObj!=null && LudoMania.adsObj.getRateURL()!=null)
						Gdx.net.openURI(LudoMania.adsObj.getRateURL());
						
					}
				})));
				return false;
				
			}
		});
		
		Image sholo=new Image(LoadAssets.sholoTexture);
		sholo.setScale(0.75f);
		sholo.setOrigin(sholo.getWidth()/2, sholo.getHeight()/2);
		sholo.setPosition(240/2-sholo.getWidth()/2, 360-56-sholo.getHeight()/2);
		group.addActor(sholo);
		
		Image wood=new Image(LoadAssets.woodTexture);
		wood.setScale(0.75f);

		wood.setOrigin(wood.getWidth()/2, wood.getHeight()/2);
		wood.setPosition(240+240/2-wood.getWidth()/2, 360-56-wood.getHeight()/2);
		group.addActor(wood);
		
		sholo.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sholo.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// Same guard as the players button, applied to the sholo panel.
						if(sholoGroup.hasChildren()==false){
							group.setTouchable(Touchable.disabled);
							showSholoSelectPannel();
						}
						
					}
				})));
				return false;
				
			}
		});
		
		wood.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				wood.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// Opens the wood mode's GamePlay screen right after the interstitial
						// request.
						LudoMania.adsObj.showInterstitial();
						((Game) Gdx.app.getApplicationListener())
								.setScreen(new GamePlay());
						
					}
				})));
				return false;
				
			}
		});
		
		// The order of adding sets the draw order: the menu group first, the dimming layer over
		// it, then the panels on top, so an open panel appears above both the dark layer and the
		// menu.
		stage.addActor(group);
		blackGroup=new Group();
		stage.addActor(blackGroup);
		groupPannel=new Group();
		exitGroup=new Group();
		stage.addActor(exitGroup);
		stage.addActor(groupPannel);
		sholoGroup=new Group();
		stage.addActor(sholoGroup);
		

		
		// The stage must be the input processor for both the taps and the back-key listener.
		// Catching the back key makes Android deliver it as Keys.BACK instead of leaving the app.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}
	
	/**
	 * Builds the player-count panel: adds a dimming image, fills groupPannel and slides it in. The
	 * caller has already made the menu untouchable, and the close button undoes both.
	 */
	private void showSelectPannel() {
		
		Image image=new Image(LoadAssets.blackRectTexture);
		image.setPosition(0, 0);
		blackGroup.addActor(image);

		
		// The panel starts off-screen to the left and slides to x = 19 over 0.5 s with a swingOut
		// overshoot; its children are positioned relative to this group.
		groupPannel.setPosition(-461, 240);

		Image pannelImage=new Image(LoadAssets.myPannelTexture);
		pannelImage.setPosition(0, 0);
		groupPannel.addActor(pannelImage);
		
		Label selectLabel=new Label("Select No of Players",labelStyle);
		// Centered horizontally on the panel at 68 percent of its height.
		selectLabel.setPosition(pannelImage.getWidth()/2-selectLabel.getWidth()/2,pannelImage.getHeight()*0.68f);
		groupPannel.addActor(selectLabel);
		
	
		Image closeButton=new Image(LoadAssets.selectionCloseTexture);
		closeButton.setScale(0.75f);
		closeButton.setOrigin(closeButton.getWidth()/2, closeButton.getHeight()/2);
		// Puts the close button at (372, 204) inside the panel.
		closeButton.setPosition(480-108, 480-276);
		groupPannel.addActor(closeButton);
		

		
		// The three buttons start at x = 60 and step right by 115 and then 114 units.
		Group twoPlayerGroup=new MyButton(LoadAssets.buttonTexture, "2P", 60, 70, 100, 50, labelStyle);
		groupPannel.addActor(twoPlayerGroup);
		Group threePlayerGroup=new MyButton(LoadAssets.buttonTexture, "3P", 60+115, 70, 100, 50, labelStyle);
		groupPannel.addActor(threePlayerGroup);
		Group fourPlayerGroup=new MyButton(LoadAssets.buttonTexture, "4P", 60+229, 70, 100, 50, labelStyle);
		groupPannel.addActor(fourPlayerGroup);

		groupPannel.addAction(Actions.sequence(Actions.moveTo(19, 240, 0.5f, Interpolation.swingOut),Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				
			}
		})));
		
		twoPlayerGroup.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				twoPlayerGroup.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// The chosen count (2, 3 or 4) goes to GameScreen after the interstitial
						// request.
						LudoMania.adsObj.showInterstitial();
						((Game) Gdx.app.getApplicationListener())
								.setScreen(new GameScreen(2));
						
						
					}
				})));
				return false;
				
			}
		});
		
		threePlayerGroup.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				threePlayerGroup.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						LudoMania.adsObj.showInterstitial();

						((Game) Gdx.app.getApplicationListener())
								.setScreen(new GameScreen(3));
						
					}
				})));
				return false;
				
			}
		});
		
		fourPlayerGroup.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				fourPlayerGroup.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						LudoMania.adsObj.showInterstitial();
						((Game) Gdx.app.getApplicationListener())
								.setScreen(new GameScreen(4));
						
					}
				})));
				return false;
				
			}
		});
		
		closeButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				closeButton.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// Group.clear also drops the panel's own actions and listeners. Emptying
						// it is what lets the players tap reopen it.
						groupPannel.clear();
						blackGroup.clear();

						// Touch comes back only after the panel and the dimming layer are gone, so
						// the menu is never live under a stale overlay.
						group.setTouchable(Touchable.enabled);
						
					}
				})));
				return false;
				
			}
		});
		
		
		
		
		
	}

	/**
	 * Called only from the back/Escape handler. It uses the same dim-and-slide steps as the other
	 * panels but slides to x = 35, and the handler checks whether this panel is empty before
	 * opening it again.
	 */
	private void showExitPannel(){
		
		Image image=new Image(LoadAssets.blackRectTexture);
		image.setPosition(0, 0);
		blackGroup.addActor(image);

		
		exitGroup.setPosition(-445, 240);

		Image pannelImage=new Image(LoadAssets.myPannelTexture);
		pannelImage.setPosition(0, 0);
		exitGroup.addActor(pannelImage);
		
		Label selectLabel=new Label("Do you Want to Exit",labelStyle);
		selectLabel.setPosition(pannelImage.getWidth()/2-selectLabel.getWidth()/2,pannelImage.getHeight()*0.75f);
		exitGroup.addActor(selectLabel);

		
		Group yesGroup=new MyButton(LoadAssets.buttonTexture, "YES", 60, 50,labelStyle);
		exitGroup.addActor(yesGroup);
		Group noGroup=new MyButton(LoadAssets.buttonTexture, "NO", 250, 50,labelStyle);
		exitGroup.addActor(noGroup);
		
		exitGroup.addAction(Actions.sequence(Actions.moveTo(35, 240, 0.5f, Interpolation.swingOut),Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				
			}
		})));
		
		noGroup.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				noGroup.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// keyDown tests exitGroup.hasChildren, so this group must be cleared
						// before a later back press can open the dialog again.
						exitGroup.clear();
						blackGroup.clear();
						
						group.setTouchable(Touchable.enabled);
						
						
					}
				})));
				return false;
				
			}
		});
		
		
		yesGroup.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				yesGroup.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// Schedules the application to exit.
						Gdx.app.exit();
						
						
					}
				})));
				return false;
				
			}
		});
		
		
		
	}
	
	
	/**
	 * Builds the sholo mode panel with a local option and a computer option, using the same dim,
	 * slide and close steps as the player-count panel.
	 */
	private void showSholoSelectPannel() {
		
		Image image=new Image(LoadAssets.blackRectTexture);
		image.setPosition(0, 0);
		blackGroup.addActor(image);

		
		sholoGroup.setPosition(-461, 240);

		Image pannelImage=new Image(LoadAssets.myPannelTexture);
		pannelImage.setPosition(0, 0);
		sholoGroup.addActor(pannelImage);
		

		Image closeButton=new Image(LoadAssets.selectionCloseTexture);
		closeButton.setScale(0.75f);
		closeButton.setOrigin(closeButton.getWidth()/2, closeButton.getHeight()/2);
		closeButton.setPosition(480-108, 480-276);
		sholoGroup.addActor(closeButton);
		
		
		Image sholoLocal=new Image(LoadAssets.sholo_vsLocalTexture);
		sholoLocal.setScale(0.6f);
		sholoLocal.setOrigin(sholoLocal.getWidth()/2, sholoLocal.getHeight()/2);
		sholoLocal.setPosition(40, 40);
		sholoGroup.addActor(sholoLocal);
		
		
		Image sholoBot=new Image(LoadAssets.sholo_vsComputerTexture);
		sholoBot.setScale(0.6f);
		sholoBot.setOrigin(sholoBot.getWidth()/2, sholoBot.getHeight()/2);
		// The two options sit at x = 40 and x = 218 inside the panel, scaled to 0.6 around their
		// centers.
		sholoBot.setPosition(240-22, 40);
		sholoGroup.addActor(sholoBot);
		
		sholoGroup.addAction(Actions.sequence(Actions.moveTo(19, 240, 0.5f, Interpolation.swingOut),Actions.scaleTo(1, 1, 0.1f), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				
			}
		})));
		
		sholoLocal.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sholoLocal.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// MODE is set before ScreenGameplay is built and shown, so anything that
						// reads it at that point sees 1 for this local option; the computer option
						// sets 0.
						LudoMania.MODE=1;
						LudoMania.adsObj.showInterstitial();
						((Game) Gdx.app.getApplicationListener())
								.setScreen(new ScreenGameplay());
					}
				})));
				return false;
				
			}
		});
		
		sholoBot.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				sholoBot.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						LudoMania.adsObj.showInterstitial();
						LudoMania.MODE=0;
						((Game) Gdx.app.getApplicationListener())
								.setScreen(new ScreenGameplay());
						
						
					}
				})));
				return false;
				
			}
		});
		
		closeButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				closeButton.addAction(Actions.sequence(Actions.scaleBy(-0.2f, -0.2f, 0.1f, Interpolation.bounce), Actions.scaleBy(0.2f, 0.2f, 0.1f, Interpolation.bounce), Actions.run(new Runnable() {
					
					@Override
					public void run() {
						// Emptying sholoGroup lets a later sholo tap pass the emptiness check and
						// reopen the panel.
						sholoGroup.clear();
						blackGroup.clear();

						group.setTouchable(Touchable.enabled);
						
					}
				})));
				return false;
				
			}
		});
		
		
		
		
		
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(67f / 255, 76f / 255, 79f / 255, 1);
		Gdx.gl.glClear(GL30.GL_COLOR_BUFFER_BIT);

		stage.draw();
		// draw runs before act, so each frame shows actor state from the previous act; the button
		// animations and panel slides advance in act.
		stage.act();
	}

	@Override
	public void resize(int width, int height) {
		// The viewport update leaves the camera where it is, so the camera is centered on the
		// virtual area by hand.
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
		// setScreen calls hide, so leaving this screen disposes it; a later show rebuilds the
		// stage, font and panels from scratch.
		this.dispose();

	}

	@Override
	public void dispose() {
		stage.clear();
		stage.dispose();
		// The stage doesn't own the LabelStyle font, so it is released here explicitly.
		labelStyle.font.dispose();

	}

}
