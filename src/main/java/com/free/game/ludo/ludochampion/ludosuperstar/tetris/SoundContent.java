package com.free.game.ludo.ludochampion.ludosuperstar.tetris;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Named registry of music and sounds loaded from internal files.
 */
public class SoundContent {
    private HashMap<String, Music> music = new HashMap<String, Music>();
    private HashMap<String, Sound> sounds = new HashMap<String, Sound>();

    /**
     * Loads the music at the given path under the given name
     * */
    public void  loadMusic(String path, String name) {
        // Music is streamed. Loading again under an existing name replaces the entry.
        Music m = Gdx.audio.newMusic(Gdx.files.internal(path));
        music.put(name, m);
    }
    /**
     * return music
     * */
    public Music getMusic(String key) {
        // Returns null for a name never loaded.
        return music.get(key);
    }

    /**
     * Loads the sound at the given path under the given name
     * */
    public void  loadSound(String path, String name) {
        // A Sound is held fully in memory, which suits short effects.
        Sound m = Gdx.audio.newSound(Gdx.files.internal(path));
        sounds.put(name, m);
    }
    /**
     * return Sound
     * */
    public Sound getSound(String key) {
        return sounds.get(key);
    }
}
