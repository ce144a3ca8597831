/*
 * Desktop entry point: opens an LWJGL3 window the size of GameConstant's world, capped at 60
 * frames a second, and runs LudoMania with DesktopAds. The constructor call blocks in the game
 * loop until the window closes.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Ludo Superstar");
        config.setWindowedMode(GameConstant.GAME_WIDTH, GameConstant.GAME_HEIGHT);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new LudoMania(new DesktopAds()), config);
    }
}
