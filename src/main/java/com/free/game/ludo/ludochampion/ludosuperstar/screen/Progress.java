/*
 * Draws a bar that fills from left to right, showing a slice of its texture in proportion to how
 * far the tracked x has moved from the starting x. setxy turns an offset into a fill ratio. Each
 * act recomputes that ratio and copies the actor's rotation and scale for draw. Drawing always
 * starts at the original position, so only the drawn width changes.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Progress extends Actor {
    Texture texture;
    public float startx, starty, x, y, scalex, scaley, rotation;
    float ratio;
    public float drawx, drawy, sizex, sizey;
    int srcx, srcy, srcw, srch;

    public Progress(Group group, Texture tex, float xpos, float ypos, float w, float h) {
        texture = tex;
        x = xpos;
        y = ypos;
        sizex = w;
        sizey = h;
        startx = xpos;
        starty = ypos;
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        group.addActor(this);
        setScale(1);
        setRotation(0);
        setSize(w, h);
        setOrigin(getWidth() / 2, getHeight() / 2);
        srcw = 0;
        srch = texture.getHeight();
        drawx = 0;
        drawy = h;
        setTextureSrc();
        setPosition(x, y);
        setSize(w, h);
    }

    /**
     * Example: with sizex 200 and a 400-pixel-wide texture, setxy(50) gives ratio 0.25, a
     * 100-pixel source slice and a drawn width of 50.
     */
    public void setxy(float devs) {
        x = startx + devs;
        setPosition(x, y);
        setTextureSrc();
    }

    private void setTextureSrc() {
        ratio = (x - startx) / sizex;
        // An offset at or beyond sizex clamps the ratio to 1, so the bar never draws wider than
        // sizex or samples past the texture's width.
        if(ratio >= 1) {
            srcw = texture.getWidth();
            ratio = 1f;
        }
        else {
            srcw = (int)(texture.getWidth()*ratio);
        }
        drawx = ratio*sizex;
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    public float getRatio() {
        return ratio;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        rotation = this.getRotation();
        scalex = getScaleX();
        scaley = getScaleY();
        setTextureSrc();
    }

    @Override
    public void draw(Batch batch, float alpha) {
        super.draw(batch, alpha);
        batch.draw(texture, startx, starty, sizex / 2, sizey / 2, drawx, drawy, scalex, scaley, rotation, srcx, srcy, srcw, srch, false, false);
    }
}
