/*
 * Builds the images, fonts and labels for the mySholo screens and adds each to a given group in
 * one call. Textures go through MyActor's cache, so both games share one texture per asset. Fonts,
 * by contrast, are loaded anew on every call.
 */
package com.free.game.ludo.ludochampion.ludosuperstar.mySholo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.free.game.ludo.ludochampion.ludosuperstar.MyActor;

public class GetObjects
{
    /**
     * One texture per path, the same that the Ludo screens share.
     */
    public static Texture getAssetTexture(String path)
    {
        return MyActor.getTexture(path);
    }

    public static BitmapFont getFont(String path)
    {
        // Every call loads a new font with its own texture, so asking twice for the same path
        // gives two separate copies.
        BitmapFont font = new BitmapFont(Gdx.files.internal(path));
        // Linear filtering keeps the text smooth once setFontScale scales it.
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
        // Unlike MyActor.getImage, w and h are taken as given, so a 0 here gives an image of size
        // 0 rather than the texture's own size.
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
        // The name lets callers find this image again later with Group.findActor.
        image.setName(name);
        return image;
    }

    public static Label getLabel(Group group, String text, BitmapFont font, Color color, float x, float y, float size, boolean visible, Touchable touchable, boolean wrap, int align)
    {
        // A scale of 1, so the line is exactly size units high.
        return getLabel(group, text, font, color, x, y, size, visible, touchable, wrap, align, 1f);
    }

    /**
     * The line is size × scale world units high whatever the font's own scale. The label is sized
     * to its first text; align picks the point of its bottom edge that lands on (x, y).
     */
    public static Label getLabel(Group group, String text, BitmapFont font, Color color, float x, float y, float size, boolean visible, Touchable touchable, boolean wrap, int align, float scale)
    {
        Label label = new Label(text, new Label.LabelStyle(font, color));
        // getLineHeight already includes the font's own scale, and multiplying by getScaleY
        // cancels it out; for example, line height 40 at font scale 1 with size 20 gives a font
        // scale of 20 × 1 × 1 / 40 = 0.5, which is a 20-unit line.
        label.setFontScale(size * scale * font.getScaleY() / font.getLineHeight());
        label.setWrap(wrap);
        // pack must come after setFontScale and setWrap, because it measures the text with them.
        label.pack();
        // Keeps only align's horizontal bits and forces bottom: Align.center has no left or right
        // bit, so it becomes centre-bottom, and a top bit is dropped.
        label.setPosition(x, y, (align & (Align.left | Align.right)) | Align.bottom);
        label.setVisible(visible);
        label.setTouchable(touchable);
        group.addActor(label);
        return label;
    }
}
