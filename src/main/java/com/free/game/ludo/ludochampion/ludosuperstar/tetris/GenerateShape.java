/*
 * Builds three pieces as scene2d Groups of block images, each laid out from a 0/1 matrix, and
 * places them on GamePlay.stage. pick_Random fills slots 1 to 3 in order. For each slot,
 * genrate_Shape picks a matrix and a bounding size, then create_group turns the matrix into
 * images, places the group and adds it to the stage. The groups and matrices are static, so the
 * static rotate_Matrix and creating_Nshape can later replace a slot's group with a rebuilt one,
 * turned or unturned. Both read the size of the slot's existing group, so pick_Random must have
 * run first.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.tetris;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.free.game.ludo.ludochampion.ludosuperstar.GameConstant;
import com.free.game.ludo.ludochampion.ludosuperstar.LoadAssets;
import com.free.game.ludo.ludochampion.ludosuperstar.LudoMania;

import java.util.Random;

/**
 * Each slot pairs a matrix (shapeNArray) with a group (shapeN) drawn from it; the methods here set
 * the matrix first and then build the group from it.
 */
class GenerateShape {
	/**
	 * rotate_Matrix and creating_Nshape swap these references for new Groups, so code holding an
	 * older reference keeps the removed group.
	 */
	static Group shape1, shape2, shape3;
	/**
	 * Row 0 is the top of the piece and 1 marks a filled cell; rows are drawn bottom-up, so row 0
	 * gets the highest y.
	 */
	static int shape1Array[][], shape2Array[][], shape3Array[][];
	static Group shadow;
	/**
	 * Bounding size of the piece being built, set by genrate_Shape just before it calls
	 * create_group; being instance state, it only carries a size within one pick_Random call.
	 */
	private float shape_width, shape_height;
	/**
	 * Private and never assigned in this class, so it holds 0 and every gap term in the offsets
	 * and sizes adds nothing.
	 */
	static private int square_gap;
	/**
	 * Y coordinate on which rotate_Matrix and creating_Nshape centre the groups they rebuild.
	 */
	private static float newPosition = 150;

	/**
	 * Replaces all three slot groups with fresh empty ones, then fills slots 1 to 3.
	 * Random.nextInt throws if LudoMania.shapeAdding is not positive, and a shape number above 28
	 * matches no case in genrate_Shape, leaving that slot's new group empty and off the stage.
	 */
	void pick_Random() {
		shape1 = new Group();
		shape1.setTouchable(Touchable.enabled);
		shape2 = new Group();
		shape2.setTouchable(Touchable.enabled);
		shape3 = new Group();
		shape3.setTouchable(Touchable.enabled);
		shadow = new Group();
		for (int i = 1; i < 4; i++) {

			int rand = new Random().nextInt(LudoMania.shapeAdding);

			// the first slot always gets shape 9
			if (i == 1) {

				genrate_Shape(9, i);
			} else {
				// rand is 0-based, so +1 maps it onto the case numbers: with shapeAdding 28, rand
				// 0 gives case 1 and rand 27 gives case 28.
				genrate_Shape(rand + 1, i);
			}
		}
	}

	/**
	 * Builds slot key's group from its matrix and the size left in shape_width and shape_height,
	 * so genrate_Shape must set both before calling. The three branches differ only in slot, name
	 * and start position: (510,10), (660,30) and (810,30). A key other than 1 to 3 does nothing.
	 */
	private void create_group(int key) {
		if (key == 1) {

			shape1.setSize(shape_width, shape_height);
			// Centring the origin makes the later half scale shrink the group about its middle
			// rather than its lower-left corner.
			shape1.setOrigin(shape1.getWidth() / 2, shape1.getHeight() / 2);
			shape1.setPosition(510, 10);
			// The name equals the string that rotate_Matrix and creating_Nshape compare shapeNo
			// against.
			shape1.setName("shape1");
			shape1.setTouchable(Touchable.enabled);
			// Cells are walked from the last row and column back to the first; that only sets the
			// order in which images are added, since each position comes from i and j.
			for (int i = shape1Array.length - 1; i >= 0; i--) {
				for (int j = shape1Array[i].length - 1; j >= 0; j--) {

					if (shape1Array[i][j] == 1) {

						// Each block gets a new Sprite built from LoadAssets.block rather than the
						// shared sprite itself.
						Image fill = new Image(new Sprite(LoadAssets.block));
						fill.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
						fill.setOrigin(fill.getWidth() / 2, fill.getHeight() / 2);
						// x steps by column and y by rows counted from the bottom: in the 3-row
						// case 9 matrix, cell (0,0) lands at x 0, y 2*BLOCK_HW and cell (2,2) at x
						// 2*BLOCK_HW, y 0, with square_gap 0.
						fill.setPosition((j * GameConstant.BLOCK_HW) + (j * square_gap), (shape1Array.length - 1 - i) * GameConstant.BLOCK_HW
								+ (shape1Array.length - 1 - i) * square_gap);
						shape1.addActor(fill);
						// Blocks ignore touches, so a hit inside the group's bounds falls through
						// to the group itself.
						fill.setTouchable(Touchable.disabled);
					}
				}
			}
			GamePlay.stage.addActor(shape1);
			// Half scale about the centred origin: a piece 3*BLOCK_HW wide shows 1.5*BLOCK_HW wide
			// around the same centre.
			shape1.setScale(0.5f);
			// addActor moves an actor already on the stage to the end, so the box is drawn above
			// the shape and is hit-tested before it.
			GamePlay.stage.addActor(GamePlay.box1);

		} else if (key == 2) {

			shape2.setSize(shape_width, shape_height);
			shape2.setOrigin(shape2.getWidth() / 2, shape2.getHeight() / 2);
			shape2.setPosition(660, 30);
			shape2.setName("shape2");
			shape2.setTouchable(Touchable.enabled);

			for (int i = shape2Array.length - 1; i >= 0; i--) {
				for (int j = shape2Array[i].length - 1; j >= 0; j--) {

					if (shape2Array[i][j] == 1) {

						Image fill = new Image(new Sprite(LoadAssets.block));
						fill.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
						fill.setOrigin(fill.getWidth() / 2, fill.getHeight() / 2);
						fill.setPosition((j * GameConstant.BLOCK_HW) + (j * square_gap), (shape2Array.length - 1 - i) * GameConstant.BLOCK_HW
								+ (shape1Array.length - 1 - i) * square_gap);
						fill.setTouchable(Touchable.disabled);
						shape2.addActor(fill);
					}

				}
			}
			GamePlay.stage.addActor(shape2);
			shape2.setScale(0.5f);
			GamePlay.stage.addActor(GamePlay.box2);

		} else if (key == 3) {

			shape3.setSize(shape_width, shape_height);
			shape3.setOrigin(shape3.getWidth() / 2, shape3.getHeight() / 2);
			shape3.setPosition(810, 30);
			shape3.setName("shape3");
			shape3.setTouchable(Touchable.enabled);

			for (int i = shape3Array.length - 1; i >= 0; i--) {
				for (int j = shape3Array[i].length - 1; j >= 0; j--) {

					if (shape3Array[i][j] == 1) {
						Image fill = new Image(new Sprite(LoadAssets.block));
						fill.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);

						fill.setOrigin(fill.getWidth() / 2, fill.getHeight() / 2);
						fill.setTouchable(Touchable.disabled);
						fill.setPosition((j * GameConstant.BLOCK_HW) + (j * square_gap), (shape3Array.length - 1 - i) * GameConstant.BLOCK_HW
								+ (shape1Array.length - 1 - i) * square_gap);
						shape3.addActor(fill);
					}
				}
			}
			GamePlay.stage.addActor(shape3);
			shape3.setScale(0.5f);
			GamePlay.stage.addActor(GamePlay.box3);

		}
	}
	/**
	 * Turns array a quarter turn clockwise into a new matrix, stores it for the slot named by
	 * shapeNo and rebuilds that slot's group. The old group's width and height swap, and the group
	 * keeps its centre at (82.5,150), (242.5,150) or (402.5,150) for slots 1 to 3. A name matching
	 * no slot drops the turned matrix. The named group must already exist, since its size is read.
	 */
	static void rotate_Matrix(int[][] array, String shapeNo) {
		// rotate the matrix by 90 degrees clockwise
		int temp[][] = new int[array[0].length][array.length];
		for (int i = 0; i < temp.length;) {
			int l = 0;
			for (int j = 0; j < temp[i].length; j++) {
				// l always equals j, so temp[i][j] = array[rows-1-j][i]: column i, read bottom to
				// top, becomes row i. {{1,1,1},{0,0,1},{0,0,1}} turns into
				// {{0,0,1},{0,0,1},{1,1,1}}, and {{1,1,1}} into {{1},{1},{1}}.
				temp[i][j] = array[array.length - l - 1][i];
				l++;
			}
			i++;
		}

		if (shapeNo.equals("shape1")) {
			shape1Array = temp;

			// The old size is read before the group is replaced; height becomes the new width and
			// width the new height, matching the turned matrix.
			float x_height = shape1.getHeight();
			float y_width = shape1.getWidth();

			// now set x,y position on the basis of height and width
			float newXposition = 82.5f - shape1.getHeight() / 2;
			// Subtracting half the new size keeps the centre fixed: a group 3*BLOCK_HW wide and
			// BLOCK_HW high ends at x = 82.5 - BLOCK_HW/2, y = 150 - 1.5*BLOCK_HW.
			float newYposition = newPosition - shape1.getWidth() / 2;

			// The old group leaves the stage before its reference is overwritten; otherwise it
			// would stay drawn next to the new one.
			shape1.remove();

			// re initialize new group with new width and height
			shape1 = new Group();
			shape1.setSize(x_height, y_width);
			shape1.setOrigin(shape1.getWidth() / 2, shape1.getHeight() / 2);
			shape1.setPosition(newXposition, newYposition);
			shape1.setName("shape1");

			for (int i = shape1Array.length - 1; i >= 0; i--) {
				for (int j = shape1Array[i].length - 1; j >= 0; j--) {
					if (shape1Array[i][j] == 1) {
						// s is LoadAssets.block itself, not a copy, so each rotate(-90) here turns
						// that shared sprite once more, once per filled cell, and later users of
						// it see the change.
						Sprite s = LoadAssets.block;
						s.rotate(-90);
						Image fill = new Image(s);
						fill.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
						fill.setOrigin(fill.getWidth() / 2, fill.getHeight() / 2);
						fill.setTouchable(Touchable.disabled);
						fill.setPosition((j * GameConstant.BLOCK_HW) + (j * square_gap), (shape1Array.length - 1 - i) * GameConstant.BLOCK_HW
								+ (shape1Array.length - 1 - i) * square_gap);
						shape1.addActor(fill);
					}
				}
			}
			// The group goes on the stage before the box is re-added, so the box again ends above
			// it.
			GamePlay.stage.addActor(shape1);
			GamePlay.stage.addActor(GamePlay.box1);
			shape1.setScale(0.5f);

		}

		if (shapeNo.equals("shape2")) {
			shape2Array = temp;

			float x_height = shape2.getHeight();
			float y_width = shape2.getWidth();

			// Slot 2 is centred at x 242.5; each slot's centre is 160 to the right of the one
			// before.
			float newXposition = 242.5f - shape2.getHeight() / 2;
			float newYposition = newPosition - shape2.getWidth() / 2;

			shape2.remove();
			shape2 = new Group();
			// re initialize new group with new width and height
			shape2.setSize(x_height, y_width);
			shape2.setOrigin(shape2.getWidth() / 2, shape2.getHeight() / 2);
			shape2.setPosition(newXposition, newYposition);
			shape2.setName("shape2");

			for (int i = shape2Array.length - 1; i >= 0; i--) {
				for (int j = shape2Array[i].length - 1; j >= 0; j--) {
					if (shape2Array[i][j] == 1) {
						Sprite s = LoadAssets.block;
						s.rotate(-90);
						Image fill = new Image(s);
						fill.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
						fill.setOrigin(fill.getWidth() / 2, fill.getHeight() / 2);
						// Slot 2 blocks also get a +90 actor rotation about their centre, slot 3
						// blocks -90, and slot 1 blocks none.
						fill.rotateBy(90);
						fill.setTouchable(Touchable.disabled);
						fill.setPosition((j * GameConstant.BLOCK_HW) + (j * square_gap), (shape2Array.length - 1 - i) * GameConstant.BLOCK_HW
								+ (shape2Array.length - 1 - i) * square_gap);
						shape2.addActor(fill);
					}
				}
			}
			GamePlay.stage.addActor(shape2);
			GamePlay.stage.addActor(GamePlay.box2);
			shape2.setScale(0.5f);
		}

		if (shapeNo.equals("shape3")) {

			shape3Array = temp;

			float x_height = shape3.getHeight();
			float y_width = shape3.getWidth();

			// now set x,y position on the basis of height and width
			float newXposition = 402.5f - shape3.getHeight() / 2;
			float newYposition = newPosition - shape3.getWidth() / 2;

			// Removing first keeps only one slot 3 group on the stage.
			shape3.remove();

			// re initialize new group with new width and height
			shape3 = new Group();
			shape3.setSize(x_height, y_width);
			shape3.setOrigin(shape3.getWidth() / 2, shape3.getHeight() / 2);
			shape3.setPosition(newXposition, newYposition);
			shape3.setName("shape3");

			for (int i = shape3Array.length - 1; i >= 0; i--) {
				for (int j = shape3Array[i].length - 1; j >= 0; j--) {
					if (shape3Array[i][j] == 1) {
						Sprite s = LoadAssets.block;
						s.rotate(-90);
						Image fill = new Image(s);
						fill.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
						fill.setOrigin(fill.getWidth() / 2, fill.getHeight() / 2);
						fill.rotateBy(-90);
						fill.setTouchable(Touchable.disabled);
						fill.setPosition((j * GameConstant.BLOCK_HW) + (j * square_gap), (shape3Array.length - 1 - i) * GameConstant.BLOCK_HW
								+ (shape2Array.length - 1 - i) * square_gap);
						shape3.addActor(fill);
					}
				}
			}
			GamePlay.stage.addActor(shape3);
			GamePlay.stage.addActor(GamePlay.box3);
			shape3.setScale(0.5f);

		}

	}

	/**
	 * Rebuilds the named group from its current matrix without turning it. The size is kept and
	 * the group is re-centred on the same points as in rotate_Matrix. The box is not
	 * re-added here.
	 */
	static void creating_Nshape(String shapeNo) {
		System.out.println("n shape called ");
		if (shapeNo.equals("shape1")) {
			float y_height = shape1.getHeight();
			float x_width = shape1.getWidth();

			// now set x,y position on the basis of height and width
			float newXposition = 82.5f - shape1.getWidth() / 2;
			float newYposition = newPosition - shape1.getHeight() / 2;

			// The old group is removed before a new one with the same matrix takes its place.
			shape1.remove();

			shape1 = new Group();
			shape1.setSize(x_width, y_height);
			shape1.setOrigin(shape1.getWidth() / 2, shape1.getHeight() / 2);
			shape1.setPosition(newXposition, newYposition);
			shape1.setName("shape1");
			for (int i = shape1Array.length - 1; i >= 0; i--) {
				for (int j = shape1Array[i].length - 1; j >= 0; j--) {
					if (shape1Array[i][j] == 1) {
						// This is the same shared sprite as in rotate_Matrix, so rebuilding also
						// turns LoadAssets.block once per filled cell.
						Sprite s = LoadAssets.block;
						s.rotate(-90);
						Image fill = new Image(s);
						fill.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
						fill.setOrigin(fill.getWidth() / 2, fill.getHeight() / 2);
						fill.setPosition((j * GameConstant.BLOCK_HW) + (j * square_gap), (shape1Array.length - 1 - i) * GameConstant.BLOCK_HW
								+ (shape1Array.length - 1 - i) * square_gap);
						shape1.addActor(fill);
						fill.setTouchable(Touchable.disabled);
					}

				}
			}
			GamePlay.stage.addActor(shape1);
			// With no box re-added, the new group ends after any box already on the stage, so it
			// is drawn above that box.
			shape1.setScale(0.5f);

		}

		if (shapeNo.equals("shape2")) {
			float x_width = shape2.getWidth();
			float y_height = shape2.getHeight();

			// now set x,y position on the basis of height and width
			float newXposition = 242.5f - shape2.getWidth() / 2;
			float newYposition = newPosition - shape2.getHeight() / 2;

			shape2.remove();

			shape2 = new Group();
			shape2.setSize(x_width, y_height);
			shape2.setOrigin(shape2.getWidth() / 2, shape2.getHeight() / 2);
			shape2.setPosition(newXposition, newYposition);
			shape2.setName("shape2");

			for (int i = shape2Array.length - 1; i >= 0; i--) {
				for (int j = shape2Array[i].length - 1; j >= 0; j--) {
					if (shape2Array[i][j] == 1) {
						Sprite s = LoadAssets.block;
						s.rotate(-90);
						Image fill = new Image(s);
						fill.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
						fill.setOrigin(fill.getWidth() / 2, fill.getHeight() / 2);
						// As in rotate_Matrix, slot 2 blocks carry an extra +90 actor rotation and
						// slot 3 blocks -90.
						fill.rotateBy(90);
						fill.setPosition((j * GameConstant.BLOCK_HW) + (j * square_gap), (shape2Array.length - 1 - i) * GameConstant.BLOCK_HW
								+ (shape2Array.length - 1 - i) * square_gap);
						shape2.addActor(fill);
						fill.setTouchable(Touchable.disabled);
					}
				}
			}
			GamePlay.stage.addActor(shape2);
			shape2.setScale(0.5f);
		}

		if (shapeNo.equals("shape3")) {
			float x_width = shape3.getWidth();
			float y_height = shape3.getHeight();

			// now set x,y position on the basis of height and width
			float newXposition = 402.5f - shape3.getWidth() / 2;
			float newYposition = newPosition - shape3.getHeight() / 2;

			shape3.remove();

			shape3 = new Group();
			shape3.setSize(x_width, y_height);
			shape3.setOrigin(shape3.getWidth() / 2, shape3.getHeight() / 2);
			shape3.setPosition(newXposition, newYposition);
			shape3.setName("shape3");

			for (int i = shape3Array.length - 1; i >= 0; i--) {
				for (int j = shape3Array[i].length - 1; j >= 0; j--) {
					if (shape3Array[i][j] == 1) {
						Sprite s = LoadAssets.block;
						s.rotate(-90);
						Image fill = new Image(s);
						fill.setSize(GameConstant.BLOCK_HW, GameConstant.BLOCK_HW);
						fill.setOrigin(fill.getWidth() / 2, fill.getHeight() / 2);
						fill.rotateBy(-90);
						fill.setPosition((j * GameConstant.BLOCK_HW) + (j * square_gap), (shape3Array.length - 1 - i) * GameConstant.BLOCK_HW
								+ (shape2Array.length - 1 - i) * square_gap);
						shape3.addActor(fill);
						fill.setTouchable(Touchable.disabled);
					}
				}
			}
			GamePlay.stage.addActor(shape3);
			shape3.setScale(0.5f);

		}

	}

	/**
	 * Writes the matrix for shape number value into the slot named by key, sets the bounding size
	 * and hands off to create_group. Each call builds a new array literal, so slots never share a
	 * matrix. Width counts columns and height counts rows: a 3-column, 2-row matrix gives
	 * 3*BLOCK_HW by 2*BLOCK_HW. A value with no case does nothing.
	 */
	private void genrate_Shape(int value, int key) {

		switch (value) {

		case 1:
			// straight1
			if (key == 1) {
				shape1Array = new int[][] { { 1, 1, 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1, 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1, 1 } };
			}

			// One gap goes between each pair of adjacent columns, hence two gaps for three;
			// heights carry no gap term.
			shape_width = GameConstant.BLOCK_HW * 3 + square_gap * 2;
			shape_height = GameConstant.BLOCK_HW;
			create_group(key);

			break;

		case 2:
			// straight2
			if (key == 1) {
				shape1Array = new int[][] { { 1 }, { 1 }, { 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1 }, { 1 }, { 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1 }, { 1 }, { 1 } };
			}

			shape_width = GameConstant.BLOCK_HW;
			shape_height = GameConstant.BLOCK_HW * 3;
			create_group(key);
			break;

		case 3:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1 } };
			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW;
			create_group(key);

			break;

		case 4:
			// straight2
			if (key == 1) {
				shape1Array = new int[][] { { 1 }, { 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1 }, { 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1 }, { 1 } };
			}

			shape_width = GameConstant.BLOCK_HW;
			shape_height = GameConstant.BLOCK_HW * 2;
			create_group(key);

			break;

		case 5:

			if (key == 1) {
				shape1Array = new int[][] { { 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1 } };
			}

			// Single cell: the bounding box is one block in each direction.
			shape_width = GameConstant.BLOCK_HW;
			shape_height = GameConstant.BLOCK_HW;
			create_group(key);
			break;

		case 6:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1 }, { 1, 0 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1 }, { 1, 0 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1 }, { 1, 0 } };
			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;
			create_group(key);

			break;

		case 7:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1 }, { 0, 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1 }, { 0, 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1 }, { 0, 1 } };
			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;
			create_group(key);

			break;

		case 8:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1, 1 }, { 1, 0, 0 }, { 1, 0, 0 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1, 1 }, { 1, 0, 0 }, { 1, 0, 0 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1, 1 }, { 1, 0, 0 }, { 1, 0, 0 } };
			}

			shape_width = GameConstant.BLOCK_HW * 3 + 2 * square_gap;
			shape_height = GameConstant.BLOCK_HW * 3;
			create_group(key);

			break;
		case 9:

			// Slot 1 is only ever filled from this case, because pick_Random sends 9 for key 1 and
			// this method is private.
			if (key == 1) {
				shape1Array = new int[][] { { 1, 1, 1 }, { 0, 0, 1 }, { 0, 0, 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1, 1 }, { 0, 0, 1 }, { 0, 0, 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1, 1 }, { 0, 0, 1 }, { 0, 0, 1 } };
			}

			shape_width = GameConstant.BLOCK_HW * 3 + square_gap * 2;
			shape_height = GameConstant.BLOCK_HW * 3;

			create_group(key);
			break;

		case 10:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1 }, { 1, 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1 }, { 1, 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1 }, { 1, 1 } };
			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;
		// Same 2x2 block as case 10; with rand drawn evenly, once shapeAdding reaches 11 this
		// block is twice as likely as any single-case shape in slots 2 and 3.
		case 11:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1 }, { 1, 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1 }, { 1, 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1 }, { 1, 1 } };
			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;

		case 12:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1, 1 }, { 1, 1, 1 }, { 1, 1, 1 } };
			}

			shape_width = GameConstant.BLOCK_HW * 3 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 3;

			create_group(key);
			break;

		case 13:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 0 }, { 1, 1 }, { 1, 0 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 0 }, { 1, 1 }, { 1, 0 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 0 }, { 1, 1 }, { 1, 0 } };
			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 3;

			create_group(key);
			break;

		case 14:

			if (key == 1) {
				shape1Array = new int[][] { { 0, 1 }, { 1, 1 }, { 1, 0 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 0, 1 }, { 1, 1 }, { 1, 0 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 0, 1 }, { 1, 1 }, { 1, 0 } };
			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 3;

			create_group(key);
			break;

		case 15:

			if (key == 1) {
				// Plus shape: the centre cell and its four neighbours fill a 3x3 box.
				shape1Array = new int[][] { { 0, 1, 0 }, { 1, 1, 1 }, { 0, 1, 0 } };
			}

			if (key == 2) {
				shape2Array = new int[][] { { 0, 1, 0 }, { 1, 1, 1 }, { 0, 1, 0 } };
			}

			if (key == 3) {
				shape3Array = new int[][] { { 0, 1, 0 }, { 1, 1, 1 }, { 0, 1, 0 } };
			}

			shape_width = GameConstant.BLOCK_HW * 3 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 3;

			create_group(key);
			break;

		case 16:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1, 1 }, { 0, 1, 0 } };

			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1, 1 }, { 0, 1, 0 } };

			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1, 1 }, { 0, 1, 0 } };

			}

			shape_width = GameConstant.BLOCK_HW * 3 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;
		case 17:

			if (key == 1) {
				shape1Array = new int[][] { { 0, 1 }, { 1, 1 }, { 0, 1 } };

			}

			if (key == 2) {
				shape2Array = new int[][] { { 0, 1 }, { 1, 1 }, { 0, 1 } };

			}

			if (key == 3) {
				shape3Array = new int[][] { { 0, 1 }, { 1, 1 }, { 0, 1 } };

			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 3;

			create_group(key);
			break;

		case 18:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1, 0 }, { 0, 1, 1 } };

			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1, 0 }, { 0, 1, 1 } };

			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1, 0 }, { 0, 1, 1 } };

			}

			shape_width = GameConstant.BLOCK_HW * 3 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;

		// Same matrix and size as case 18, so once shapeAdding reaches 19 this shape comes up
		// twice as often as a single-case one.
		case 19:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1, 0 }, { 0, 1, 1 } };

			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1, 0 }, { 0, 1, 1 } };

			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1, 0 }, { 0, 1, 1 } };

			}

			shape_width = GameConstant.BLOCK_HW * 3 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;

		case 20:

			if (key == 1) {
				shape1Array = new int[][] { { 0, 1, 1 }, { 1, 1, 0 } };

			}

			if (key == 2) {
				shape2Array = new int[][] { { 0, 1, 1 }, { 1, 1, 0 } };

			}

			if (key == 3) {
				shape3Array = new int[][] { { 0, 1, 1 }, { 1, 1, 0 } };

			}

			shape_width = GameConstant.BLOCK_HW * 3 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;

		case 21:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 0 }, { 1, 1 }, { 0, 1 } };

			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 0 }, { 1, 1 }, { 0, 1 } };

			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 0 }, { 1, 1 }, { 0, 1 } };

			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 3;

			create_group(key);
			break;

		case 22:

			if (key == 1) {
				// Two rows of three, with the middle top cell empty, giving a 3-by-2 bounding box.
				shape1Array = new int[][] { { 1, 0, 1 }, { 1, 1, 1 } };

			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 0, 1 }, { 1, 1, 1 } };

			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 0, 1 }, { 1, 1, 1 } };

			}

			shape_width = GameConstant.BLOCK_HW * 3 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;

		case 23:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1, 1 }, { 1, 0, 1 } };

			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1, 1 }, { 1, 0, 1 } };

			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1, 1 }, { 1, 0, 1 } };

			}

			shape_width = GameConstant.BLOCK_HW * 3 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;

		case 24:

			if (key == 1) {
				shape1Array = new int[][] { { 1, 1 }, { 1, 0 }, { 1, 1 } };

			}

			if (key == 2) {
				shape2Array = new int[][] { { 1, 1 }, { 1, 0 }, { 1, 1 } };

			}

			if (key == 3) {
				shape3Array = new int[][] { { 1, 1 }, { 1, 0 }, { 1, 1 } };

			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 3;

			create_group(key);
			break;

		case 25:

			if (key == 1) {
				shape1Array = new int[][]{{ 1, 1 },{ 0, 1 },{1,1}};

			}

			if (key == 2) {
				shape2Array = new int[][]{{ 1, 1 },{ 0, 1 },{1,1}};

			}

			if (key == 3) {
				shape3Array = new int[][]{{ 1, 1 },{ 0, 1 },{1,1}};

			}

			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 3;

			create_group(key);
			break;

		// Cases 26 to 28 are three-cell corners in a 2x2 box that differ in which cell is empty;
		// case 28 has the same matrix as case 7.
		case 26:

			if (key == 1) {
				shape1Array = new int[][]{{0,1},{1,1}};
			}

			if (key == 2) {
				shape2Array = new int[][]{{0,1},{1,1}};
			}

			if (key == 3) {
				shape3Array = new int[][]{{0,1},{1,1}};
			}

			
			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;

		case 27:

			if (key == 1) {
				shape1Array = new int[][]{{1,0},{1,1}};
			}

			if (key == 2) {
				shape2Array = new int[][]{{1,0},{1,1}};
			}

			if (key == 3) {
				shape3Array = new int[][]{{1,0},{1,1}};
			}

			
			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			create_group(key);
			break;

		case 28:

			if (key == 1) {
				shape1Array = new int[][]{{1,1},{0,1}};
			}

			if (key == 2) {
				shape2Array = new int[][]{{1,1},{0,1}};
			}

			if (key == 3) {
				shape3Array = new int[][]{{1,1},{0,1}};
			}

			
			shape_width = GameConstant.BLOCK_HW * 2 + square_gap;
			shape_height = GameConstant.BLOCK_HW * 2;

			// create_group reads the size just set, so the size assignments must stay before this
			// call.
			create_group(key);
			break;

		}

	}

}
