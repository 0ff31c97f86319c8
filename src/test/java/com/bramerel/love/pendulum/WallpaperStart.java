/*
 * Runs the app as a phone would and writes two pictures to look at: the launcher screen drawn from
 * its window's decor view, and the wallpaper after 400 ms of simulated frames. It asserts nothing
 * and only prints how many frames were drawn. The qualifiers give a 360 by 640 dp screen at three
 * pixels per dp, 1080 by 1920 pixels, the same size as the wallpaper surface.
 */
package com.bramerel.love.pendulum;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Runs the app as a phone would: opens the launcher screen, then runs the wallpaper for a while,
 * and writes what each shows to target/splash.png and target/wallpaper.png.
 * Start it with: mvn -q test -Dtest=WallpaperStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WallpaperStart {
    @Test
    public void start() throws IOException {
        Activity splash = Robolectric.buildActivity(Slash_screen.class).setup().get();
        // After setup the decor view is laid out, so its width and height give the size of the
        // screenshot.
        View screen = splash.getWindow().getDecorView();
        Bitmap splashShot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(splashShot));
        save(splashShot, "target/splash.png");

        BitmapSurfaceHolder holder = new BitmapSurfaceHolder(1080, 1920);
        holder.runEngine();
        // The paused main looper runs the frames posted over 400 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        save(holder.screen, "target/wallpaper.png");
        System.out.println("Frames drawn: " + holder.framesPosted + "; wrote target/splash.png and target/wallpaper.png");
    }

    private static void save(Bitmap bitmap, String path) throws IOException {
        // The path is relative to the working directory, so the target folder must exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
