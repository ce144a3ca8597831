/*
 * Runs a 10×10 block-placing puzzle as a libGDX screen. Three shapes wait in a tray, the player
 * drags one onto the board, and completed rows and columns are cleared for points until no
 * remaining shape fits anywhere. Touches go first to a GestureDetector, whose tap handler turns a
 * shape, and then to the stage listener, whose down, drag and up handlers pick, move and drop it.
 * While dragging, checkFit and shapeFitsAt find a fit; on release, placeShape, clearFullLines
 * (with clearFullColumns) and is_GameOver run in that order. Shape groups and their 0/1 matrices
 * are static fields shared with GenerateShape, and the grabbed shape's matrix is copied into
 * traverseI and traverseJ on touch down, so every later fit and placement reads that shape. When
 * play ends, the filled cells switch to a frozen texture one by one and ResultScreen is shown.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.tetris;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.free.game.ludo.ludochampion.ludosuperstar.GameConstant;
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;
import com.free.game.ludo.ludochampion.ludosuperstar.LudoMania;
import com.free.game.ludo.ludochampion.ludosuperstar.Pannel;

import java.util.ArrayList;

/**
 * Holds the board state and three stages drawn in layers: stageBasic for the background, board and
 * score labels, stage for the shadow, placed blocks and tray shapes, and stageAnim for crack
 * pieces.
 */
public class GamePlay implements Screen, GestureDetector.GestureListener
{
	/**
	 * The shape group that last passed checkFit; touchup hands it to placeShape on release.
	 */
	private Group blockGroup;
	/**
	 * Translucent copy of the dragged shape's cells, built and positioned by checkShadow; touch
	 * down parks it at y -200, below the visible world.
	 */
	private Group shadowGroup;
	/**
	 * Both are set to row_colSize in show, so the board is square and the loops may use either
	 * bound.
	 */
	private int col;
	private int rows;

	/**
	 * Indexed [row][column], with row 0 drawn at the top of the board; 0 means empty and
	 * placeShape writes 1 for a filled cell.
	 */
	private int[][] board_Matrix;
	/**
	 * Tray shapes not yet placed in the current batch; placeShape decrements it and touchup deals
	 * a new batch of three when it reaches 0.
	 */
	private int shape_left;
	/**
	 * Actor hit on touch down, one of the named boxes or shapes; its name decides which tray slot
	 * the drag, tap and release act on until the next touch down.
	 */
	private Actor actor;
	/**
	 * shape_touch marks a grabbed tray piece, isBlockExist holds the latest checkFit result,
	 * is_drag is set once the piece has moved, and isFinish and is_gameOver stop play after the
	 * final check.
	 */
	private boolean shape_touch,isBlockExist,isFinish,is_drag,is_gameOver;
	static Stage stage;
	private Stage stageAnim,stageBasic;
	/**
	 * Board layout in the 480×800 world: row 0's block images have their lower edge at y 800 -
	 * top_gap = 635, columns start at x = left_gap, and square_gap is the spacing between cells (0
	 * here).
	 */
	private float top_gap,left_gap,square_gap;
	private Label label_score1,bestScore;
	private int score,best_score;
	/**
	 * Tray slot images, named so touchDown can tell which slot was pressed.
	 */
	static Image box1,box2,box3;
	private Group matrixBlockGroup;
	/**
	 * traverseJ is the 0/1 matrix of the grabbed shape and traverseI its row count; both are
	 * copied on touch down and read by shapeFitsAt and placeShape.
	 */
	private int traverseI,traverseJ[][];
	/**
	 * Touch-down y; the drag handler only moves the shape once the finger is above this point.
	 */
	private float downY;
	/**
	 * Placed-block images collected by freezeBoard, then restyled in list order, with count as the
	 * running index.
	 */
	private ArrayList<Image>blocksToFreeze= new ArrayList<Image>();
	private int count=0;
	/**
	 * Centre y of the tray; the slot centres are at x 82.5, 242.5 and 402.5, which are 160 apart.
	 */
	private  float  blockNewPosition=150;
	private  float shapeForward  = 60;
	private   int row_colSize=10;
	/**
	 * Keys ""+row+col of the cells cleared by the last placement. Both indices are below 10, so
	 * each key has two digits and is unique; for example, row 3 and column 7 give "37". The same
	 * keys tag block images as user objects.
	 */
	private ArrayList<String>clearedCells= new ArrayList<String>();
	/**
	 * Fit anchor from shapeFitsAt: fitRow is the lowest board row and fitCol the leftmost column; -1 means
	 * none.
	 */
	private int fitRow=-1,fitCol=-1;
	/**
	 * Builds new stages, an empty board, the tray and the labels on each call, deals the first
	 * three shapes and wires input. The score starts at 0, and the best score is loaded from
	 * storage.
	 */
	@Override
	public void show()
	{
		shape_left=0;
		col =rows=row_colSize;
		top_gap=165;
		left_gap=20;
		square_gap=0;
		score=0;
		Group board = new Group();
		shadowGroup= new Group();
		stage=new Stage(new ExtendViewport(480,800));
		stageAnim=new Stage(new ExtendViewport(480,800));
		stageBasic=new Stage(new ExtendViewport(480,800));
		// shadowGroup is added before matrixBlockGroup, so placed blocks draw over the shadow, and
		// shapes added later draw over both.
		stage.addActor(shadowGroup);
		matrixBlockGroup = new Group();
		stage.addActor(matrixBlockGroup);
		box1=new Image(LoadAssets.box);
		box1.setSize(145,145);
		box1.setOrigin(box1.getWidth()/2,box1.getHeight()/2);
		box1.setName("box1");
		// Each 145×145 box is centred on its slot; for box1, x = 82.5 - 72.5 = 10 and y = 150 -
		// 72.5 = 77.5.
		box1.setPosition(82.5f-box1.getWidth()/2f,blockNewPosition-box1.getHeight()/2f);
		box1.setTouchable(Touchable.enabled);

		box2=new Image(LoadAssets.box);
		box2.setSize(145,145);
		box2.setOrigin(box2.getWidth()/2,box2.getHeight()/2);
		box2.setName("box2");
		box2.setPosition(242.5f-box2.getWidth()/2f,blockNewPosition-box2.getHeight()/2f);
		box2.setTouchable(Touchable.enabled);

		box3=new Image(LoadAssets.box);
		box3.setSize(145,145);
		box3.setOrigin(box3.getWidth()/2,box3.getHeight()/2);
		box3.setName("box3");
		box3.setPosition(402.5f-box3.getWidth()/2f,blockNewPosition-box3.getHeight()/2f);
		box3.setTouchable(Touchable.enabled);

		int matrix[] = {rows,col};
		board_Matrix = new int[matrix[0]][matrix[1]];

		Image boardImage=new Image(LoadAssets.gameBoard);
		boardImage.setPosition(left_gap-10,230);
		stageBasic.addActor(boardImage);
		board.setName("board");

		board.setTouchable(Touchable.disabled);
		stageBasic.addActor(board);

		// pick_Random fills the three GenerateShape slots, and shapeComming then slides them into
		// the tray.
		GenerateShape generateShape = new GenerateShape();
		generateShape.pick_Random();
		shape_left=3;
		shapeComming();

		Image shola=new Image(LoadAssets.sholoPannel);
		shola.setPosition(240-shola.getWidth()/2,800-shola.getHeight());
		stageBasic.addActor(shola);

		Image scoreImage=new Image(LoadAssets.scoreTexture);
		scoreImage.setPosition(240-scoreImage.getWidth()/2,700);
		stageBasic.addActor(scoreImage);

		Label.LabelStyle labelStyle= new Label.LabelStyle();
		labelStyle.font=LoadAssets.font;
		label_score1=new Label(""+this.score, labelStyle);
		// Right-aligns the score at x 120 by subtracting the label width; bestScore below is
		// centred at x 240*1.44 = 345.6.
		label_score1.setPosition(120-label_score1.getWidth(),727);
		stageBasic.addActor(label_score1);

		// hide writes this value back when the screen is left.
		best_score= LudoMania.wood_getData();
		bestScore = new Label(String.valueOf(best_score),labelStyle);
		bestScore.setPosition(240*1.44f-bestScore.getWidth()/2,727);
		stageBasic.addActor(bestScore);

		Image rect=new Image(LoadAssets.sholoRect);
		rect.setSize(480,120.00001f);
		rect.setPosition(0,120-25);
		stageBasic.addActor(rect);

		// The gesture detector sits ahead of the stage, so tap runs before the stage's touchUp.
		// Its listener methods here return false, so the stage also receives the touches.
		InputMultiplexer multiplexer=new InputMultiplexer();
		multiplexer.addProcessor(new GestureDetector(this));
		multiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(multiplexer);
		// Catching the back key lets the Android back button reach the stage's keyDown instead of
		// closing the app.
		Gdx.input.setCatchBackKey(true);
		stage.addListener(new ClickListener(){

			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// Back or Escape passes the stage to Pannel.QuitGroup and consumes the key.
				if (Input.Keys.BACK==keycode||Input.Keys.ESCAPE==keycode)
				{
					Pannel.QuitGroup(stage);
					return true;
				}
				return false;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				shadowGroup.setPosition(0,-200);
				// Only the first finger selects a piece; other pointers are consumed and ignored.
				if(pointer!=0)
					return true;
				if(!isFinish)
				{
					downY = y;
					actor = stage.hit(x, y, true);
					// Accepts a box or a shape only while its slot still holds a shape, since
					// placed shapes leave their slot null.
					if (actor != null && actor.getName() != null && (actor.getName().equals("box1")&&GenerateShape.shape1 != null || actor.getName().equals("box2")&&GenerateShape.shape2 != null || actor.getName().equals("box3")&&GenerateShape.shape3 != null || actor.getName().equals("shape1")&&GenerateShape.shape1 != null || actor.getName().equals("shape2")&&GenerateShape.shape2 != null || actor.getName().equals("shape3")&&GenerateShape.shape3 != null))
					{
						is_drag=false;
						// The grabbed shape's matrix goes into traverseI and traverseJ, and its
						// cells grow back to full scale over 0.4 s. Re-adding the group to stage
						// moves it to the end of the child list, so it draws above the rest of
						// that stage.
						if ((actor.getName().equals("shape1") || actor.getName().equals("box1")) && GenerateShape.shape1 != null && GenerateShape.shape1.isTouchable())
						{
							traverseI=GenerateShape.shape1Array.length;
							traverseJ=GenerateShape.shape1Array;
							for (Actor actor:GenerateShape.shape1.getChildren())
							{
								actor.addAction(Actions.scaleTo(1f,1f,0.4f));
							}
							stage.addActor(GenerateShape.shape1);
						}
						else if((actor.getName().equals("shape2") || actor.getName().equals("box2")) && GenerateShape.shape2 != null && GenerateShape.shape2.isTouchable())
						{
							traverseI=GenerateShape.shape2Array.length;
							traverseJ=GenerateShape.shape2Array;
							for (Actor actor:GenerateShape.shape2.getChildren())
							{
								actor.addAction(Actions.scaleTo(1f,1f,0.4f));
							}
							stage.addActor(GenerateShape.shape2);
						}
						else if((actor.getName().equals("shape3") || actor.getName().equals("box3")) && GenerateShape.shape3 != null && GenerateShape.shape3.isTouchable())
						{
							traverseI=GenerateShape.shape3Array.length;
							traverseJ=GenerateShape.shape3Array;
							for (Actor actor:GenerateShape.shape3.getChildren())
							{
								actor.addAction(Actions.scaleTo(1f,1f,0.4f));
							}
							stage.addActor(GenerateShape.shape3);
						}
						shape_touch=true;
					}
				}
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Each drag step removes any crack pieces still on stageAnim.
				stageAnim.clear();
				if(!isFinish) {
					if(shape_touch && y > downY)
					{
						// Moves the shape only while the finger x is between 0 and 480 minus (half
						// the shape width less one cell), and y is above the tray strip at 120
						// (140 for the third slot) and below 800 minus half the shape height.
						if (actor != null && GenerateShape.shape1 != null && GenerateShape.shape1.isTouchable() && (actor.getName().equals("box1")||actor.getName().equals("shape1")) && x > 0 && x < 480 - (GenerateShape.shape1.getWidth() / 2f - GameConstant.BLOCK_HW) && y > 120 && y < 800 - GenerateShape.shape1.getHeight() / 2f) {
							GenerateShape.shape1.setScale(1);
							// The shape is held shapeForward (60) units above the finger, and
							// checkFit gets the same offset so the fit matches where the shape is
							// drawn.
							GenerateShape.shape1.setPosition(x - GenerateShape.shape1.getWidth() / 2f, shapeForward + y);
							checkFit(x, y + shapeForward,GenerateShape.shape1);
							checkShadow(GenerateShape.shape1);
						}
						else if (actor != null && GenerateShape.shape2 != null && GenerateShape.shape2.isTouchable() && (actor.getName().equals("box2")||actor.getName().equals("shape2"))&& x > 0 && x < 480 - (GenerateShape.shape2.getWidth() / 2f - GameConstant.BLOCK_HW) && y > 120 && y < 800 - GenerateShape.shape2.getHeight() / 2f) {
							GenerateShape.shape2.setScale(1);
							GenerateShape.shape2.setPosition(x - GenerateShape.shape2.getWidth() / 2f, shapeForward + y);
							checkFit(x, y+ shapeForward,GenerateShape.shape2);
							checkShadow(GenerateShape.shape2);
						}
						else if (actor != null && GenerateShape.shape3 != null && GenerateShape.shape3.isTouchable()  && (actor.getName().equals("box3")||actor.getName().equals("shape3"))&& x > 0 && x < 480 - (GenerateShape.shape3.getWidth() / 2f - GameConstant.BLOCK_HW) && y > 120+20 && y < 800 - GenerateShape.shape3.getHeight() / 2f) {
							GenerateShape.shape3.setScale(1);
							GenerateShape.shape3.setPosition(x - GenerateShape.shape3.getWidth() / 2f, shapeForward + y);
							checkFit(x, y + shapeForward,GenerateShape.shape3);
							checkShadow(GenerateShape.shape3);
						}
						// Any upward move counts as a drag, inside the bounds or not, so tap will
						// not turn the shape during this touch.
						is_drag=true;
					}
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!isFinish)
					touchup();
			}
		});
	}

	/**
	 * Finishes a touch on a tray piece. If the last checkFit succeeded, the piece is dropped at
	 * the recorded fit; otherwise it slides back to its slot. The game-over check runs in both
	 * cases. Does nothing unless shape_touch is still set, and tap clears it after turning a
	 * shape.
	 */
	private void touchup() {
		if(shape_touch) {
			if (actor != null && (actor.getName().equals("box1") || actor.getName().equals("shape1"))) {
				GenerateShape.shadow.clear();
				GenerateShape.shadow.remove();
			} else if (actor != null && (actor.getName().equals("box2") || actor.getName().equals("shape2"))) {
				GenerateShape.shadow.clear();
				GenerateShape.shadow.remove();
			} else if (actor != null && (actor.getName().equals("box3") || actor.getName().equals("shape3"))) {
				GenerateShape.shadow.clear();
				GenerateShape.shadow.remove();
			}
				// Places the piece at the anchor from the last drag step; placeShape skips the
				// write when that anchor is -1.
				if (isBlockExist) {
					placeShape(fitRow,fitCol,blockGroup);//row,col,grp
					fitRow=-1;
					fitCol=-1;
					clearFullLines();
					// A new batch is dealt only after all three shapes are placed, and never after
					// game over.
					if (shape_left == 0 && !is_gameOver) {
						shape_left = 3;
						GenerateShape generateShape = new GenerateShape();
						generateShape.pick_Random();
						shapeComming();
					}
					shape_touch = false;
					shadowGroup.clear();
				} else {
					shadowGroup.clear();
					fitRow=-1;
					fitCol=-1;
					// The shape glides back to its slot centre over 0.4 s and is then passed by
					// name to GenerateShape.creating_Nshape.
					if (actor != null && actor.getName() != null) {
						shadowGroup.clear();
						switch (actor.getName()) {
							case "box1":
							case "shape1":
								float moveToXBox1 = 82.5f - GenerateShape.shape1.getWidth() / 2f;
								GenerateShape.shape1.addAction(Actions.sequence(Actions.moveTo(moveToXBox1, blockNewPosition - GenerateShape.shape1.getHeight() / 2f, 0.4f), Actions.run(new Runnable() {
									@Override
									public void run() {
										GenerateShape.creating_Nshape("shape1");
									}
								})));
								break;

							case "box2":
							case "shape2":
								float moveToXBox2 = 242.5f - GenerateShape.shape2.getWidth() / 2f;
								GenerateShape.shape2.addAction(Actions.sequence(Actions.moveTo(moveToXBox2, blockNewPosition - GenerateShape.shape2.getHeight() / 2f, 0.4f), Actions.run(new Runnable() {
									@Override
									public void run() {
										GenerateShape.creating_Nshape("shape2");
									}
								})));
								break;

							case "box3":
							case "shape3":
								float moveToXBox3 = 402.5f - GenerateShape.shape3.getWidth() / 2f;
								GenerateShape.shape3.addAction(Actions.sequence(Actions.moveTo(moveToXBox3, blockNewPosition - GenerateShape.shape3.getHeight() / 2f, 0.4f), Actions.run(new Runnable() {
									@Override
									public void run() {
										GenerateShape.creating_Nshape("shape3");
									}
								})));
								break;
						}
					}
					shape_touch = false;
					fitRow=-1;
					fitCol=-1;
				}
			// Runs after every release of a grabbed piece, after any new batch was dealt, so the
			// check sees the current tray.
			is_GameOver();
		}
	}

	/**
	 * Probes the board at the dragged shape's lower-left corner; x is the finger position and y
	 * already includes shapeForward. A fit stores the group for touchup and shows the shadow, and
	 * a miss hides it. isBlockExist stays false while no shape is grabbed.
	 */
	private void checkFit(float x, float y, Group blockGroup) {
		isBlockExist=false;
		if(!shape_touch)
			return;
		// BLOCK_HW/row_colSize is integer division, so the probe point is shifted 4 units right and up
		// from the shape's bottom-left corner.
		if (shapeFitsAt((x - blockGroup.getWidth() / 2f) + GameConstant.BLOCK_HW/row_colSize,(y) + GameConstant.BLOCK_HW/row_colSize,blockGroup))
		{
			shadowGroup.setVisible(true);
			isBlockExist=true;
			this.blockGroup=blockGroup;
		} else {
			shadowGroup.setVisible(false);
			isBlockExist=false;
		}
	}

	/**
	 * Turns the grabbed shape by a quarter turn when the touch ended without a drag. This runs
	 * before the stage's touchUp, and it returns false so the stage still handles the event.
	 */
	@Override
	public boolean tap(float x, float y, int count, int button) {
		stageAnim.clear();
		if(!isFinish) {
			Group blockGroup=null;
			if(shape_touch) {
				if (actor != null) {
					switch (actor.getName()) {
						case "box1":
						case "shape1":
							blockGroup = GenerateShape.shape1;
							break;

						case "box2":
						case "shape2":
							blockGroup = GenerateShape.shape2;
							break;

						case "box3":
						case "shape3":
							blockGroup = GenerateShape.shape3;
							break;
					}
				}

			}
			if(blockGroup != null)
				if(shape_touch && actor != null) {
					blockGroup.setScale(.5f);
					// Re-adding the boxes puts them at the end of stage's children, above the
					// shapes, so a later stage.hit over a slot can return the box; touchDown
					// accepts the box the same as the shape.
					stage.addActor(box1);
					stage.addActor(box2);
					stage.addActor(box3);
					if(!is_drag)
					{
						for (Actor actor : blockGroup.getChildren()) {
							actor.addAction(Actions.scaleTo(1f, 1f, 0.4f));
						}
						// Single cells are not turned. The group rotates -90 degrees over 0.2 s,
						// and rotate_Matrix runs only after the turn ends.
						if((blockGroup.getName().equals("shape1") && GenerateShape.shape1Array.length>1 || (blockGroup.getName().equals("shape1") && GenerateShape.shape1Array[0].length>1)) && (GenerateShape.shape1 != null && GenerateShape.shape1.isTouchable()))

						{
							for (Actor actor : blockGroup.getChildren()) {
								// MathUtils.random(2) returns 0, 1 or 2, so each cell turns -90
								// with a chance of one in three and +90 otherwise.
								actor.addAction(Actions.rotateBy(MathUtils.random(2) == 1 ? -90f : 90f, 0.2f));
							}
							blockGroup.addAction(Actions.sequence(Actions.rotateBy(-90f, 0.2f), Actions.run(new Runnable() {
								@Override
								public void run() {
									GenerateShape.rotate_Matrix(GenerateShape.shape1Array,"shape1");
								}
							})));
						}
						else	if(((blockGroup.getName().equals("shape2") && GenerateShape.shape2Array.length>1)|| (blockGroup.getName().equals("shape2") && GenerateShape.shape2Array[0].length>1)) && (GenerateShape.shape2 != null && GenerateShape.shape2.isTouchable()))

						{
							for (Actor actor : blockGroup.getChildren()) {
								actor.addAction(Actions.rotateBy(MathUtils.random(2) == 1 ? -90f : 90f, 0.2f));
							}
							blockGroup.addAction(Actions.sequence(Actions.rotateBy(-90f, 0.2f), Actions.run(new Runnable() {
								@Override
								public void run() {
									GenerateShape.rotate_Matrix(GenerateShape.shape2Array,"shape2");
								}
							})));
						}
						else if(((blockGroup.getName().equals("shape3") && GenerateShape.shape3Array.length>1) || (blockGroup.getName().equals("shape3") && GenerateShape.shape3Array[0].length>1))  && (GenerateShape.shape3 != null && GenerateShape.shape3.isTouchable())
								)

						{
							for (Actor actor : blockGroup.getChildren()) {
								actor.addAction(Actions.rotateBy(MathUtils.random(2) == 1 ? -90f : 90f, 0.2f));
							}
							blockGroup.addAction(Actions.sequence(Actions.rotateBy(-90f, 0.2f), Actions.run(new Runnable() {
								@Override
								public void run() {
									GenerateShape.rotate_Matrix(GenerateShape.shape3Array,"shape3");
								}
							})));
						}
						// Clearing shape_touch keeps the stage's touchUp from dropping or
						// returning the turned shape.
						shape_touch=false;
					}
				}
		}
		return false;
	}

	/**
	 * Clears each column whose ten cells are filled or were already cleared by a row. Each newly
	 * cleared cell adds one point and spawns four crack pieces. Afterwards the placed blocks are
	 * redrawn from board_Matrix. Relies on clearFullLines having filled clearedCells first.
	 */
	private void clearFullColumns() {
		float x, y;
		for (int j = 0; j < rows; j++)
		{
			// Walks down column j from row 0 and breaks at the first open cell, so reaching row
			// col-1 means the column is full.
			for(int i=0;i<col;i++)
			{
				if(board_Matrix[i][j] >0 || clearedCells.contains(""+i+j) ) {
					if(i==col-1) {
						for(int k=0;k<col;k++) {
							// cells already cleared with a full row were counted there
							if(!clearedCells.contains(""+k+j)) {
								clearedCells.add("" + k + j);
								score++;
								board_Matrix[k][j] = 0;
								x = left_gap + ((j - 1) * GameConstant.BLOCK_HW) + 15;
								y = 800 - top_gap - (k * GameConstant.BLOCK_HW);
								// Spawns four pieces at offsets (50,50), (100,50), (50,0) and
								// (100,0) from the cell point: even m adds 50 to x and odd m adds
								// 100, and m below 2 adds 50 to y.
								for (int m = 0; m < 4; m++) {
									float crackX = m % 2 == 0 ? x + 50 : 100 + x;
									float crackY = m < 2 ? 50 + y : y;
									CrackObjectFall crack = new CrackObjectFall(crackX, crackY, LoadAssets.blockTexture);
									stageAnim.addActor(crack);
								}
							}
						}
						label_score1.setPosition(120-label_score1.getWidth(),725);
						label_score1.setText((String.valueOf(this.score)));
							// The best score follows the live score, so its label rises during
							// play.
							if (score > best_score)
								best_score = score;

						bestScore.setText(String.valueOf(best_score));
					}
				}
				else
					break;
			}
		}
		// Rebuilds every placed-block image from the matrix, each tagged with its "rowcol" key so
		// freezeBoard can find it.
		matrixBlockGroup.clear();
		for (int k = 0; k < row_colSize; k++)
		{
			for (int l = 0; l < row_colSize; l++) {
				if (board_Matrix[k][l] != 0) {
					Image block = new Image(LoadAssets.block);
					block.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
					block.setOrigin(block.getWidth() / 2f, block.getHeight() / 2f);
					block.setPosition(left_gap+(l * GameConstant.BLOCK_HW) +l*square_gap, 800 - (top_gap + (k * GameConstant.BLOCK_HW) + k*square_gap));
					block.setUserObject("" + k + l);
					matrixBlockGroup.addActor(block);
				}
			}
		}
	}


	/**
	 * Clears full rows and then full columns, scoring one point per cell. A full row crossed by a
	 * full column gives 10 + 9 = 19 points, because the shared cell is counted once. It then
	 * removes tagged images, rebuilds the blocks and sets LudoMania.shapeAdding by score band.
	 */
	private void clearFullLines() {
		float x, y;
		// clearedCells holds only the cells cleared by the current placement.
		if(clearedCells.size()>0)
			clearedCells.clear();
		// Each row scan breaks at the first empty cell, so only a row filled up to column col-1 is
		// cleared.
		for (int i = 0; i < rows; i++)
		{
			for(int j=0;j<col;j++)
			{
				if(board_Matrix[i][j] >0|| clearedCells.contains(""+i+j)) {
					if(j==col-1) {
						for(int k=0;k<col;k++) {
							if(!clearedCells.contains(""+i+j))
								clearedCells.add(""+i+k);
							x = left_gap + (k * GameConstant.BLOCK_HW);
							y = 800 - top_gap - (i * GameConstant.BLOCK_HW);
							for (int m = 0; m < 4; m++) {
								float crackX = m % 2 == 0 ? x + 50 : 100 + x;
								float crackY = m < 2 ? 50 + y : y;
								CrackObjectFall crack = new CrackObjectFall(crackX, crackY, LoadAssets.blockTexture);
								stageAnim.addActor(crack);
							}
							score++;
							board_Matrix[i][k] = 0;
						}
						label_score1.setText(String.valueOf(this.score));
						label_score1.setPosition(120-label_score1.getWidth(),725);

						if (score> best_score)
							best_score = score;

						bestScore.setText(String.valueOf(best_score));
					}
				}
				else
					break;
			}
		}
		// Runs after the row pass and shares clearedCells: cells zeroed by a full row still count as
		// filled here, so a column crossing a cleared row can still clear.
		clearFullColumns();
		// For each cleared key, removes the first Image among stage's direct children whose user
		// object equals that key.
		if(clearedCells.size()>0) {
			for(int i=0;i<clearedCells.size();i++)
			{
				String string=clearedCells.get(i);
				Array<Actor> actors= stage.getActors();
				for(int j=0;j<actors.size;j++)
				{
					if(actors.get(j)!=null &&  actors.get(j).getUserObject()!=null)
					{
						if(actors.get(j)!=null && actors.get(j) instanceof Image) {
							if (actors.get(j).getUserObject() != null && actors.get(j).getUserObject().equals(string)) {
								actors.get(j).remove();
								break;
							}
						}
					}
				}
			}
		}
		matrixBlockGroup.clear();
		for (int k = 0; k < row_colSize; k++)
		{
			for (int l = 0; l < row_colSize; l++) {
				if (board_Matrix[k][l] != 0) {
					Image block = new Image(LoadAssets.block);
					block.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
					block.setOrigin(block.getWidth() / 2f, block.getHeight() / 2f);
					block.setPosition(left_gap+(l * GameConstant.BLOCK_HW) +l*square_gap, 800 - (top_gap + (k * GameConstant.BLOCK_HW) +k*square_gap));
					block.setUserObject("" + k + l);
					matrixBlockGroup.addActor(block);
				}
			}
		}
			// The value rises with the score: below 500 gives 14, 750 gives 19, 1200 gives 24, and
			// 1500 or more gives 27.
			if (score < 500)
				LudoMania.shapeAdding = 14;
			else if (score < 1000)
				LudoMania.shapeAdding = 19;
			else if (score < 1500)
				LudoMania.shapeAdding = 24;
			else
				LudoMania.shapeAdding = 27;
	}


	/**
	 * Returns false as soon as any remaining shape fits anywhere. Shapes are not rotated
	 * for this test.
	 */
	private boolean is_GameOver() {
		// Tries every board cell as the anchor for each remaining shape in turn; the first
		// complete fit returns false at once. Only when the anchor at the last row and column is
		// passed without a fit does it call gameFinalOver and return true.
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < col; j++) {
				{
					if (!is_gameOver && GenerateShape.shape1 != null) {
						int max = GenerateShape.shape1Array.length - 1;
						boolean blocked = false;
						// The shape is anchored by its top-left cell at (i,j) and grows downward.
						// This maps shape row 0 to the topmost board row, as shapeFitsAt does.
						for (int i1 = i; i1 <= i + max; i1++) {
							for (int j1 = j; j1 < j + GenerateShape.shape1Array[i1 - i].length; j1++) {
								// A cell passes when it is in bounds and either the board is empty
								// under a shape cell or the shape cell is empty. Passing at the
								// last cell of the last shape row means the whole shape fits.
								if (i1 < rows && j1 < col && board_Matrix[i1][j1] == 0 && GenerateShape.shape1Array[i1 - i][j1 - j] == 1 || (i1 < rows && j1 < col && board_Matrix[i1][j1] >= 0 && GenerateShape.shape1Array[i1 - i][j1 - j] == 0)) {
									if (j1 == j + GenerateShape.shape1Array[i1 - i].length - 1 && (i1 == i + max))
										return false;
								} else if (i1 < rows && j1 < col && board_Matrix[i1][j1] > 0 && GenerateShape.shape1Array[i1 - i][j1 - j] == 1 || (i1 >= rows || j1 >= col)) {
									blocked = true;
									break;
								}
							}
							if (blocked)
							{
								break;
							}
						}
					}

					if (!is_gameOver && GenerateShape.shape2 != null) {

						int max = GenerateShape.shape2Array.length - 1;
						boolean blocked = false;
						for (int i1 = i; i1 <= i + max; i1++) {
							for (int j1 = j; j1 < j + GenerateShape.shape2Array[i1 - i].length; j1++) {
								if (i1 < rows && j1 < col && board_Matrix[i1][j1] == 0 && GenerateShape.shape2Array[i1 - i][j1 - j] == 1 || (i1 < rows && j1 < col && board_Matrix[i1][j1] >= 0 && GenerateShape.shape2Array[i1 - i][j1 - j] == 0)) {
									if (j1 == j + GenerateShape.shape2Array[i1 - i].length - 1 && (i1 == i + max))
										return false;
								} else if (i1 < rows && j1 < col && board_Matrix[i1][j1] > 0 && GenerateShape.shape2Array[i1 - i][j1 - j] == 1 || (i1 >= rows || j1 >= col)) {
									blocked = true;
									break;
								}
							}
							if (blocked) {
								break;
							}
						}
					}

					if (!is_gameOver && GenerateShape.shape3 != null) {
						int max = GenerateShape.shape3Array.length - 1;
						boolean blocked = false;
						for (int i1 = i; i1 <= i + max; i1++)
						{
							for (int j1 = j; j1 < j + GenerateShape.shape3Array[i1 - i].length; j1++)
							{
								if (i1 < rows && j1 < col && board_Matrix[i1][j1] == 0 && GenerateShape.shape3Array[i1 - i][j1 - j] == 1 || (i1 < rows && j1 < col && board_Matrix[i1][j1] >= 0 && GenerateShape.shape3Array[i1 - i][j1 - j] == 0))
								{
									if (j1 == j + GenerateShape.shape3Array[i1 - i].length - 1 && (i1 == i + max))
										return false;
								}
								else if (i1 < rows && j1 < col && board_Matrix[i1][j1] > 0 && GenerateShape.shape3Array[i1 - i][j1 - j] == 1 || (i1 >= rows || j1 >= col))
								{
									blocked = true;
									break;
								}
							}
							if (blocked)
							{
								break;
							}
						}
					}
				}
				if (i == rows - 1 && j == col - 1)
				{
					gameFinalOver();
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Setting isFinish makes the touch handlers ignore input while freezeBoard's animation runs.
	 */
	private void gameFinalOver() {
		freezeBoard();
		is_gameOver=true;
		isFinish=true;
	}

	/**
	 * Collects placed-block images by hitting stage at each cell's lower-left corner, keeping only
	 * Images tagged with that cell's key. It then swaps them one at a time to the frozen texture
	 * every 0.1 s and finally calls transfer. With 30 blocks this takes about 3 s; with none, the
	 * repeat ends at once.
	 */
	private void freezeBoard() {

		float x,y;
		blocksToFreeze.clear();
		for(int i=0;i<row_colSize;i++) {
			for(int j=0;j<row_colSize;j++) {
				x=left_gap+(j * GameConstant.BLOCK_HW) +j*square_gap;
				y=800 - (top_gap + (i * GameConstant.BLOCK_HW) +i*square_gap);
				// Passing false makes hit find the images whatever their touchable setting.
				Actor actor=stage.hit(x,y,false);
				if(actor instanceof Image) {
					if(((Image)actor).getUserObject()!=null && ((Image)actor).getUserObject().toString().equals(""+i+j))
						blocksToFreeze.add((Image)actor);
				}
			}
		}
		count=0;
		stage.addAction(Actions.sequence(Actions.repeat(blocksToFreeze.size(),Actions.sequence(Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				// count advances in list order and the repeat count equals the list size, so the
				// index stays in range.
				blocksToFreeze.get(count).setDrawable(new SpriteDrawable(new Sprite(LoadAssets.imgFrize)));
				count++;
			}
		}),Actions.delay(0.1f))),Actions.delay(0f),Actions.run(new Runnable()
		{
			@Override
			public void run()
			{
				if(best_score < score)
					best_score =score;
				transfer();
			}
		})));
	}

	/**
	 * Writes the shape held in traverseJ into board_Matrix, with its last row on board row i and
	 * its left edge at column j. For example, rows {1,0},{1,0},{1,1} at (5,2) fill (5,2), (5,3),
	 * (4,2) and (3,2). No bounds are checked here, so the anchor must come from shapeFitsAt. A
	 * negative i or j skips the write but still redraws.
	 */
	private void placeShape(int i, int j, Group blockGroup)//row,col,grp
	{
		if(blockGroup != null && j>-1 && i>-1)
		{
			int rowFromBottom=0;
			for (int k = i; k > i - traverseI; k--) {
				for (int m = j; m < j+ traverseJ[traverseI-1-rowFromBottom].length; m++) {
					if (traverseJ[traverseI- rowFromBottom-1][m-j] == 1) {
						board_Matrix[k][m] = 1;
					}
				}
				rowFromBottom++;
			}
			shape_left--;
			blockGroup.remove();
			blockGroup.clearChildren();
			// Stops any pending actions on the grabbed actor's parent, such as a turn or a return
			// slide.
			if(actor != null)
			{
				blockGroup = actor.getParent();
				if(blockGroup == null && actor.getName().equals("shape1"))
					blockGroup = GenerateShape.shape1.getParent();
				else if(blockGroup == null && actor.getName().equals("shape2"))
					blockGroup = GenerateShape.shape2.getParent();
				else if(blockGroup == null && actor.getName().equals("shape3"))
					blockGroup = GenerateShape.shape3.getParent();
				if(blockGroup != null) {
					blockGroup.clearActions();
				}
				// Nulling the slot marks it as used, so touchDown, tap and is_GameOver skip it.
				if(actor.getName().equals("box1") || actor.getName().equals("shape1"))
					GenerateShape.shape1 = null;
				if(actor.getName().equals("box2") || actor.getName().equals("shape2"))
					GenerateShape.shape2 = null;
				if(actor.getName().equals("box3") || actor.getName().equals("shape3"))
					GenerateShape.shape3 = null;
			}
		}
		matrixBlockGroup.clear();
		for (int k = 0; k < row_colSize; k++) {
			for (int l = 0; l < row_colSize; l++) {
				if (board_Matrix[k][l] != 0) {
					Image block = new Image(LoadAssets.block);
					block.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
					block.setOrigin(block.getWidth() / 2f, block.getHeight() / 2f);
					block.setPosition(left_gap+(l * GameConstant.BLOCK_HW) +l*square_gap, 800 - (top_gap + (k * GameConstant.BLOCK_HW) +k*square_gap));
					block.setUserObject("" + k + l);
					matrixBlockGroup.addActor(block);
				}
			}
		}

	}

	/**
	 * Maps the probe point to a board cell and tests the grabbed shape there. With square_gap 0, r
	 * = (int)((635 - cy + BLOCK_HW) / BLOCK_HW), which is the row whose block image spans cy; row
	 * k covers one cell upward from y 635 - k·BLOCK_HW. fitRow and fitCol are set only on success.
	 */
	private boolean shapeFitsAt(float cx, float cy, Group blockGroup) {
		if(blockGroup == null)
			return false;
		int r = (int)((800-(cy+ top_gap+(int)((800-(cy+top_gap))/GameConstant.BLOCK_HW)*square_gap)+GameConstant.BLOCK_HW)/GameConstant.BLOCK_HW);
		int c =  (int)((cx-((int)(cx/GameConstant.BLOCK_HW)*square_gap))/GameConstant.BLOCK_HW);
		// A point outside the board is no fit, and the stored anchor is left unchanged.
		if(r<0 || r>= row_colSize || c<0 || c>=row_colSize) {
			return false;
		}
		// Shape rows are walked bottom-up: the last row of traverseJ lands on board row r and row
		// 0 on r-traverseI+1. placeShape and checkShadow use the same mapping through fitRow and
		// fitCol.
		for(int i=r, x=0;i>r-traverseI;i--,x++)
		{
			for(int k=c;k<c+traverseJ[traverseI-1-x].length;k++)
			{
				// A cell is rejected only when a filled board cell meets a shape cell. Cells past
				// the board edge match neither branch and are passed over, but the success check
				// below needs the last cell in bounds.
				if((i >=0 && k<row_colSize && board_Matrix[i][k]==0 && traverseJ[traverseI-x-1][k-c]==1)
						|| (i>=0 && k<row_colSize && board_Matrix[i][k]>0 && traverseJ[traverseI-x-1][k-c]==0)
						|| (i>=0 && k<row_colSize && board_Matrix[i][k]==0 && traverseJ[traverseI-x-1][k-c]==0)
						)
				{
					// Success is decided at the last cell of shape row 0, which lies on the
					// topmost board row, r-traverseI+1.
					if(k==c+traverseJ[traverseI-x-1].length-1 && i == r-traverseI+1)
					{
						this.fitRow=r;
						this.fitCol=c;
						return true;
					}
				}
				else if((i>=0 && k<row_colSize && board_Matrix[i][k]>0 && traverseJ[traverseI-x-1][k-c]==1))
					return false;

			}
		}
		return false;
	}

	/**
	 * After the shadow is cleared, the first call copies each shape cell as a 75%-opaque block
	 * image with the same size, scale and local position. Later calls move the whole shadow to the
	 * lower-left corner of cell (fitRow, fitCol). Every child of the shape group is cast to Image.
	 */
	private void checkShadow(Group blockTransform)
	{
		if(shadowGroup.getChildren().size == 0) {
			for(int k=0;k<blockTransform.getChildren().size;k++) {
				Image img=(Image) blockTransform.getChildren().get(k);
				Image image=new Image(LoadAssets.block);
				image.setColor(1,1,1,0.75f);
				image.setSize(img.getWidth(), img.getHeight());
				image.setOrigin(img.getWidth() / 2f, img.getHeight() / 2f);
				image.setScale(img.getScaleX(), img.getScaleY());
				image.setPosition(img.getX(),img.getY());
				shadowGroup.addActor(image);
			}
		}
		else {
			shadowGroup.setScale(1f);
			// Placed at the y the board uses for row fitRow, the lowest row of the fit. When there is
			// no fit, checkFit has already hidden it.
			shadowGroup.setPosition(fitCol*GameConstant.BLOCK_HW+fitCol*square_gap+left_gap,(800-(top_gap+square_gap*fitRow+fitRow*GameConstant.BLOCK_HW)));
		}
		}

	/**
	 * Draws stageBasic, then stage, then stageAnim, so crack pieces appear over the shapes and
	 * both appear over the board. The no-argument act uses the frame delta capped at 1/30 s.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2627451f,0.29803923f,0.30980393f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stageBasic.act();
		stageBasic.draw();

		stage.draw();
		stage.act(delta);

		stageAnim.draw();
		stageAnim.act();
	}

	/**
	 * Slides the three new shapes to their slot centres over 0.1, 0.2 and 0.3 s, so they arrive
	 * one after another; all three slots must be filled.
	 */
	private void shapeComming()
	{
		GenerateShape.shape1.addAction(Actions.moveTo(82.5f-GenerateShape.shape1.getWidth()/2f, blockNewPosition-GenerateShape.shape1.getHeight()/2f,0.1f));
		GenerateShape.shape2.addAction(Actions.moveTo(242.5f-GenerateShape.shape2.getWidth()/2f, blockNewPosition-GenerateShape.shape2.getHeight()/2f,0.2f));
		GenerateShape.shape3.addAction(Actions.sequence(Actions.moveTo(402.5f-GenerateShape.shape3.getWidth()/2f, blockNewPosition-GenerateShape.shape3.getHeight()/2f,0.3f),Actions.run(new Runnable() {
			@Override
			public void run() {
			}
		})));

	}

	/**
	 * ExtendViewport can widen the world beyond 480×800, so each camera is re-centred on (240,400)
	 * to keep the layout in the middle.
	 */
	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width,height);
		stage.getCamera().position.x=240;
		stage.getCamera().position.y=400;
		stage.getCamera().update();

		stageAnim.getViewport().update(width,height);
		stageAnim.getCamera().position.x=240;
		stageAnim.getCamera().position.y=400;
		stageAnim.getCamera().update();

		stageBasic.getViewport().update(width,height);
		stageBasic.getCamera().position.x=240;
		stageBasic.getCamera().position.y=400;
		stageBasic.getCamera().update();

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {
		// Saves the best score before the stages are released.
		LudoMania.wood_saveData(best_score);
		// transfer calls setScreen from inside render, which still draws stageAnim after it, so
		// the stages are freed once this frame is over. show makes new ones.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				dispose();
			}
		});
	}

	@Override
	public void dispose() {
		// Clears and disposes all three stages; show creates new ones.
		stage.clear();
		stage.dispose();
		stageAnim.clear();
		stageAnim.dispose();
		stageBasic.clear();
		stageBasic.dispose();
	}

	/**
	 * Called once at the end of freezeBoard. It switches to ResultScreen with the final and best
	 * scores, and setScreen then calls hide on this screen.
	 */
	private void transfer() {
		if(is_gameOver)
		{
			Game game = (Game)Gdx.app.getApplicationListener();
			game.setScreen(new ResultScreen(score,best_score));
			is_gameOver=false;
		}
	}

	/**
	 * These GestureListener methods return false, so the stage keeps receiving the events.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button)
	{
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button)
	{
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY)
	{
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button)
	{
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance)
	{
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2)
	{
		return false;
	}

	@Override
	public void pinchStop()
	{

	}

	@Override
	public boolean longPress(float x, float y)
	{
		return false;
	}
}
