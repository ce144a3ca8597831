/*
 * Factory helpers that create scene2d Images and MyImage pawns, apply their bounds, scale,
 * visibility and touchability, and attach them to a parent. Textures come from a static cache
 * keyed by asset path, which the mySholo screens share through GetObjects. Each asset is therefore
 * loaded once, and the same Texture object can be compared by reference, as the tests do.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

/**
 * Builds images and pawns and keeps one texture per asset path.
 */
public class MyActor {
    /**
     * Nothing here disposes these textures; the map is only emptied when Gdx.app changes.
     */
    private static HashMap<String, Texture> textures = new HashMap<String, Texture>();
    private static Application app;

    /** One texture per path and application: a new application (a new GL context) starts afresh. */
    public static Texture getTexture(String path) {
        // A texture belongs to the GL context it was made in, so after a new application starts
        // (as GameRunner's restarts do), the old entries are dropped instead of reused.
        if (app != Gdx.app) {
            textures.clear();
            app = Gdx.app;
        }
        Texture t = textures.get(path);
        if (t == null) {
            t = new Texture(path);
            // Linear filtering smooths textures drawn at a size other than their own, such as
            // scaled pawns.
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            textures.put(path, t);
        }
        return t;
    }

    /**
     * A width or height of 0 keeps the texture's own size. The scale acts about the image's centre.
     */
    public static Image getImage(String path, float x, float y, float w, float h, float scaleX, float scaleY,
                                 boolean visible, Touchable touchable, Group parent) {
        Image img = new Image(getTexture(path));
        // For example, w 0 and h 50 on a 64x64 texture gives a 64x50 image.
        img.setBounds(x, y, w == 0 ? img.getWidth() : w, h == 0 ? img.getHeight() : h);
        img.setOrigin(Align.center);
        img.setScale(scaleX, scaleY);
        img.setVisible(visible);
        img.setTouchable(touchable);
        parent.addActor(img);
        return img;
    }

    public static Image getImage(String path, float x, float y, float w, float h, float scaleX, float scaleY,
                                 boolean visible, Touchable touchable, Stage stage) {
        return getImage(path, x, y, w, h, scaleX, scaleY, visible, touchable, stage.getRoot());
    }

    public static MyImage getMyImage(Pawns pawns, String image, float x, float y, float w, float h, float scaleX,
                                     float scaleY, int id, int path, boolean visible, Touchable touchable, Group group) {
        // Unlike getImage, w and h are used as given, and no origin is set here.
        MyImage img = new MyImage(getTexture(image), id, path, pawns, group);
        img.setBounds(x, y, w, h);
        img.setScale(scaleX, scaleY);
        img.setVisible(visible);
        img.setTouchable(touchable);
        group.addActor(img);
        return img;
    }
}
