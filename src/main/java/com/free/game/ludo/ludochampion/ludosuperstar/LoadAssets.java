/*
 * Loads shared images and fonts into public static fields that screens read directly. loadTexture
 * calls loadSholoTexture and loadWoodTexture, and the wood loader goes on to load its own font.
 * Every texture passes through getTexture, so all images get linear filtering. The fields stay
 * null until loadTexture has run, and it must run on the rendering thread after the graphics
 * context exists, as inside a Game's create.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class LoadAssets {
    public static Texture myPannelTexture;
    public static Texture buttonTexture;
    public static Texture titleTexture;
    public static Texture selectionCloseTexture;

    public static Texture sholo_vsComputerTexture;
    public static Texture sholo_vsLocalTexture;
    public static Texture blackRectTexture;
    public static Texture redTexture;
    public static Texture greenTexture;
    public static Texture blueTexture;
    public static Texture yellowTexture;
    public static Texture resultRect;
    public static BitmapFont gameFont;
    public static Texture diceBase;
    public static Texture dotTexture;
    public static Texture sholoRect;
    public static Texture sholoTexture;
    public static Texture sholoPannel;

    //wood
    public static Texture blockTexture;
    public static Texture woodTexture;
    public static Texture gameBoard;
    public static Texture scoreTexture;
    public static BitmapFont font;
    /**
     * Unlike the plain Texture fields, these Sprites carry their own position, scale and colour,
     * so they can be placed or tinted without extra state.
     */
    public static Sprite block, box, imgFrize;
    /**
     * Each call builds new Texture and BitmapFont objects and reassigns every field, so references
     * copied elsewhere keep pointing at the objects from the earlier call.
     */
    static void loadTexture() {
        myPannelTexture = LoadAssets.getTexture("mainpage/pannel.png");
        buttonTexture = LoadAssets.getTexture("mainpage/button.png");
        sholoRect = LoadAssets.getTexture("mySholo/top.png");
        dotTexture = LoadAssets.getTexture("mySholo/dot.png");

        titleTexture = LoadAssets.getTexture("mainpage/title.png");
        selectionCloseTexture = LoadAssets.getTexture("mainpage/closebtn.png");
        blackRectTexture = LoadAssets.getTexture("mainpage/blackrect.png");
        redTexture = LoadAssets.getTexture("resultpanel/pred.png");
        greenTexture = LoadAssets.getTexture("resultpanel/pgreen.png");
        blueTexture = LoadAssets.getTexture("resultpanel/pblue.png");
        yellowTexture = LoadAssets.getTexture("resultpanel/pyellow.png");
        resultRect = LoadAssets.getTexture("resultpanel/rect.png");
        diceBase = getTexture("gameplay/diceroll.png");
        loadSholoTexture();
        sholoTexture = getTexture("mainpage/sholo.png");

        //wood
        woodTexture = getTexture("mainpage/block.png");
        loadWoodTexture();

        //font
        gameFont = new BitmapFont(Gdx.files.internal("abc123-export.fnt"));
        // Linear filtering on the font's page texture smooths glyph edges when text is drawn
        // scaled.
        gameFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Glyphs draw at 65% of the size defined in the font file; for example, a 40-unit line
        // height becomes 26.
        gameFont.getData().setScale(0.65f);
    }

    /**
     * new Texture(String) resolves the path as an internal, packaged file. Linear filtering for
     * both minification and magnification blends neighbouring texels, so images drawn at a
     * non-native size look smooth rather than blocky.
     */
    private static Texture getTexture(String name) {
        Texture texture = new Texture(name);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    private static void loadSholoTexture(){
        sholo_vsComputerTexture = getTexture("mainpage/sholocomputer.png");
        sholo_vsLocalTexture =  getTexture("mainpage/shololocal.png");
        sholoPannel =  getTexture("mySholo/sholotop.png");
    }

    //Wood loading
    private static void loadWoodTexture(){
        blockTexture = getTexture("woodblock/block.png");
        block =new Sprite( getTexture("woodblock/block.png"));
        gameBoard = getTexture("woodblock/board.png");
        box = new Sprite(getTexture("woodblock/box.png"));
        imgFrize = new Sprite(getTexture("woodblock/frize.png"));
        scoreTexture = getTexture("woodblock/score.png");
        loadWoodFont();
    }
    private static void loadWoodFont(){
        // The page image is passed in explicitly instead of being found through the .fnt file, and
        // false leaves the glyphs unflipped for scene2d's y-up coordinates.
        font = new BitmapFont(
                Gdx.files.internal("woodblock/gameplayfont-export.fnt"),
                Gdx.files.internal("woodblock/gameplayfont-export.png"), false);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
    }
}
