package com.bramerel.love.pendulum;

import android.content.Context;
import android.content.SharedPreferences;
import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper service. It only creates the engine; the engine keeps the screen size and
 * the shared settings in the fields below.
 */
public class WallServices extends WallpaperService {
    /**
     * These are static, so every engine in the process shares the same screen size and overwrites
     * it.
     */
    static int screenWidth;
    static int screenHeight;
    Context context;
    SharedPreferences preferences;
    int surfaceHeight;
    int surfaceHeightWithMargin;
    int pendulumEdgeX;

    @Override
    public Engine onCreateEngine() {
        // A new engine is made on each call, so the preview and the home screen can each have one.
        return new PendulumEngine(this);
    }
}
