/*
 * A 25x25 sprite is thrown upward at a random angle and speed, then falls back under a constant
 * pull. The constructor picks the launch velocity; each act advances the motion by one step and
 * moves the sprite to the new position.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.tetris;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Random;

public class CrackObjectFall extends Actor {

    private float deltaTime;
    private Sprite sprite;
    private float x;
    private float y;
    private float ballVx;
    private float ballVy;
    private float ay;
    private float sh = -480f;


    CrackObjectFall(float x, float y, Texture texture) {
        // With sh at -480, ay is 52.8 and the speed choices are -9.6, -76.8 and -48, all negative.
        ay = -sh*0.01f*11f;
        // The step is fixed at 0.09 per act call whatever delta is passed, so the pace of the
        // motion follows the frame rate.
        deltaTime = 0.09f;
        int angles[] = {70, 80, 90, 100, 110, 60, 120};
        float speed[] = {sh*0.02f*1f, sh*0.02f*8f, sh*0.01f*10f};
        int m[] = {-4, -3, -2, -1, 1, 2, 3, 4, };

        sprite = new Sprite(texture);
        sprite.setSize(25,25);
        sprite.setOrigin(0, 0);
        // The sprite turns by a random 90 to 134 degrees about its bottom-left corner.
        sprite.rotate(90f + new Random().nextInt(45));
        this.x = x;
        this.y = y ;
        setBounds(x, y, 25, 25);
        setTouchable(Touchable.disabled);
        float speed1 = speed[new Random().nextInt(speed.length)];
        float angle = angles[new Random().nextInt(angles.length)];
        // degrees to radians
        double radians = angle * 0.017453292519943295;
        ballVx = (float) (speed1 * Math.cos(radians));
        ballVy = (float) (speed1 * Math.sin(radians));
    }
    @Override
    public float getX() {
        return x;
    }

    @Override
    public void setX(float x) {
        this.x = x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setY(float y) {
        this.y = y;
    }

    private void projectile() {
        x += ballVx * deltaTime;
        // Angles of 60 to 120 degrees with negative speeds make ballVy start negative, so
        // subtracting it moves the sprite up; adding ay each step turns ballVy positive and it
        // falls. Example: speed -48 at 90 degrees rises 4.32 on the first step and peaks after
        // about ten steps.
        y -= ballVy * deltaTime;
        // ballVx gains 0.09 each step, so the sprite drifts slowly to the right.
        ballVx = ballVx + deltaTime ;
        ballVy = ballVy + (ay*deltaTime);
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        projectile();
        sprite.setPosition(getX(), getY());
    }
}
