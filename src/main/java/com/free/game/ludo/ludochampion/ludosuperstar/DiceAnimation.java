/*
 * A scene2d actor whose single float, stateTime, decides both which keyframe to draw and whether
 * anything is drawn at all. act advances stateTime every frame, and reset rewinds it.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * The rolling dice. It shows for one pass of its frames after reset() (4 x 0.1 s, the 0.4 s
 * GameScreen waits before it sets the face), then draws nothing so the face underneath shows and
 * takes the taps.
 */
public class DiceAnimation extends Actor {
    private final Animation<TextureRegion> animation;
    private float stateTime;

    public DiceAnimation(TextureRegion[] frames, float frameDuration, Animation.PlayMode mode,
                         float x, float y, float w, float h) {
        animation = new Animation<TextureRegion>(frameDuration, frames);
        animation.setPlayMode(mode);
        setBounds(x, y, w, h);
        setTouchable(Touchable.disabled);
        // Starting at the full duration means nothing is drawn until the first reset().
        stateTime = animation.getAnimationDuration();
    }

    public void reset() {
        stateTime = 0;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // stateTime keeps growing after the pass ends; draw only compares it with the duration, so
        // it needs no clamp.
        stateTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // This check alone ends the show after one pass, even when the play mode is a looping one.
        if (stateTime >= animation.getAnimationDuration())
            return;
        Color c = getColor();
        // parentAlpha is multiplied in, so fading a parent group also fades the dice.
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        batch.draw(animation.getKeyFrame(stateTime), getX(), getY(), getWidth(), getHeight());
    }
}
