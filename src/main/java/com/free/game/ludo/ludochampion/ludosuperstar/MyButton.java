/*
 * Builds a scene2d button as a Group holding a texture image with a text label centred over it.
 * The group's origin is set to its centre so that scale or rotation actions pivot there.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MyButton extends Group {

    BitmapFont fnt;

    // create font before creating butn
    public MyButton(Texture texture, String btnnmae, float x, float y, Label.LabelStyle fnt) {
        // Without an explicit size, the button takes the texture's pixel width and height.
        setBounds(x, y, texture.getWidth(), texture.getHeight());
        addActor(new Image(texture));
        Label btnlblName = new Label(btnnmae, fnt);
        // The label is centred horizontally, with its bottom at H/2 - h/4, so its middle sits a
        // quarter label height above the group's centre. Example: H 100 and h 20 give y 45, so the
        // label spans 45 to 65, centred at 55.
        btnlblName.setPosition(getWidth() / 2 - btnlblName.getWidth() / 2, getHeight() / 2 - btnlblName.getHeight() / 4);
        addActor(btnlblName);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public MyButton(Texture texture, String btnnmae, float x, float y, float width, float height, Label.LabelStyle fnt) {
        setBounds(x, y, width, height);
        Image img = new Image(texture);
        img.setSize(width, height);
        addActor(img);
        Label btnlblName = new Label(btnnmae, fnt);
        btnlblName.setPosition(getWidth() / 2 - btnlblName.getWidth() / 2, getHeight() / 2 - btnlblName.getHeight() / 4);
        addActor(btnlblName);
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public MyButton(Texture texture, String btnnmae, float x, float y, float width, float height, Label.LabelStyle fnt, float scale) {

        this.fnt = fnt.font;
        // The scale is set on the BitmapFont object itself, so every label and style that draws
        // with that font is scaled too, not just this button.
        this.fnt.getData().setScale(scale);
        setBounds(x, y, width, height);
        Image img = new Image(texture);
        img.setSize(width, height);
        addActor(img);
        fnt.font = this.fnt;
        Label btnlblName = new Label(btnnmae, fnt);
        btnlblName.setPosition(getWidth() / 2 - btnlblName.getWidth() / 2, getHeight() / 2 - btnlblName.getHeight() / 4);
        addActor(btnlblName);
        setOrigin(getWidth() / 2, getHeight() / 2);

    }

}
