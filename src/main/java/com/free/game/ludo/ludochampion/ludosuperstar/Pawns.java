/*
 * Tracks one player's four pawns, that player's dice image and its roll animation, and decides
 * which pawns may move for a roll. The constructor builds the pawn actors, gives each a
 * PawnsListener and parks them at their home slots. On each roll, addActionInPawns highlights the
 * movable pawns and makes them touchable, and removeAction clears those highlights after a move. A
 * pawn's path value drives every check: -1 keeps it at home, and a move is allowed only while path
 * plus the roll stays at or below 57. The static helpers read the roll from GameScreen.diceValue
 * instead of taking it as an argument.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;

import java.util.ArrayList;

public class Pawns {
    /**
     * Player number 1 to 4. It selects the home slots, the dice placement, the GameScreen list
     * bound to alComp, and whether the dice image starts visible.
     */
    public final int mainId;
    public int winCounter;
    /**
     * The four pawn actors, each created with this object as its owner and numbered 1 to 4 in the
     * order listed.
     */
    public MyImage child1, child2, child3, child4;
    public DiceAnimation animation;
    public Image imgDiceColour;
    /**
     * Refers to one of GameScreen's lists al1 to al4, chosen by mainId, rather than holding a copy
     * of it. It stays null for any other id.
     */
    public ArrayList<Integer> alComp;
    public boolean isParentActive;
    /**
     * Static, so one value applies to the home-slot pawns that drawDefult places for every player.
     */
    public static float scaleDefultSize = 1f;
    /**
     * Static and read only when the pawns are created, so changing it later affects only Pawns
     * built afterwards.
     */
    public static float scalePawns = 1f;
    /**
     * Result flags of the last sixHints and hintsOfPawns calls. Each method resets its own flag
     * before it scans.
     */
    boolean anyHintOnSix;
    boolean anyHint;
    /**
     * When true, PawnsListener starts this player's next roll by itself after a pawn leaves home
     * on a six.
     */
    public boolean isSystemChaal;
    /**
     * getDrawDefult writes every result into this one object, so a returned vector is overwritten
     * by the next call.
     */
    Vector2 vector = new Vector2();
    /**
     * The last two values fed to inserttripleSix, oldest first.
     */
    int tripleSix[] = {0, 0};

    /**
     * Expects group to be the board's actor group. Every pawn, the dice image and the animation
     * are added to it, and drawDefult then places any pawn whose path is -1 at its home slot.
     */
    public Pawns(final String image, final Group group, final int id) {
        this.mainId = id;
        child1 = MyActor.getMyImage(this ,"pawns/" + image + ".png", 0,
                -100f, GameConstant.PAWN_WIDTH, GameConstant.PAWN_HEIGHT, scalePawns, scalePawns, 1, -1, true, Touchable.disabled, group);
        child2 = MyActor.getMyImage(this, "pawns/" + image + ".png", 0,
                -100f, GameConstant.PAWN_WIDTH, GameConstant.PAWN_HEIGHT, scalePawns, scalePawns, 2, -1, true, Touchable.disabled, group);
        child3 = MyActor.getMyImage(this, "pawns/" + image + ".png", 0,
                -100f, GameConstant.PAWN_WIDTH, GameConstant.PAWN_HEIGHT, scalePawns, scalePawns, 3, -1, true, Touchable.disabled, group);
        child4 = MyActor.getMyImage(this, "pawns/" + image + ".png", 0,
                -100f, GameConstant.PAWN_WIDTH, GameConstant.PAWN_HEIGHT, scalePawns, scalePawns, 4, -1, true, Touchable.disabled, group);
        // Linear filtering smooths the dice face when it is scaled. Only player 1's dice image
        // starts visible.
        Texture t=new Texture("dice/1.png");
        t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        imgDiceColour = new Image(t);
        group.addActor(imgDiceColour);
        imgDiceColour.setVisible(id == 1);
        // Four frames for the roll animation, each shown for 0.1 s in a loop, so one cycle lasts
        // 0.4 s.
        TextureRegion[] regions = {new TextureRegion(new Texture(Gdx.files.internal("dice/diceroll1.png"))),
                new TextureRegion(new Texture(Gdx.files.internal("dice/diceroll2.png"))),
                new TextureRegion(new Texture(Gdx.files.internal("dice/diceroll3.png"))),
                new TextureRegion(new Texture(Gdx.files.internal("dice/diceroll4.png")))};

        // Each id binds its own list and places the dice image and the animation at fixed per-id
        // coordinates. The animation stays hidden until a roll shows it, and an id outside 1 to 4
        // leaves alComp and animation null.
        if (id == 1) {
            alComp = GameScreen.al1;
            imgDiceColour.setPosition(GameConstant.DICE_1_X, GameConstant.DICE_1_Y);
            animation = new DiceAnimation(regions, 0.1f, Animation.PlayMode.LOOP, 61, 102, 100f, 100f);
            animation.setVisible(false);
            group.addActor(animation);
        } else if (id == 2) {
            alComp = GameScreen.al2;
            imgDiceColour.setPosition(GameConstant.DICE_2_X, GameConstant.DICE_2_Y);
            animation = new DiceAnimation(regions, 0.1f, Animation.PlayMode.LOOP, 61, 690, 100f, 100f);
            animation.setVisible(false);
            group.addActor(animation);
        } else if (id == 3) {
            alComp = GameScreen.al3;
            imgDiceColour.setPosition(GameConstant.DICE_3_X, GameConstant.DICE_3_Y);
            animation = new DiceAnimation(regions, 0.1f, Animation.PlayMode.LOOP, 341, 690, 100f, 100f);
            animation.setVisible(false);
            group.addActor(animation);
        } else if (id == 4) {
            alComp = GameScreen.al4;
            imgDiceColour.setPosition(GameConstant.DICE_4_X, GameConstant.DICE_4_Y);
            animation = new DiceAnimation(regions, 0.1f, Animation.PlayMode.LOOP, 341, 102, 100f, 100f);
            animation.setVisible(false);
            group.addActor(animation);
        }
        // In either branch the handler first disables the dice image, so a second tap cannot start
        // another roll. It then asks GameScreen to roll and plays the dice sound at 0.6 volume
        // when LudoMania.isSound is false. Returning false leaves the touch unclaimed, so no
        // touchUp or drag events reach this listener.
        if (GameScreen.gameMode == 1) {
            imgDiceColour.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    imgDiceColour.setTouchable(Touchable.disabled);
                    GameScreen.diceRotated();
                    if (!LudoMania.isSound)
                        LudoMania.dice.setVolume(LudoMania.dice.play(), 0.6f);
                    return false;
                }
            });
        } else {
            imgDiceColour.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    imgDiceColour.setTouchable(Touchable.disabled);
                    GameScreen.diceRotated();
                    if (!LudoMania.isSound)
                        LudoMania.dice.setVolume(LudoMania.dice.play(), 0.6f);
                    return false;
                }
            });
        }
        // Each pawn gets its own listener holding that pawn, so a touch acts on the pawn touched.
        // The pawns stay untouchable until a hint enables them.
        child1.addListener(new PawnsListener(child1));
        child2.addListener(new PawnsListener(child2));
        child3.addListener(new PawnsListener(child3));
        child4.addListener(new PawnsListener(child4));
        drawDefult();
    }
    /**
     * Shifts the two-slot history: the older value drops out and the new roll becomes the latest.
     */
    public void inserttripleSix(int value) {
        tripleSix[0] = tripleSix[1];
        tripleSix[1] = value;
    }
    /**
     * Decides from the stored history alone and is true only when both values are 6. For example,
     * inserting 6 and then 6 gives {6,6} and true, and a following 3 gives {6,3} and false.
     */
    public boolean chikeingtripleSix(int value) {
        return tripleSix[0] == tripleSix[1] && tripleSix[0] == 6;
    }
    /**
     * A pawn can advance only when it is already on the board (path above 0) and the roll does not
     * overshoot 57. For example, path 52 with a 5 gives 57 and true, and with a 6 gives 58 and
     * false. A home pawn (-1) is never counted here, even on a six.
     */
    public boolean isChildRunning(MyImage myImage, int dicevalue) {
        if (myImage.path > 0 && (myImage.path + dicevalue <= 57))
            return true;
        else
            return false;
    }
    /**
     * Picks a movable child of the given pawns object by pairwise path comparisons, tested from
     * child1 through child4. A child is returned if it alone can move, or if its path is at least
     * that of some other movable child, so a tie goes to the lower-numbered child. Returns null
     * when no child can move.
     */
    public MyImage hightPath(Pawns pawns, int dice) {
        boolean isChild1Valid = isChildRunning(pawns.child1, dice);
        boolean isChild2Valid = isChildRunning(pawns.child2, dice);
        boolean isChild3Valid = isChildRunning(pawns.child3, dice);
        boolean isChild4Valid = isChildRunning(pawns.child4, dice);
        if ((isChild1Valid && !isChild2Valid && !isChild3Valid && !isChild4Valid)
                || (isChild1Valid && isChild2Valid && pawns.child1.path >= pawns.child2.path)
                || (isChild1Valid && isChild3Valid && pawns.child1.path >= pawns.child3.path)
                || (isChild1Valid && isChild4Valid && pawns.child1.path >= pawns.child4.path)) {
            return pawns.child1;
        } else if ((isChild2Valid && !isChild1Valid && !isChild3Valid && !isChild4Valid)
                || (isChild1Valid && isChild2Valid && pawns.child2.path >= pawns.child1.path)
                || (isChild2Valid && isChild3Valid && pawns.child2.path >= pawns.child3.path)
                || (isChild2Valid && isChild4Valid && pawns.child2.path >= pawns.child4.path)) {
            return pawns.child2;
        } else if ((isChild3Valid && !isChild1Valid && !isChild2Valid && !isChild4Valid)
                || (isChild3Valid && isChild1Valid && pawns.child3.path >= pawns.child1.path)
                || (isChild2Valid && isChild3Valid && pawns.child3.path >= pawns.child2.path)
                || (isChild3Valid && isChild4Valid && pawns.child3.path >= pawns.child4.path)) {
            return pawns.child3;
        } else if ((isChild4Valid && !isChild1Valid && !isChild2Valid && !isChild3Valid)
                || (isChild4Valid && isChild1Valid && pawns.child4.path >= pawns.child1.path)
                || (isChild2Valid && isChild4Valid && pawns.child4.path >= pawns.child2.path)
                || (isChild3Valid && isChild4Valid && pawns.child4.path >= pawns.child3.path)) {
            return pawns.child4;
        } else {
            return null;
        }
    }
    /**
     * Moves only pawns still at home (path -1) to this player's four fixed slots and resets their
     * scale. Pawns on the board are left where they are, so calling it again does not disturb
     * pawns in play.
     */
    public void drawDefult() {
        if (mainId == 1) {
            if (child1.path == -1) {
                child1.setPosition(GameConstant.YELLOW_1_X, GameConstant.YELLOW_1_Y);
                child1.setScale(scaleDefultSize);
            }
            if (child2.path == -1) {
                child2.setPosition(GameConstant.YELLOW_2_X, GameConstant.YELLOW_2_Y);
                child2.setScale(scaleDefultSize);
            }
            if (child3.path == -1) {
                child3.setPosition(GameConstant.YELLOW_3_X, GameConstant.YELLOW_3_Y);
                child3.setScale(scaleDefultSize);
            }
            if (child4.path == -1) {
                child4.setPosition(GameConstant.YELLOW_4_X, GameConstant.YELLOW_4_Y);
                child4.setScale(scaleDefultSize);
            }
        } else if (mainId == 2) {
            if (child1.path == -1) {
                child1.setPosition(GameConstant.GREEN_1_X, GameConstant.GREEN_1_Y);
                child1.setScale(scaleDefultSize);
            }
            if (child2.path == -1) {
                child2.setPosition(GameConstant.GREEN_2_X, GameConstant.GREEN_2_Y);
                child2.setScale(scaleDefultSize);
            }
            if (child3.path == -1) {
                child3.setPosition(GameConstant.GREEN_3_X, GameConstant.GREEN_3_Y);
                child3.setScale(scaleDefultSize);
            }
            if (child4.path == -1) {
                child4.setPosition(GameConstant.GREEN_4_X, GameConstant.GREEN_4_Y);
                child4.setScale(scaleDefultSize);
            }
        } else if (mainId == 3) {
            if (child1.path == -1) {
                child1.setPosition(GameConstant.RED_1_X, GameConstant.RED_1_Y);
                child1.setScale(scaleDefultSize);
            }
            if (child2.path == -1) {
                child2.setPosition(GameConstant.RED_2_X, GameConstant.RED_2_Y);
                child2.setScale(scaleDefultSize);
            }
            if (child3.path == -1) {
                child3.setPosition(GameConstant.RED_3_X, GameConstant.RED_3_Y);
                child3.setScale(scaleDefultSize);
            }
            if (child4.path == -1) {
                child4.setPosition(GameConstant.RED_4_X, GameConstant.RED_4_Y);
                child4.setScale(scaleDefultSize);
            }
        } else if (mainId == 4) {
            if (child1.path == -1) {
                child1.setPosition(GameConstant.BLUE_1_X, GameConstant.BLUE_1_Y);
                child1.setScale(scaleDefultSize);
            }
            if (child2.path == -1) {
                child2.setPosition(GameConstant.BLUE_2_X, GameConstant.BLUE_2_Y);
                child2.setScale(scaleDefultSize);
            }
            if (child3.path == -1) {
                child3.setPosition(GameConstant.BLUE_3_X, GameConstant.BLUE_3_Y);
                child3.setScale(scaleDefultSize);
            }
            if (child4.path == -1) {
                child4.setPosition(GameConstant.BLUE_4_X, GameConstant.BLUE_4_Y);
                child4.setScale(scaleDefultSize);
            }
        }
    }
    /**
     * Gives the home slot of this player's colour for the pawn number held in
     * GameScreen.imgReversePawns.id, written into the shared vector field. Returns null when
     * mainId or that id is outside 1 to 4.
     */
    public Vector2 getDrawDefult() {
        if (mainId == 1) {
            if (GameScreen.imgReversePawns.id == 1)
                return vector.set(GameConstant.YELLOW_1_X, GameConstant.YELLOW_1_Y);
            else if (GameScreen.imgReversePawns.id == 2)
                return vector.set(GameConstant.YELLOW_2_X, GameConstant.YELLOW_2_Y);
            else if (GameScreen.imgReversePawns.id == 3)
                return vector.set(GameConstant.YELLOW_3_X, GameConstant.YELLOW_3_Y);
            else if (GameScreen.imgReversePawns.id == 4)
                return vector.set(GameConstant.YELLOW_4_X, GameConstant.YELLOW_4_Y);
        } else if (mainId == 2) {
            if (GameScreen.imgReversePawns.id == 1)
                return vector.set(GameConstant.GREEN_1_X, GameConstant.GREEN_1_Y);
            else if (GameScreen.imgReversePawns.id == 2)
                return vector.set(GameConstant.GREEN_2_X, GameConstant.GREEN_2_Y);
            else if (GameScreen.imgReversePawns.id == 3)
                return vector.set(GameConstant.GREEN_3_X, GameConstant.GREEN_3_Y);
            else if (GameScreen.imgReversePawns.id == 4)
                return vector.set(GameConstant.GREEN_4_X, GameConstant.GREEN_4_Y);
        } else if (mainId == 3) {
            if (GameScreen.imgReversePawns.id == 1)
                return vector.set(GameConstant.RED_1_X, GameConstant.RED_1_Y);
            else if (GameScreen.imgReversePawns.id == 2)
                return vector.set(GameConstant.RED_2_X, GameConstant.RED_2_Y);
            else if (GameScreen.imgReversePawns.id == 3)
                return vector.set(GameConstant.RED_3_X, GameConstant.RED_3_Y);
            else if (GameScreen.imgReversePawns.id == 4)
                return vector.set(GameConstant.RED_4_X, GameConstant.RED_4_Y);
        } else if (mainId == 4) {
            if (GameScreen.imgReversePawns.id == 1)
                return vector.set(GameConstant.BLUE_1_X, GameConstant.BLUE_1_Y);
            else if (GameScreen.imgReversePawns.id == 2)
                return vector.set(GameConstant.BLUE_2_X, GameConstant.BLUE_2_Y);
            else if (GameScreen.imgReversePawns.id == 3)
                return vector.set(GameConstant.BLUE_3_X, GameConstant.BLUE_3_Y);
            else if (GameScreen.imgReversePawns.id == 4)
                return vector.set(GameConstant.BLUE_4_X, GameConstant.BLUE_4_Y);
        }
        return null;
    }
    /**
     * Counts pawns already on the board whose move by GameScreen.diceValue stays within 57; home
     * pawns are never counted. For example, paths -1, 10, 55 and 20 with a roll of 4 give 2,
     * because 55+4 is 59.
     */
    public static int checkChildActive(Pawns pawns) {
        int movableCount = 0;
        if (pawns.child1.path > 0 && pawns.child1.path + GameScreen.diceValue <= 57) {
            movableCount++;
        }
        if (pawns.child2.path > 0 && pawns.child2.path + GameScreen.diceValue <= 57) {
            movableCount++;
        }
        if (pawns.child3.path > 0 && pawns.child3.path + GameScreen.diceValue <= 57) {
            movableCount++;
        }
        if (pawns.child4.path > 0 && pawns.child4.path + GameScreen.diceValue <= 57) {
            movableCount++;
        }
        return movableCount;
    }
    /**
     * Returns the lowest-numbered pawn that passes the same test as checkChildActive, or null if
     * none does. When that count is 1, this is the only pawn that can move.
     */
    public static MyImage retunSingleChild(Pawns pawns) {
        MyImage img = null;
        if (pawns.child1.path > 0 && pawns.child1.path + GameScreen.diceValue <= 57) {
            img = pawns.child1;
        } else if (pawns.child2.path > 0 && pawns.child2.path + GameScreen.diceValue <= 57) {
            img = pawns.child2;
        } else if (pawns.child3.path > 0 && pawns.child3.path + GameScreen.diceValue <= 57) {
            img = pawns.child3;
        } else if (pawns.child4.path > 0 && pawns.child4.path + GameScreen.diceValue <= 57) {
            img = pawns.child4;
        }
        return img;
    }
    /**
     * On a six, every home pawn is first highlighted and made touchable, then sixHints covers
     * pawns with path 0 or more. The returned flag comes from that scan alone, so highlighted home
     * pawns do not set it: with all four pawns at home, a six returns false.
     */
    public boolean addActionInPawns(int diceRollValue) {
        if (diceRollValue == 6) {
            if (child1.path == -1) {
                child1.addMyAction();
                child1.setTouchable(Touchable.enabled);
            }
            if (child2.path == -1) {
                child2.addMyAction();
                child2.setTouchable(Touchable.enabled);
            }
            if (child3.path == -1) {
                child3.addMyAction();
                child3.setTouchable(Touchable.enabled);
            }
            if (child4.path == -1) {
                child4.addMyAction();
                child4.setTouchable(Touchable.enabled);
            }
            return sixHints(diceRollValue);
        } else {
            return hintsOfPawns(diceRollValue);
        }
    }
    /**
     * Highlights and enables each pawn with path 0 or more whose move fits within 57, and reports
     * whether any did. Pawns that fail the test keep whatever touchable state they already had.
     */
    public boolean sixHints(int diceRollValue) {
        anyHintOnSix = false;
        if (child1.path >= 0 && child1.path + diceRollValue <= 57) {
            child1.addMyAction();
            child1.setTouchable(Touchable.enabled);
            anyHintOnSix = true;
        }
        if (child2.path >= 0 && child2.path + diceRollValue <= 57) {
            child2.addMyAction();
            child2.setTouchable(Touchable.enabled);
            anyHintOnSix = true;
        }
        if (child3.path >= 0 && child3.path + diceRollValue <= 57) {
            child3.addMyAction();
            child3.setTouchable(Touchable.enabled);
            anyHintOnSix = true;
        }
        if (child4.path >= 0 && child4.path + diceRollValue <= 57) {
            child4.addMyAction();
            child4.setTouchable(Touchable.enabled);
            anyHintOnSix = true;
        }
        return anyHintOnSix;
    }
    /**
     * Same scan as sixHints, but the result is kept in anyHint. With a roll of 3, a pawn at 55 is
     * skipped (58) while one at 54 is enabled (57).
     */
    public boolean hintsOfPawns(int diceRollValue) {
        anyHint = false;
        if (child1.path >= 0 && child1.path + diceRollValue <= 57) {
            child1.addMyAction();
            child1.setTouchable(Touchable.enabled);
            anyHint = true;
        }
        if (child2.path >= 0 && child2.path + diceRollValue <= 57) {
            child2.addMyAction();
            child2.setTouchable(Touchable.enabled);
            anyHint = true;
        }
        if (child3.path >= 0 && child3.path + diceRollValue <= 57) {
            child3.addMyAction();
            child3.setTouchable(Touchable.enabled);
            anyHint = true;
        }
        if (child4.path >= 0 && child4.path + diceRollValue <= 57) {
            child4.addMyAction();
            child4.setTouchable(Touchable.enabled);
            anyHint = true;
        }
        return anyHint;
    }
    /**
     * Clears the highlight action on all four pawns but leaves touchability as it is;
     * PawnsListener disables touch in a separate call.
     */
    public void removeAction() {
        child1.clearMyAction();
        child2.clearMyAction();
        child3.clearMyAction();
        child4.clearMyAction();
    }
}
