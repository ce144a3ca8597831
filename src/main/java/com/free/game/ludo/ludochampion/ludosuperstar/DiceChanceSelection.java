/*
 * Passes the turn to the next colour and updates the board to match, working on static fields of
 * GameScreen. GameScreen.gameMode picks the rotation. In modes 2, 3 and 4 the code moves
 * GameScreen.currentColor on, places the playChanceEfect marker at the new colour's corner and
 * leaves only that colour's dice image visible and touchable. Any other mode alternates colours 1
 * and 3, and in mode 1 it starts colour 3's roll itself through a delayed action. Mode 2 touches
 * only yellowPawns and redPawns, mode 3 adds greenPawns and mode 4 adds bluePawns, so only those
 * objects must exist for each mode.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;

public class DiceChanceSelection {

    /**
     * Colour numbers map to pawn sets as the enabled dice images show: 1 yellow, 2 green, 3 red
     * and 4 blue. The marker corners are (6,205) for yellow, (6,489) for green, (288,489) for red
     * and (288,205) for blue, where 6 * 48 gives the right-hand x of 288.
     */
    public static void changeTurnsPawns() {
        // Two players swap yellow (1) and red (3); any current colour other than 1, including an
        // unexpected 2 or 4, leads back to yellow.
        if (GameScreen.gameMode == 2) {
            if (GameScreen.currentColor == 1) {
                GameScreen.currentColor = 3;
                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.yellowPawns.imgDiceColour.setVisible(false);
                GameScreen.redPawns.imgDiceColour.setVisible(true);
                GameScreen.playChanceEfect.setPosition(6 * 48, 489);
                GameScreen.playChanceEfect.setVisible(true);
            } else {
                GameScreen.currentColor = 1;
                GameScreen.playChanceEfect.setPosition(6, 205);
                GameScreen.playChanceEfect.setVisible(true);

                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.yellowPawns.imgDiceColour.setVisible(true);
                GameScreen.redPawns.imgDiceColour.setVisible(false);
            }
        } else if (GameScreen.gameMode == 3) {
            if (GameScreen.currentColor == 1) {
                GameScreen.currentColor = 2;
                GameScreen.playChanceEfect.setPosition(6, 489);
                GameScreen.playChanceEfect.setVisible(true);
                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.yellowPawns.imgDiceColour.setVisible(false);
                GameScreen.redPawns.imgDiceColour.setVisible(false);
                GameScreen.greenPawns.imgDiceColour.setVisible(true);
            } else if (GameScreen.currentColor == 2) {
                GameScreen.currentColor = 3;
                GameScreen.playChanceEfect.setPosition(6 * 48, 489);
                GameScreen.playChanceEfect.setVisible(true);
                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.yellowPawns.imgDiceColour.setVisible(false);
                GameScreen.redPawns.imgDiceColour.setVisible(true);
                GameScreen.greenPawns.imgDiceColour.setVisible(false);
            } else {
                GameScreen.currentColor = 1;
                GameScreen.playChanceEfect.setPosition(6, 205);
                GameScreen.playChanceEfect.setVisible(true);
                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.yellowPawns.imgDiceColour.setVisible(true);
                GameScreen.redPawns.imgDiceColour.setVisible(false);
                GameScreen.greenPawns.imgDiceColour.setVisible(false);
            }
        } else if (GameScreen.gameMode == 4) {
            if (GameScreen.currentColor == 1) {
                GameScreen.currentColor = 2;
                GameScreen.playChanceEfect.setPosition(6, 489);
                GameScreen.playChanceEfect.setVisible(true);
                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.bluePawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.yellowPawns.imgDiceColour.setVisible(false);
                GameScreen.redPawns.imgDiceColour.setVisible(false);
                GameScreen.greenPawns.imgDiceColour.setVisible(true);
                GameScreen.bluePawns.imgDiceColour.setVisible(false);
            } else if (GameScreen.currentColor == 2) {
                GameScreen.currentColor = 3;
                GameScreen.playChanceEfect.setPosition(6 * 48, 489);
                GameScreen.playChanceEfect.setVisible(true);
                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.bluePawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.yellowPawns.imgDiceColour.setVisible(false);
                GameScreen.redPawns.imgDiceColour.setVisible(true);
                GameScreen.greenPawns.imgDiceColour.setVisible(false);
                GameScreen.bluePawns.imgDiceColour.setVisible(false);
            } else if (GameScreen.currentColor == 3) {
                GameScreen.currentColor = 4;
                GameScreen.playChanceEfect.setPosition(6 * 48, 205);
                GameScreen.playChanceEfect.setVisible(true);
                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.bluePawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.yellowPawns.imgDiceColour.setVisible(false);
                GameScreen.redPawns.imgDiceColour.setVisible(false);
                GameScreen.greenPawns.imgDiceColour.setVisible(false);
                GameScreen.bluePawns.imgDiceColour.setVisible(true);
            } else {
                GameScreen.currentColor = 1;
                GameScreen.playChanceEfect.setPosition(6, 205);
                GameScreen.playChanceEfect.setVisible(true);
                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.greenPawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.bluePawns.imgDiceColour.setTouchable(Touchable.disabled);
                GameScreen.yellowPawns.imgDiceColour.setVisible(true);
                GameScreen.redPawns.imgDiceColour.setVisible(false);
                GameScreen.greenPawns.imgDiceColour.setVisible(false);
                GameScreen.bluePawns.imgDiceColour.setVisible(false);
            }
        } else {
            // Every remaining mode, mode 1 among them, alternates yellow and red; unlike the
            // branches above, these branches do not hide dice images and instead show the new
            // colour's animation actor.
            if (GameScreen.currentColor == 1) {
                GameScreen.currentColor = 3;
                GameScreen.redPawns.animation.setVisible(true);
                GameScreen.playChanceEfect.setPosition(6 * 48, 489);
                GameScreen.playChanceEfect.setVisible(true);
                // Right after the assignment above, this test holds, so whether the branch runs
                // depends on gameMode alone: in mode 1, red's dice is rolled without a tap.
                if (GameScreen.currentColor == 3) {
                    if (GameScreen.gameMode == 1) {
                        // Disabling yellow's dice means taps on that image reach no listener while
                        // red's roll is pending.
                        if (GameScreen.yellowPawns.imgDiceColour.isTouchable()) {
                            GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.disabled);
                        }
                        // The first scheduled roll has no delay and every later one waits one
                        // second, because the runnable sets isPlay1stTime. Even with zero delay,
                        // the roll runs when the stage next updates dummy, not inside this call.
                        if (!GameScreen.isPlay1stTime) {
                            GameScreen.dummy.addAction(Actions.sequence(Actions.delay(0), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // The dice sound plays only while LudoMania.isSound is false,
                                    // at volume 0.6 on the sound instance id returned by play.
                                    GameScreen.diceRotated();
                                    if (!LudoMania.isSound) {
                                        long id = LudoMania.dice.play();
                                        LudoMania.dice.setVolume(id, 0.6f);
                                    }
                                    GameScreen.isPlay1stTime = true;
                                }
                            })));
                        } else {
                            GameScreen.dummy.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    GameScreen.diceRotated();
                                    if (!LudoMania.isSound) {
                                        long id = LudoMania.dice.play();
                                        LudoMania.dice.setVolume(id, 0.6f);
                                    }
                                    GameScreen.isPlay1stTime = true;
                                }
                            })));
                        }
                    }
                }
            } else {
                // Returning to yellow re-enables yellow's dice and shows its animation, while
                // red's dice is disabled; no roll is scheduled on this path.
                GameScreen.currentColor = 1;
                GameScreen.playChanceEfect.setPosition(6, 205);
                GameScreen.playChanceEfect.setVisible(true);
                GameScreen.yellowPawns.imgDiceColour.setTouchable(Touchable.enabled);
                GameScreen.yellowPawns.animation.setVisible(true);
                GameScreen.redPawns.imgDiceColour.setTouchable(Touchable.disabled);
            }
        }
    }
}
