/*
 * Turns a tap on a pawn into a move. On a six, a home pawn leaves onto the first point of its
 * route; a pawn already on the board is handed to GameScreen to move clockwise. In both cases the
 * owner's highlights are cleared and all touch is disabled before the move plays out.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.free.game.ludo.ludochampion.ludosuperstar.screen.GameScreen;

public class PawnsListener extends InputListener {
    MyImage img;
    public PawnsListener(MyImage pawn){
       img=pawn;
    }
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        touchDownWork(img);
        return false;
    }
    public static void touchActive(MyImage image){
        GameScreen.group.addActor(image);
        // isSafe is true only during the stacked-pawn check, and only when the pawn stands on a
        // GameScreen special path. It is reset before the move starts.
        if (GameScreen.isOnSpacialPath(image)) {
            image.isSafe = true;
        }
        MultiPawns.chakingMultipleOnSamePosFriendEnemy(image);
        image.isSafe = false;
        GameScreen.pawansMoveClockWise(image);
        image.parent.removeAction();
        CheckEnemyPosition.allTouchDisbale();
    }
    public static void touchDownWork(final MyImage img){
        // A home pawn moves only on a six; any other roll leaves it untouched. Removing and
        // re-adding the pawn puts it last in the group, so it draws above the others. Its path
        // becomes 1 as it slides to the first route point in 0.5 s, and then stacked pawns are
        // checked.
        if(img.path==-1 && GameScreen.diceValue == 6){
            img.remove();
            GameScreen.group.addActor(img);
            img.parent.removeAction();
            img.path=1;
            img.addAction(Actions.sequence(Actions.moveTo(img.alPath.get(0).x, img.alPath.get(0).y, 0.5f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    MultiPawns.chakingMultipleOnSamePosFriendEnemy(img);
                }
            })));
            CheckEnemyPosition.allTouchDisbale();
            // After 0.8 s, longer than the 0.5 s slide, the dice are enabled again; for a
            // system-controlled player the next roll starts at once.
            GameScreen.dummy.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (GameScreen.playChanceEfect != null)
                        GameScreen.playChanceEfect.setVisible(true);
                    GameScreen.imgDiceAnim.setTouchable(Touchable.enabled);
                    GameScreen.touchEnable();
                    if (img.parent.isSystemChaal) {
                        if (!LudoMania.isSound)
                            LudoMania.dice.setVolume(LudoMania.dice.play(), 0.6f);
                        GameScreen.diceRotated();
                    }
                }
            })));
        }else if(img.path>=0){
            // Drops any pending delayed dice re-enable so it cannot fire while this move runs.
            if(GameScreen.dummy.getActions().size>0)
                GameScreen.dummy.clearActions();
            img.remove();
            GameScreen.group.addActor(img);
            touchActive(img);
        }
    }
}
