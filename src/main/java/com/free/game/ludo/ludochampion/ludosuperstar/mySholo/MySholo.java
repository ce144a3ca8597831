/*
 * A scene2d Image that also records the square it stands for and its owner, and adds itself to the
 * given group when created. i, j and parent are plain fields kept up by callers. Moving the image
 * does not change them, so every move must also update i and j, as Undo does by writing them
 * directly.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.mySholo;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A piece (parent 1 or 2), a board line or a hint ball (parent -1) standing for square (i, j).
 */
public class MySholo extends Image
{
    public int i, j, parent;

    public MySholo(Texture texture, Group group, Color color, int i, int j, int value, int parent, float x, float y, float w, float h, float scale, boolean visible, Touchable touchable)
    {
        super(texture);
        this.i = i;
        this.j = j;
        this.parent = parent;
        setBounds(x, y, w, h);
        setColor(color);
        setOrigin(w / 2, h / 2);
        setScale(scale);
        setVisible(visible);
        setTouchable(touchable);
        group.addActor(this);
    }

    public void setij(int i, int j)
    {
        this.i = i;
        this.j = j;
    }
}
