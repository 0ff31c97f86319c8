/*
 * Drives a live PendulumEngine under Robolectric with native graphics, through a
 * BitmapSurfaceHolder whose 720 by 1280 bitmap receives every frame. Each test writes settings
 * into the shared preferences the engine reads, starts the engine, then checks drawn pixels, the
 * frame count, the engine's fields, the activity a double tap starts, or its particle list. Time
 * moves only when a test idles the main looper, so frame timing can be checked to the millisecond.
 */
package com.bramerel.love.pendulum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PendulumEngineTest {
    /**
     * runEngine asks for a desired width of twice this width, 1440, so the wallpaper spans two
     * home screens of 720.
     */
    private final BitmapSurfaceHolder holder = new BitmapSurfaceHolder(720, 1280);
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The tests write here before or while the engine runs, so this has to be the same
        // preferences file the engine reads, named by the app_name string.
        prefs = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /** Counts the screen's pixels within a small distance of the colour. */
    static int pixelsOf(Bitmap screen, int color) {
        int count = 0;
        int[] pixels = new int[screen.getWidth() * screen.getHeight()];
        screen.getPixels(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        for (int p : pixels) {
            // A pixel matches when its red, green and blue differences add up to less than 24, and
            // alpha is ignored; for example 0x50C0F0 against 0x4FC3F7 gives 1 + 3 + 7 = 11, so it
            // counts.
            if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                    + Math.abs(Color.blue(p) - Color.blue(color)) < 24) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void frameShowsChosenBackgroundAndBothPendulums() {
        // commit writes at once, so the first frame drawn in runEngine already uses this
        // background.
        prefs.edit().putInt("wallBg", R.drawable.big_bg_3).commit();
        holder.runEngine();
        assertEquals(Color.parseColor("#4A148C"), holder.screen.getPixel(700, 1270));
        // More than 5000 pixels near each of the two colours means both pendulums were drawn, not
        // just a stray edge.
        assertTrue(pixelsOf(holder.screen, Color.parseColor("#4FC3F7")) > 5000);
        assertTrue(pixelsOf(holder.screen, Color.parseColor("#FFB74D")) > 5000);
    }

    @Test
    public void nextFrameComesPendulumSpeedLater() {
        prefs.edit().putInt("pendulumspeed", 55).commit();
        holder.runEngine();
        int frames = holder.framesPosted;
        // With a speed of 55, no frame may come after 54 ms and exactly one after the 55th, so
        // frames are posted pendulumspeed milliseconds apart.
        looper.idleFor(Duration.ofMillis(54));
        assertEquals(frames, holder.framesPosted);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(frames + 1, holder.framesPosted);
    }

    @Test
    public void changedSettingsReachRunningEngine() {
        PendulumEngine engine = holder.runEngine();
        // The values change after the engine is running, and the asserts follow with no looper
        // idle, so the engine must take them up during commit itself; the quantity string "50" has
        // to arrive as the int 50.
        prefs.edit().putString("fallingLoveSize", "3").putString("fallingLoveQuantities", "50")
                .putString("fallingLoveColors", "2").putString("heartsymbols", "4")
                .putBoolean("doubleClick13", true).putInt("pendulumspeed", 25).commit();
        assertEquals("3", engine.heartSize);
        assertEquals(50, engine.heartCount);
        assertEquals("2", engine.fallingColors);
        assertEquals("4", engine.heartSymbols);
        assertTrue(engine.doubleClickEnabled);
        assertEquals(25, engine.pendulumSpeed);
    }

    private static void tap(PendulumEngine engine, long downTime) {
        // Both events fall on the same point, with the up coming 50 ms after the down.
        engine.onTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void doubleTapOpensSettingsOnlyWhenEnabled() {
        prefs.edit().putBoolean("doubleClick13", false).commit();
        PendulumEngine engine = holder.runEngine();
        tap(engine, 1000);
        // The two taps start 150 ms apart, close enough to count as a double tap when that is
        // enabled.
        tap(engine, 1150);
        // With the setting off, a double tap starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        prefs.edit().putBoolean("doubleClick13", true).commit();
        // The new taps start long after the earlier pair, so they cannot pair with those, and the
        // setting was switched on while the engine runs.
        tap(engine, 5000);
        tap(engine, 5150);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallSetting.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void lastHomeScreenStillShowsBackgroundToItsEdge() {
        prefs.edit().putInt("wallBg", R.drawable.big_bg_2).commit();
        PendulumEngine engine = holder.runEngine();
        // An x offset of -720 pixels with a desired width of 1440 moves the view by a full screen,
        // to the last home screen; the 1 ms idle lets the next frame draw.
        engine.onOffsetsChanged(0.1f, 0, 1f, 0, -720, 0);
        looper.idleFor(Duration.ofMillis(1));
        // Column 719 is the last column of the screen, so the background has to reach the right
        // edge there.
        assertEquals(Color.parseColor("#1B5E20"), holder.screen.getPixel(719, 1270));
    }

    @Test
    public void fadedGlowParticlesAreDropped() {
        PendulumEngine engine = holder.runEngine();
        // 400 ms of frames is far longer than the 43 frames a particle lives at the default speed
        // the test leaves in place.
        looper.idleFor(Duration.ofMillis(400));
        // A particle fades out within 43 frames, and at most four come each frame.
        List<?> particles = ReflectionHelpers.getField(engine, "floatingSprites");
        assertTrue(particles.size() <= 4 * 43);
    }
}
