/*
 * Runs one match of a four-colour race board game on a scene2d stage. show builds the board, the
 * dice images and the pawn sets for the chosen game mode. diceRotated rolls for currentColor and
 * then either passes the turn, moves the only active pawn by itself, lets the computer pick a
 * pawn, or leaves the choice to the player. pawansMoveClockWise walks a pawn one square per action
 * and, on the last square, handles capture, finishing and who rolls next. Everything shares static
 * state (currentColor, diceValue, diceRealValue, the path lists, the pawn sets and the dummy timer
 * actor), so show must run before any static method here is called.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.free.game.ludo.ludochampion.ludosuperstar.CheckEnemyPosition;
import com.free.game.ludo.ludochampion.ludosuperstar.DiceChanceSelection;
import com.free.game.ludo.ludochampion.ludosuperstar.GameConstant;
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;
import com.free.game.ludo.ludochampion.ludosuperstar.LudoMania;
import com.free.game.ludo.ludochampion.ludosuperstar.MatrixPath;
import com.free.game.ludo.ludochampion.ludosuperstar.MultiPawns;
import com.free.game.ludo.ludochampion.ludosuperstar.MyActor;
import com.free.game.ludo.ludochampion.ludosuperstar.MyButton;
import com.free.game.ludo.ludochampion.ludosuperstar.MyImage;
import com.free.game.ludo.ludochampion.ludosuperstar.Pannel;
import com.free.game.ludo.ludochampion.ludosuperstar.Pawns;
import com.free.game.ludo.ludochampion.ludosuperstar.PawnsListener;
import com.free.game.ludo.ludochampion.ludosuperstar.TravelingPath;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen implements Screen {

	/**
	 * One generator serves every roll in the match.
	 */
	private static Random rnd = new Random();
	/**
	 * Every static method uses this to pick the pawn set, dice image and path list it acts on.
	 * show and reset both set it back to 1.
	 */
	public static int currentColor = 1; // 1 == yellow, 2 == green, 3 == red, 4 == blue
	public static float yellowX = 195, yellowY = 240;
	public static float greenX = 40;
	public static float redX = 257, redY = 612;
	public static float blueX = 412, blueY = 395.5f;
	public static float greenY = 457;
	public static float gap = 31;
	public static float pawnsWidth = 31;
	public static ArrayList<Integer> al1 = new ArrayList<Integer>();
	public static ArrayList<Integer> al2 = new ArrayList<Integer>();
	public static ArrayList<Integer> al3 = new ArrayList<Integer>();
	public static ArrayList<Integer> al4 = new ArrayList<Integer>();
	public static ArrayList<MyImage> alOverLaped = new ArrayList<MyImage>();
	/**
	 * Per-colour traversal lists from TravelingPath.getPath, indexed by a pawn's path value. show
	 * assigns only the lists its game mode needs; the others keep whatever value they already had.
	 */
	public static ArrayList<Vector2> alPathPositionFirst,alPathPositionSecond,alPathPositionThird,alPathPositionFour;
	/**
	 * Steps still to walk in the current move. pawansMoveClockWise subtracts one per square, so it
	 * is 0 once a move ends, while diceRealValue keeps the rolled number.
	 */
	public static int diceValue;
	/**
	 * A near-invisible image used only as a timer: delayed turn changes and computer re-rolls are
	 * queued as actions on it, and reset clears them.
	 */
	public static Image dummy;
	public static boolean isPlay1stTime;
	/**
	 * Gets touch disabled at the end of diceRotated and enabled again when a move or turn change
	 * finishes, so it cannot be rolled twice mid-move.
	 */
	public static Image imgDiceAnim;
	/**
	 * Modes 1 and 2 use yellow and red, mode 3 adds green and mode 4 adds blue. Only in mode 1 is
	 * red played by the code itself, through the gameMode==1 branches in diceRotated.
	 */
	public static int gameMode;
	/**
	 * Copy of the final roll. It picks the dice face texture and, after a move, decides whether
	 * the same colour rolls again (a 6 does).
	 */
	public static int diceRealValue;
	/**
	 * Holds the dice images and the pawns. It is added to the stage after the board, so everything
	 * in it draws over the board.
	 */
	public static Group group;

	/**
	 * show creates only the sets its game mode uses; code that reaches an uncreated set through
	 * currentColor would dereference null.
	 */
	public static Pawns redPawns, bluePawns, greenPawns, yellowPawns;

	private Stage stage;


	/**
	 * Pulsing marker that diceRotated hides when a roll starts and the move code shows again once
	 * the same colour may roll.
	 */
	public static Image playChanceEfect;

	/**
	 * alAntiClockWise is the captured pawn's own path, set by pickReturnPath. current is the
	 * mover's path, reassigned on every step of pawansMoveClockWise and later read by
	 * resultPannel.
	 */
	private static ArrayList<Vector2> alAntiClockWise, current;
	/**
	 * The pawn hit by the last capture, or null when the last finished move hit nothing.
	 * walkBackHome moves and resets this pawn at the end of its slide.
	 */
	public static MyImage imgReversePawns;

	/**
	 * The path value that counts as home: automatic moves are only started when path+dice stays
	 * within 57, and stepping stops at 57.
	 */
	private static int endPoint = 57;

	/**
	 * Only stores the mode; nothing is built until show runs.
	 */
	public GameScreen(int gameMode) {
		GameScreen.gameMode = gameMode;
	}

	@Override
	public void show() {

		currentColor = 1;

		stage = new Stage();
		// ExtendViewport keeps at least GAME_WIDTH x GAME_HEIGHT world units visible and shows
		// extra world in one direction rather than distorting the aspect ratio.
		stage.setViewport(new ExtendViewport(GameConstant.GAME_WIDTH, GameConstant.GAME_HEIGHT));

		group = new Group();

		// Called before the board and pawn sets are built.
		MatrixPath.getPosition();

		// The dice bases and sound buttons are added to the stage before the board image, so the
		// board draws over them wherever they overlap.
		setUpBoard(gameMode);

		MyActor.getImage("gameplay/board.png", 0, 200, 0, 0, 1, 1,true, Touchable.disabled, stage).setRotation(0);

		// Scaled to 0.01 and placed below the visible area with touch disabled, so it only serves
		// as a host for delayed actions.
		dummy = MyActor.getImage("gameplay/diceroll.png", 0, -100, 0, 0, 0.01f, 0.01f, true, Touchable.disabled, group);
		imgDiceAnim = MyActor.getImage("dice/1.png", 240, 102.5f, 40, 40,
				1, 1, false, Touchable.enabled, group);
		imgDiceAnim.setVisible(false);
		// This listener only plays the dice sound. Returning false means scene2d treats the touch
		// as unhandled, so this actor gets no touchUp for it.
		imgDiceAnim.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!LudoMania.isSound)
				LudoMania.dice.setVolume(LudoMania.dice.play(), 0.6f);
				return false;
			}});

		playChanceEfect = MyActor.getImage("gameplay/turn.png", 6, 205, 188,
				188, 1, 1, true, Touchable.enabled, group);
		// Endless 0.5s fade out, 0.5s fade in cycle.
		playChanceEfect.addAction(Actions.forever(Actions.sequence(
				Actions.fadeOut(0.5f), Actions.fadeIn(0.5f))));

			// The number passed to each Pawns matches its path index and its currentColor code,
			// for example red is 3 in both.
			if (gameMode == 1) {

				alPathPositionFirst = TravelingPath.getPath(1);
				alPathPositionThird = TravelingPath.getPath(3);
				yellowPawns = new Pawns("yellow", group,1);
				redPawns = new Pawns("red", group,3);
				// Set only in mode 1.
				redPawns.isSystemChaal = true;
			}

			else if (gameMode == 2) {
				alPathPositionFirst = TravelingPath.getPath(1);
				alPathPositionThird = TravelingPath.getPath(3);
				yellowPawns = new Pawns("yellow", group,1);
				redPawns = new Pawns("red", group,3);
			}

			else if (gameMode == 3) {
				alPathPositionFirst = TravelingPath.getPath(1);
				alPathPositionSecond = TravelingPath.getPath(2);
				alPathPositionThird = TravelingPath.getPath(3);
				yellowPawns = new Pawns("yellow", group,1);
				greenPawns = new Pawns("green", group,2);
				redPawns = new Pawns("red", group,3);
			}

			else if (gameMode == 4) {
				alPathPositionFirst = TravelingPath.getPath(1);
				alPathPositionSecond = TravelingPath.getPath(2);
				alPathPositionThird = TravelingPath.getPath(3);
				alPathPositionFour = TravelingPath.getPath(4);
				yellowPawns = new Pawns("yellow", group,1);
				greenPawns = new Pawns("green", group,2);
				redPawns = new Pawns("red", group,3);
				bluePawns = new Pawns("blue", group,4);
			}
		
		// Back or Escape opens the quit panel. The listener returns false, so the key is not
		// marked as handled.
		stage.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if(keycode==Keys.BACK || keycode==Keys.ESCAPE){
					Pannel.QuitGroup(stage);

				}
				return false;
			}
		});
		
		stage.addActor(group);

		// Without this the stage, and so every listener above, would receive no input.
		Gdx.input.setInputProcessor(stage);

	}

	
	/**
	 * The roll happens 0.4s after this returns, inside an action on imgDiceAnim, so callers cannot
	 * read diceValue right after the call. First it hides the turn marker and starts the current
	 * colour's rolling animation. At the end it disables every dice image until the move logic
	 * enables one again.
	 */
	public static void diceRotated() {

		if (playChanceEfect != null) {
			playChanceEfect.setVisible(false);
		}
		if (currentColor == 1) {
			yellowPawns.animation.setVisible(true);
			yellowPawns.animation.reset();
		}

		else if (currentColor == 2) {
			greenPawns.animation.reset();
			greenPawns.animation.setVisible(true);
		}

		else if (currentColor == 3) {
			redPawns.animation.reset();
			redPawns.animation.setVisible(true);
		}

		else if (currentColor == 4) {
			bluePawns.animation.reset();
			bluePawns.animation.setVisible(true);
		}
		
		imgDiceAnim.addAction(Actions.sequence(Actions.delay(0.4f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				// while no pawn of the current colour is out, roll only 4..6
				if((currentColor==1 && !yellowPawns.isParentActive) || (currentColor==3 && !redPawns.isParentActive) || (currentColor==2 && !greenPawns.isParentActive)
						|| (currentColor==4 && !bluePawns.isParentActive)){
					// nextInt(3)+4 gives only 4, 5 or 6, so with no pawn out a 6 comes one time in
					// three. Otherwise the roll is 1 to 6.
					diceValue = rnd.nextInt(3)+4;
				}
				else
					diceValue = rnd.nextInt(6)+1;
			
				// Only the current colour's test can match, since each condition checks
				// currentColor first. When chikeingtripleSix returns true for a 6, the roll is
				// replaced by a value from 1 to 5.
				if((currentColor==1 && diceValue==6 && yellowPawns.chikeingtripleSix(diceValue))){
					 diceValue = rnd.nextInt(5)+1;

				} 
				else if((currentColor==3 && diceValue==6 && redPawns.chikeingtripleSix(diceValue))){
					 diceValue = rnd.nextInt(5)+1;

				} 

				else if((currentColor==2 && diceValue==6 && greenPawns.chikeingtripleSix(diceValue))){
					 diceValue = rnd.nextInt(5)+1;

				} 

				else if((currentColor==4 && diceValue==6 && bluePawns.chikeingtripleSix(diceValue))){
					 diceValue = rnd.nextInt(5)+1;

				}
				
				if (currentColor == 1) {
					yellowPawns.imgDiceColour.setVisible(true);
				} else if (currentColor == 2)
					greenPawns.animation.setVisible(true);
				else if (currentColor == 3)
					redPawns.animation.setVisible(true);
				else if (currentColor == 4)
					bluePawns.animation.setVisible(true);
				
			
				// The branches below are tested in order and at most one runs. The gameMode==1 red
				// branches sit before the general red branches, so in mode 1 red never reaches the
				// player-driven ones. Each branch first records the roll with inserttripleSix.
				// Here, a 6 with no pawn out marks the set active and lets the player pick a pawn.
				if(currentColor==1 && diceValue==6 && !yellowPawns.isParentActive) {
					//put in triple six
					yellowPawns.inserttripleSix(diceValue);
					yellowPawns.isParentActive = true;
					// add for 1st parent
					yellowPawns.addActionInPawns(diceValue);
				}

				else if (currentColor==1 && diceValue<6 && !yellowPawns.isParentActive) {
					
					//put in triple six
					yellowPawns.inserttripleSix(diceValue);
					// Below 6 with no pawn out nothing can move, so the turn passes after 1s for
					// yellow (0.6s for the other colours).
					dummy.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable() {
					
						@Override
						public void run() {
							DiceChanceSelection.changeTurnsPawns();
						}
					})));
				}

				else if (currentColor==1 && yellowPawns.isParentActive) {
					
					//put in triple six
					yellowPawns.inserttripleSix(diceValue);
					yellowPawns.addActionInPawns(diceValue);
					// True when the roll is 6 and some pawn is still at base (path -1). The player
					// may then bring a pawn out, so no automatic move is made.
					boolean mCheckForSix=(yellowPawns.child1.path==-1 && diceValue == 6) || 
							(yellowPawns.child2.path==-1 && diceValue == 6) || 
							(yellowPawns.child3.path==-1 && diceValue == 6) || 
							(yellowPawns.child4.path==-1 && diceValue == 6);
					
					//if six value is false and only one child is active automatic move
					if(!mCheckForSix && Pawns.checkChildActive(yellowPawns)<=1){
						// With at most one pawn active, that pawn moves by itself if it fits: at
						// path 53 a 4 reaches 57 and moves, while a 5 would give 58, so the turn
						// passes instead.
						MyImage myChild=Pawns.retunSingleChild(yellowPawns);
						if(myChild!=null && (myChild.path+diceValue<=57)){
							myChild.setTouchable(Touchable.disabled);
							// The tapped state is undone before the walk starts: the pawn and the
							// rest of the set are made untappable so the move cannot be started
							// twice.
							myChild.parent.removeAction();
							pawansMoveClockWise(myChild);
							
							CheckEnemyPosition.allTouchDisbale();
						}
						else{
							dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
								
								@Override
								public void run() {
									DiceChanceSelection.changeTurnsPawns();
								}
							})));
						}
					}
				}

				else if (gameMode==1 && currentColor==3 && diceValue==6 && !redPawns.isParentActive) {
					//put in triple six
					redPawns.inserttripleSix(diceValue);
					// Computer red acts as if its first pawn was tapped, which brings it out.
					redPawns.isParentActive = true;
					// add for 1st parent
					PawnsListener.touchDownWork(redPawns.child1);
				}

				else if (gameMode==1 && currentColor==3 && diceValue<6 && !redPawns.isParentActive) {
					
					//put in triple six
					redPawns.inserttripleSix(diceValue);
					dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
						@Override
						public void run() {
							DiceChanceSelection.changeTurnsPawns();
						}
					})));
				}

				else if (gameMode==1 && currentColor==3 && redPawns.isParentActive) {
					
					//put in triple six
					redPawns.inserttripleSix(diceValue);
					
					if(diceValue==6){
						// The computer first tries the pawn that checkingOverLappingPawns returns
						// against yellow. If there is none, a 6 brings out the first pawn still at
						// base, checked in order child1 to child4.
						MyImage capture[]=CheckEnemyPosition.checkingOverLappingPawns(redPawns,diceValue,26,yellowPawns);
						if(capture!=null){
							PawnsListener.touchDownWork(capture[0]);
						}
						else{
								MyImage child=null;
								if(redPawns.child1.path==-1)
									child=redPawns.child1;
								else if(redPawns.child2.path==-1)
									child=redPawns.child2;
								else if(redPawns.child3.path==-1)
									child=redPawns.child3;
								else if(redPawns.child4.path==-1)
									child=redPawns.child4;
								
								if(child!=null)
									PawnsListener.touchDownWork(child);
								else{
									// Reached only when all four red pawns are off base; the pawn
									// from hightPath is the fallback when more than one pawn is
									// active.
									MyImage imgHightPawns=redPawns.hightPath(redPawns,diceValue);

									//if only one child is active then automatic generate
									if(Pawns.checkChildActive(redPawns)<=1){
										MyImage myChild=Pawns.retunSingleChild(redPawns);
										
										if(myChild!=null && (myChild.path+diceValue<=57)){
											myChild.setTouchable(Touchable.disabled);
											myChild.parent.removeAction();
											pawansMoveClockWise(myChild);
											
											CheckEnemyPosition.allTouchDisbale();
										}
										else{
											dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
												
												@Override
												public void run() {
													DiceChanceSelection.changeTurnsPawns();
												}
											})));
										}
									}
									else{
										if(imgHightPawns!=null){
											PawnsListener.touchDownWork(imgHightPawns);
										}
										else{
											dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
												
												@Override
												public void run() {
													DiceChanceSelection.changeTurnsPawns();
												}
											})));
										}
									}
								}
							}
						}	
					
					else if(diceValue<6){
						// Below 6 there is no bring-out choice, so the capture candidate, the
						// single-pawn auto move and the hightPath pawn are tried in that order.
						MyImage capture[]=CheckEnemyPosition.checkingOverLappingPawns(redPawns, diceValue,26,yellowPawns);
						if(capture!=null){
							PawnsListener.touchDownWork(capture[0]);
						}
						else{
							MyImage imgHightPawns=redPawns.hightPath(redPawns, diceValue);
							//if only one child is active then automatic generate
							if(Pawns.checkChildActive(redPawns)<=1){
								MyImage myChild=Pawns.retunSingleChild(redPawns);
								if(myChild!=null && (myChild.path+diceValue<=57)){
									
									myChild.setTouchable(Touchable.disabled);
									myChild.parent.removeAction();
									pawansMoveClockWise(myChild);
									
									CheckEnemyPosition.allTouchDisbale();
								}
								else{
									dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
										
										@Override
										public void run() {
											DiceChanceSelection.changeTurnsPawns();
										}
									})));
								}
							}
							else{
							if(imgHightPawns!=null){
								PawnsListener.touchDownWork(imgHightPawns);
							}
							else{
								dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
									
									@Override
									public void run() {
										DiceChanceSelection.changeTurnsPawns();
									}
								})));
								}
							}
						}
					}
				}
				else if (currentColor==3 && diceValue==6 && !redPawns.isParentActive) {

					//put in triple six
					redPawns.inserttripleSix(diceValue);
					// The player-driven red, green and blue branches mirror yellow's, except that
					// the pass delay is 0.6s.
					redPawns.isParentActive = true;
					// add for 1st parent
					redPawns.addActionInPawns(diceValue);
				}

				else if (currentColor==3 && diceValue<6 && !redPawns.isParentActive) {
					//put in triple six
					redPawns.inserttripleSix(diceValue);
					dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
					
						@Override
						public void run() {
							DiceChanceSelection.changeTurnsPawns();
						}
					})));
				}

				else if (currentColor==3 && redPawns.isParentActive) {
					//put in triple six
					redPawns.inserttripleSix(diceValue);
					redPawns.addActionInPawns(diceValue);
				   boolean mCheckForSix=(redPawns.child1.path==-1 && diceValue == 6) || 
							(redPawns.child2.path==-1 && diceValue == 6) || 
							(redPawns.child3.path==-1 && diceValue == 6) || 
							(redPawns.child4.path==-1 && diceValue == 6);
					
					//if six value is false and only one child is active automatic move
					if(!mCheckForSix && Pawns.checkChildActive(redPawns)<=1){
						MyImage myChild=Pawns.retunSingleChild(redPawns);
						if(myChild!=null && (myChild.path+diceValue<=57)){
							myChild.setTouchable(Touchable.disabled);
							myChild.parent.removeAction();
							pawansMoveClockWise(myChild);
							
							CheckEnemyPosition.allTouchDisbale();
						}
						else{
							dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
								
								@Override
								public void run() {
									DiceChanceSelection.changeTurnsPawns();
								}
							})));
						}
					}
				}
				else if (currentColor==2 && diceValue==6 && !greenPawns.isParentActive) {
					//put in triple six
					greenPawns.inserttripleSix(diceValue);
					greenPawns.isParentActive = true;
					// add for 1st parent
					
					greenPawns.addActionInPawns(diceValue);
				}
				else if (currentColor==2 && diceValue<6 && !greenPawns.isParentActive) {
					greenPawns.inserttripleSix(diceValue);
					dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
					
						@Override
						public void run() {
							DiceChanceSelection.changeTurnsPawns();
						}
					})));
				}
				else if (currentColor==2 && greenPawns.isParentActive) {
					greenPawns.inserttripleSix(diceValue);
					greenPawns.addActionInPawns(diceValue);
					
					boolean mCheckForSix=(greenPawns.child1.path==-1 && diceValue == 6) || 
							(greenPawns.child2.path==-1 && diceValue == 6) || 
							(greenPawns.child3.path==-1 && diceValue == 6) || 
							(greenPawns.child4.path==-1 && diceValue == 6);
					
					//if six value is false and only one child is active automatic move
					if(!mCheckForSix && Pawns.checkChildActive(greenPawns)<=1){
						MyImage myChild=Pawns.retunSingleChild(greenPawns);
						if(myChild!=null && (myChild.path+diceValue<=57)){
							myChild.setTouchable(Touchable.disabled);
							myChild.parent.removeAction();
							pawansMoveClockWise(myChild);
							
							CheckEnemyPosition.allTouchDisbale();
						}
						else{
							dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
								
								@Override
								public void run() {
									DiceChanceSelection.changeTurnsPawns();
								}
							})));
						}
					}
				}
				else if (currentColor==4 && diceValue==6 && !bluePawns.isParentActive) {
					
					//put in triple six
					bluePawns.inserttripleSix(diceValue);
					bluePawns.isParentActive = true;
					// add for 1st parent
					bluePawns.addActionInPawns(diceValue);
				}
				else if (currentColor==4 && diceValue<6 && !bluePawns.isParentActive) {
					
					//put in triple six
					bluePawns.inserttripleSix(diceValue);
					dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
					
						@Override
						public void run() {
							DiceChanceSelection.changeTurnsPawns();
						}
					})));
				}
				else if (currentColor==4 && bluePawns.isParentActive) {
					bluePawns.inserttripleSix(diceValue);
					bluePawns.addActionInPawns(diceValue);
					
					boolean mCheckForSix=(bluePawns.child1.path==-1 && diceValue == 6) || 
							(bluePawns.child2.path==-1 && diceValue == 6) || 
							(bluePawns.child3.path==-1 && diceValue == 6) || 
							(bluePawns.child4.path==-1 && diceValue == 6);
					
					//if six value is false and only one child is active automatic move
					if(!mCheckForSix && Pawns.checkChildActive(bluePawns)<=1){
						MyImage myChild=Pawns.retunSingleChild(bluePawns);
						if(myChild!=null && (myChild.path+diceValue<=57)){
							myChild.setTouchable(Touchable.disabled);
							myChild.parent.removeAction();
							pawansMoveClockWise(myChild);
							
							CheckEnemyPosition.allTouchDisbale();
						}
						else{
							dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
								
								@Override
								public void run() {
									DiceChanceSelection.changeTurnsPawns();
								}
							})));
						}
					}
				}
				
				// Saved before any move starts, because pawansMoveClockWise counts diceValue down
				// to 0.
				diceRealValue = diceValue;

				if (currentColor == 1) {
					// The face texture is "dice/N.png" with N the roll, 1 to 6.
					yellowPawns.imgDiceColour.setDrawable(new SpriteDrawable(
							new Sprite(MyActor.getTexture("dice/" + diceRealValue + ".png")))); 
					if (yellowPawns.imgDiceColour != null)
						yellowPawns.imgDiceColour.setVisible(true);
				} else if (currentColor == 2) {
					greenPawns.imgDiceColour.setDrawable(new SpriteDrawable(
							new Sprite(MyActor.getTexture("dice/" + diceRealValue + ".png"))));
					if (greenPawns.imgDiceColour != null)
						greenPawns.imgDiceColour.setVisible(true);
				}else if (currentColor == 3){
					redPawns.imgDiceColour.setDrawable(new SpriteDrawable(
							new Sprite(MyActor.getTexture("dice/" + diceRealValue + ".png"))));
					if (redPawns.imgDiceColour != null)
						redPawns.imgDiceColour.setVisible(true);
				} else if (currentColor ==4){
					bluePawns.imgDiceColour.setDrawable(new SpriteDrawable(
							new Sprite(MyActor.getTexture("dice/" + diceRealValue + ".png"))));
					if (bluePawns.imgDiceColour != null)
						bluePawns.imgDiceColour.setVisible(true);
				}
			}
		})));
		// Both the rolling dice and every colour's dice stay untappable until a move or turn
		// change enables them again.
		imgDiceAnim.setTouchable(Touchable.disabled);
		desible();
	}

	/**
	 * Disables tapping on the dice image of every set the mode created. The final else covers mode
	 * 4 and any other value.
	 */
	private static void desible() {

		if (gameMode==1 || gameMode==2) {
			yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
			redPawns.imgDiceColour.setTouchable(Touchable.disabled);
		} else if (gameMode==3) {
			yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
			redPawns.imgDiceColour.setTouchable(Touchable.disabled);
			greenPawns.imgDiceColour.setTouchable(Touchable.disabled);

		} else {
			yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
			redPawns.imgDiceColour.setTouchable(Touchable.disabled);
			bluePawns.imgDiceColour.setTouchable(Touchable.disabled);
			greenPawns.imgDiceColour.setTouchable(Touchable.disabled);

		}

	}

	/**
	 * Enables only the current colour's dice image. If currentColor is not one of the mode's
	 * colours, nothing is enabled.
	 */
	public static void touchEnable() {

		if (gameMode==1 || gameMode==2) {
			if (currentColor == 1) {
				yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
			} else if (currentColor == 3) {
				redPawns.imgDiceColour.setTouchable(Touchable.enabled);

			}
		} else if (gameMode==3) {
			if (currentColor == 1) {
				yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
			} else if (currentColor == 2) {
				greenPawns.imgDiceColour.setTouchable(Touchable.enabled);

			} else if (currentColor == 3) {
				redPawns.imgDiceColour.setTouchable(Touchable.enabled);

			}
		} else if (gameMode==4) {
			if (currentColor == 1) {
				yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
			} else if (currentColor == 2) {
				greenPawns.imgDiceColour.setTouchable(Touchable.enabled);
			} else if (currentColor == 3) {
				redPawns.imgDiceColour.setTouchable(Touchable.enabled);
			} else if (currentColor == 4) {
				bluePawns.imgDiceColour.setTouchable(Touchable.enabled);
			}

		}

	}

	/**
	 * Moves a pawn one square per call and calls itself from the action's callback until diceValue
	 * reaches 0. At path 5 with a roll of 3 it moves to indices 5, 6 and 7 of the path list and
	 * ends at path 8. Every square takes a 0.1s squash plus a 0.2s slide. Only the last step runs
	 * the turn logic: safe square, capture, finishing, extra roll or pass.
	 */
	public static void pawansMoveClockWise(final MyImage img) {
		
		// The path list comes from currentColor, not from the pawn, so only pawns of the colour
		// whose turn it is should be passed in.
		if (currentColor == 1){
			current = alPathPositionFirst;
		}
		else if(currentColor == 2){
			current = alPathPositionSecond;
		}
		else if(currentColor == 3){
			current = alPathPositionThird;
		}
		else if(currentColor == 4){
			current = alPathPositionFour;
		}
		
		// At path 57 or more nothing is queued, so the end-of-move handling below does not run
		// either.
		if (img.path<57){
		float x=current.get(img.path).x;
		float y=current.get(img.path).y;
		// The pawn is removed and put back at the z-index it had before it starts moving.
		int mIndex=img.getZIndex();
		img.remove();
		group.addActorAt(mIndex, img);
		img.addAction(Actions.sequence(Actions.scaleTo(1f, 0.85f,0.1f),Actions.moveTo(x,y,0.2f),Actions.run(new Runnable() {
			public void run() {
				if(!LudoMania.isSound)
				LudoMania.pawnmove.setVolume(LudoMania.pawnmove.play(),0.6f);
				img.setScale(Pawns.scalePawns);
				img.path++; 
				diceValue--;
				if (diceValue <= 0) {
					// safe squares: no capture possible
					if(img.path==1 || img.path==9 || img.path==14 || img.path==22 || img.path==27 || img.path==35 || img.path==40 || img.path==48){
						if(diceRealValue<6){
							dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
								
								@Override
								public void run() {
									DiceChanceSelection.changeTurnsPawns();
								}
							})));

							if (playChanceEfect != null) {
								playChanceEfect.setVisible(true);
							}
						}
						else{
							if (playChanceEfect != null) {
								playChanceEfect.setVisible(true);
							}
							// Computer red rolls again by itself after 0.5s, while a player gets
							// their dice and the rolling dice re-enabled.
							if(currentColor==3 && gameMode==1){
								desible();
								imgDiceAnim.setTouchable(Touchable.disabled);
								dummy.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable() {
									
									@Override
									public void run() {
										if(!LudoMania.isSound)
										LudoMania.dice.setVolume(LudoMania.dice.play(), 0.6f);
										diceRotated();
									}
								})));
							}
							else{
								touchEnable();
								imgDiceAnim.setTouchable(Touchable.enabled);
							}
							if (playChanceEfect != null) {
								playChanceEfect.setVisible(true);
							}
						}
						MultiPawns.chakingMultipleOnSamePosFriendEnemy(img);
						img.isSafe=false;
						// Returning here skips the capture and home checks below.
						return;
					}
					// A non-null result is the opposing pawn that was hit. It is sent back along
					// its own path, and the mover keeps the turn when walkBackHome() finishes.
					imgReversePawns=CheckEnemyPosition.collidePawns(img);
					if(imgReversePawns!=null){
						if(!LudoMania.isSound)
						LudoMania.kill.setVolume(LudoMania.kill.play(), 0.5f);
						// The captured pawn is flagged isSafe while it slides back, and
						// walkBackHome clears the flag at the end. No turn change is queued in
						// this branch, so the mover rolls again once the slide ends.
						imgReversePawns.isSafe=true;
						MultiPawns.chakingMultipleOnSamePosFriendEnemy(imgReversePawns);
						// alAntiClockWise is assigned only in pickReturnPath, so that must
						// have run for the captured pawn before this point. A pawn captured at
						// path 10 slides back through indices 9 down to 0.
						walkBackHome(imgReversePawns,alAntiClockWise,imgReversePawns.path-1);
					}
					else{
					// Below 6 the turn passes unless the pawn landed exactly on 57. Reaching home
					// calls resultPannel and grants another roll even on a low number.
					if(diceRealValue<6){
						if (img.path != endPoint) {
							dummy.addAction(Actions.sequence(Actions.delay(0.6f),Actions.run(new Runnable() {
								
								@Override
								public void run() {
									DiceChanceSelection.changeTurnsPawns();
								}
							})));
						} 
						else{
							resultPannel(img);
							// imgReversePawns was just set to null by collidePawns on this path,
							// so this condition reduces to computer red in mode 1.
							if(currentColor==3 && gameMode==1 && imgReversePawns==null){
								dummy.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable() {
									
									@Override
									public void run() {
										imgDiceAnim.setTouchable(Touchable.disabled);
										desible();
										if(!LudoMania.isSound)
										LudoMania.dice.setVolume(LudoMania.dice.play(), 0.6f);
										diceRotated();
									}
								})));
							}
							else{
								touchEnable();
							}
							imgDiceAnim.setTouchable(Touchable.enabled);
						}
						img.isSafe=false;
						MultiPawns.chakingMultipleOnSamePosFriendEnemy(img);
					}
					else {
						// A 6 always gives the same colour another roll, after resultPannel if the
						// pawn reached home.
						if (img.path >= endPoint) {
							resultPannel(img);
						} 
							if(currentColor==3 && gameMode==1 && imgReversePawns==null){
								dummy.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable() {
									
									@Override
									public void run() {
										imgDiceAnim.setTouchable(Touchable.disabled);
										desible();
										diceRotated();
										if(!LudoMania.isSound)
										LudoMania.dice.setVolume(LudoMania.dice.play(), 0.6f);
									}
								})));
							}
							else{
								touchEnable();
							}
							imgDiceAnim.setTouchable(Touchable.enabled);
						if (playChanceEfect != null) {
							playChanceEfect.setVisible(true);
						}
						img.isSafe=false;
						MultiPawns.chakingMultipleOnSamePosFriendEnemy(img);
					}
				}}
				else {
					pawansMoveClockWise(img);
				}
			}
		})));
		}
		
	}



	/**
	 * Parks a finished pawn next to the last square of current at half scale, with an offset taken
	 * from how many pawns of its set are already home. For yellow the x offsets are +2, -5, -12
	 * and -19. The fourth finished pawn opens ResultScreen for that colour. current must still be
	 * the mover's path, as set by pawansMoveClockWise.
	 */
	private static void resultPannel(MyImage img) {
		if(!LudoMania.isSound)
		LudoMania.singlehome.setVolume(LudoMania.singlehome.play(), 0.3f);
		img.addAction(Actions.scaleTo(0.5f, 0.5f));
		if (img.parent.mainId == 1) {
			img.parent.winCounter++;
			if (img.parent.winCounter == 1){
				img.setPosition((current.get(56).x+2), (current.get(56).y-5));
			}
			else if (img.parent.winCounter == 2){
				img.setPosition((current.get(56).x-5), (current.get(56).y-5));
			}
			else if (img.parent.winCounter == 3){
				img.setPosition((current.get(56).x-12), (current.get(56).y-5));
			}
			else{
				img.setPosition((current.get(56).x-19), (current.get(56).y-5));
			}
			
			// Returns right after the screen switch so nothing else runs on this screen.
			if (img.parent.winCounter == 4) {
				((Game) Gdx.app.getApplicationListener())
						.setScreen(new ResultScreen(gameMode, 1));
				return;
			}
		} else if (img.parent.mainId == 2) {
			img.parent.winCounter++;
			if (img.parent.winCounter == 1){
				img.setPosition((current.get(56).x), (current.get(56).y+2));
			}
			else if (img.parent.winCounter == 2){
				img.setPosition((current.get(56).x), (current.get(56).y-7));
			}
			else if (img.parent.winCounter == 3){
				img.setPosition((current.get(56).x), (current.get(56).y-16));
			}
			else{
				img.setPosition((current.get(56).x), (current.get(56).y-25));
			}	
			if (img.parent.winCounter == 4) {
				((Game) Gdx.app.getApplicationListener())
						.setScreen(new ResultScreen(gameMode, 2));
				return;
			}
		} else if (img.parent.mainId == 3) {
			img.parent.winCounter++;
			if (img.parent.winCounter == 1){
				img.setPosition((current.get(56).x-7), (current.get(56).y-10));
			}
			else if (img.parent.winCounter == 2){
				img.setPosition((current.get(56).x), (current.get(56).y-10));
			}
			else if (img.parent.winCounter == 3){
				img.setPosition((current.get(56).x-14), (current.get(56).y-10));
			}
			else{
				img.setPosition((current.get(56).x-21), (current.get(56).y-10));
			}	
			if (img.parent.winCounter == 4) {
				((Game) Gdx.app.getApplicationListener())
						.setScreen(new ResultScreen(gameMode, 3));
				return;
			}
		} else {
			img.parent.winCounter++;
			if (img.parent.winCounter == 1){
				img.setPosition((current.get(56).x), (current.get(56).y+2));
			}
			else if (img.parent.winCounter == 2){
				img.setPosition((current.get(56).x), (current.get(56).y-7));
			}
			else if (img.parent.winCounter == 3){
				img.setPosition((current.get(56).x), (current.get(56).y-16));
			}
			else{
				img.setPosition((current.get(56).x), (current.get(56).y-25));
			}	
			if (img.parent.winCounter == 4) {
				((Game) Gdx.app.getApplicationListener())
						.setScreen(new ResultScreen(gameMode, 4));
				return;
			}
		}

	}

	/**
	 * The listed values cover every integer from 1 to 56, so this is true exactly for 1..56 and
	 * false for -1, 0 and 57 or more.
	 */
	public static boolean isOnSpacialPath(MyImage img) {
		return img.path==1 || img.path==9 || img.path==14 || img.path==22 || img.path==27 || img.path==35 || img.path==40 || img.path==48
				|| img.path==2 ||img.path==3 ||img.path==4 ||img.path==5 ||img.path==6 ||img.path==7 ||img.path==8
				|| img.path==10 ||img.path==11 ||img.path==12 ||img.path==13
				|| img.path==15 ||img.path==16 ||img.path==17 ||img.path==18 ||img.path==19 ||img.path==20 ||img.path==21
				|| img.path==23 ||img.path==24 ||img.path==25 ||img.path==26
				|| img.path==28 ||img.path==29 ||img.path==30 ||img.path==31 ||img.path==32 ||img.path==33 ||img.path==34
				|| img.path==36 ||img.path==37 ||img.path==38 ||img.path==39
				|| img.path==41 ||img.path==42 ||img.path==43 ||img.path==44 ||img.path==45 ||img.path==46 ||img.path==47
				|| img.path==49 ||img.path==50 ||img.path==51 ||img.path==52 ||img.path==53 ||img.path==54 ||img.path==55 || img.path==56;

	}

	/**
	 * Must run before a capture so that alAntiClockWise holds the captured pawn's path. A mainId
	 * outside 1 to 4 leaves the previous list in place.
	 */
	public static void pickReturnPath(MyImage img) {
		if (img.parent.mainId == 1)
			alAntiClockWise = alPathPositionFirst;
		else if (img.parent.mainId == 2)
			alAntiClockWise = alPathPositionSecond;
		
		else if(img.parent.mainId ==3)
			alAntiClockWise = alPathPositionThird;
		
		else if(img.parent.mainId == 4)
			alAntiClockWise = alPathPositionFour;
	}

	/**
	 * Slides the pawn backward one index per 0.05s action, calling itself with index-1. A pawn at
	 * path 10 passes indices 9 to 0 in 0.5s and then glides to its base spot over 0.5s. A negative
	 * start index does nothing. The final reset acts on imgReversePawns, which the capture code
	 * passes in as img.
	 */
	private static void walkBackHome(final MyImage img,final ArrayList<Vector2> positions,final int index) {
		if(index<0)
			return;
		img.addAction(Actions.sequence(Actions.moveTo(positions.get(index).x, positions.get(index).y,0.05f),Actions.run(new Runnable() {
	
			@Override
			public void run() {
				if((index-1)>=0)
				walkBackHome(img,positions,index-1);
				else if(index>=0){
					Vector2 v=img.parent.getDrawDefult();
					imgReversePawns.addAction(Actions.moveTo(v.x, v.y, 0.5f));
					imgReversePawns.path=-1;
					imgReversePawns.isSafe=false;
					img.setScale(Pawns.scalePawns);
					// With no pawn of that colour left active, its next roll falls back to the 4
					// to 6 range in diceRotated.
					if(Pawns.checkChildActive(img.parent)==0)
						img.parent.isParentActive =false;
					// currentColor is unchanged, so re-enabling the dice lets the capturing colour
					// roll again.
					imgDiceAnim.setTouchable(Touchable.enabled);
					touchEnable();
					
					if (playChanceEfect != null) {
						playChanceEfect.setVisible(true);
					}
					// Computer red re-rolls by itself 0.5s after the captured pawn is back at
					// base.
					if(currentColor==3 && gameMode==1){
						dummy.addAction(Actions.sequence(Actions.delay(0.5f),Actions.run(new Runnable() {
							
							@Override
							public void run() {
								diceRotated();
								if(!LudoMania.isSound)
									LudoMania.dice.setVolume(LudoMania.dice.play(), 0.6f);
							}
						})));
					}
				}
			}
		})));
		
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(67/255f, 76/255f, 79/255f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Drawing happens before act, so each frame shows the state from before this frame's
		// actions advance.
		stage.draw();
		stage.act();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		// The camera center is fixed at (240, 400) after every viewport update.
		stage.getCamera().position.x=240;
		stage.getCamera().position.y=400;

		stage.getCamera().update();
	}

	@Override
	public void dispose() {
		// hide calls this too, so the stage is released whenever the screen is left.
		stage.dispose();

	}



	@Override
	public void hide() {
		// show() builds a fresh stage each time, so a later game screen is unaffected.
		dispose();
	}


	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Puts the turn state back and cancels pending dummy actions, so a queued turn change cannot
	 * fire after the reset. dummy must already exist, so show has to have run.
	 */
	static void reset() {
		
		currentColor = 1; //  1 --- yellow
		diceRealValue=0;
		diceValue=0;
		isPlay1stTime=false;
		if(dummy.getActions().size>0){
			dummy.clearActions();
		}
	}
	
	/**
	 * Four dice bases sit at the corners. Modes 1 and 2 hide two of them, leaving left-bottom and
	 * right-up. Mode 3 hides right-bottom, and mode 4 shows all four.
	 */
	private void setUpBoard(int mode) {
			
			Image diceBaseLeftbottom=new Image(LoadAssets.diceBase);
			Image diceBaseLeftup=new Image(LoadAssets.diceBase);
			Image diceBaseRightup=new Image(LoadAssets.diceBase);
			Image diceBaseRightBottom = new Image(LoadAssets.diceBase);
		
			diceBaseLeftbottom.setPosition(50, 90);
			diceBaseLeftup.setPosition(50, 680);
			diceBaseRightup.setPosition(330, 680);
			diceBaseRightBottom.setPosition(330, 90);
		
		stage.addActor(diceBaseLeftbottom);
		stage.addActor(diceBaseLeftup);
		stage.addActor(diceBaseRightup);
		stage.addActor(diceBaseRightBottom);
		
		
			if(mode==1 || mode==2){
				
				diceBaseLeftup.setVisible(false);
				diceBaseRightBottom.setVisible(false);
			}
			else if(mode==3){
				diceBaseRightBottom.setVisible(false);
			}

		
			
		// Both buttons sit at the same spot and only one is visible at a time. Each tap toggles
		// the sound through toggleSound and swaps which button is shown.
		final Group soundOn = new MyButton(LoadAssets.buttonTexture, "SOUND ON",192, 750, 100, 40, LudoMania.buttonStyle, 0.4f);
		stage.addActor(soundOn);
		final Group soundOff = new MyButton(LoadAssets.buttonTexture, "SOUND OFF",192, 750, 100, 40, LudoMania.buttonStyle, 0.4f);
		stage.addActor(soundOff);
		// The initial visible button depends only on LudoMania.isSound at the time the screen is
		// built.
		if(LudoMania.isSound){
			soundOn.setVisible(true);
			soundOff.setVisible(false);
		}
		else{
			soundOn.setVisible(false);
			soundOff.setVisible(true);
		}
		
		soundOn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The listener returns false, so the touch is not reported as handled.
				LudoMania.toggleSound();
				soundOn.setVisible(false);
				soundOff.setVisible(true);
				return false;
			}});
		
		soundOff.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The listener returns false, so the touch is not reported as handled.
				LudoMania.toggleSound();
				soundOn.setVisible(true);
				soundOff.setVisible(false);
				return false;
			}});
		
	}

}
