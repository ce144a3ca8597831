package com.free.game.ludo.ludochampion.ludosuperstar.mySholo;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

public class GetObjects
{
    private static HashMap<String, Texture> textures = new HashMap<String, Texture>();
    private static Application app;

    /**
     * Loads each path once per application and hands out the same texture afterwards; a new
     * application (a new GL context) starts afresh.
     */
    public static Texture getAssetTexture(String path)
    {
        if (app != Gdx.app)
        {
            textures.clear();
            app = Gdx.app;
        }
        Texture texture = textures.get(path);
        if (texture == null)
        {
            texture = new Texture(path);
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            textures.put(path, texture);
        }
        return texture;
    }

    public static BitmapFont getFont(String path)
    {
        BitmapFont font = new BitmapFont(Gdx.files.internal(path));
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return font;
    }

    /**
     * The origin is the centre, so scale actions grow the image about its middle.
     */
    public static Image getImage(Group group, String path, float x, float y, float w, float h, float scaleX, float scaleY, boolean visible, Touchable touchable)
    {
        Image image = new Image(getAssetTexture(path));
        image.setBounds(x, y, w, h);
        image.setOrigin(w / 2, h / 2);
        image.setScale(scaleX, scaleY);
        image.setVisible(visible);
        image.setTouchable(touchable);
        group.addActor(image);
        return image;
    }

    public static Image getImage(Group group, String path, float x, float y, float w, float h, float scale, boolean visible, Touchable touchable, String name)
    {
        Image image = getImage(group, path, x, y, w, h, scale, scale, visible, touchable);
        image.setName(name);
        return image;
    }

    public static Label getLabel(Group group, String text, BitmapFont font, Color color, float x, float y, float size, boolean visible, Touchable touchable, boolean wrap, int align)
    {
        return getLabel(group, text, font, color, x, y, size, visible, touchable, wrap, align, 1f);
    }

    /**
     * The line is size × scale world units high whatever the font's own scale. The label is sized
     * to its first text; align picks the point of its bottom edge that lands on (x, y).
     */
    public static Label getLabel(Group group, String text, BitmapFont font, Color color, float x, float y, float size, boolean visible, Touchable touchable, boolean wrap, int align, float scale)
    {
        Label label = new Label(text, new Label.LabelStyle(font, color));
        label.setFontScale(size * scale * font.getScaleY() / font.getLineHeight());
        label.setWrap(wrap);
        label.pack();
        label.setPosition(x, y, (align & (Align.left | Align.right)) | Align.bottom);
        label.setVisible(visible);
        label.setTouchable(touchable);
        group.addActor(label);
        return label;
    }
}
