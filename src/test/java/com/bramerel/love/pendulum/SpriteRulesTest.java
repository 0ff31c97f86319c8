/*
 * Checks the falling hearts and the glow particles on their own, away from any engine: how size
 * settings bound a heart's random scale, how a heart wraps once it falls far enough, and after how
 * many updates a particle stops drawing. The hearts use the red heart image and a preferences file
 * of their own.
 */
package com.bramerel.love.pendulum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The rules of the falling hearts and the glow particles that each frame draws. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpriteRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("sprites", Context.MODE_PRIVATE);
    private final Bitmap heart = BitmapFactory.decodeResource(app.getResources(), R.drawable.heart_color_red);

    private FallingLove love(String size) {
        return new FallingLove(heart, 100, 300, size, prefs, app);
    }

    @Test
    public void heartScaleFollowsSize() {
        // The scale is random, so each bound is checked on fifty fresh hearts per size.
        for (int i = 0; i < 50; i++) {
            float normal = love("0").scale;
            // Size "0" gives exactly 0.2 or a value strictly between 0.3 and 0.5; the other sizes
            // are only bounded from above.
            assertTrue(normal == 0.2f || normal > 0.3f && normal < 0.5f);
            assertTrue(love("1").scale < 0.2f);
            assertTrue(love("2").scale < 0.4f);
            assertTrue(love("3").scale < 0.5f);
        }
    }

    @Test
    public void fallingHeartWrapsToItsStartColumn() {
        FallingLove love = love("3");
        float startX = ReflectionHelpers.getField(love, "startX");
        Bitmap image = ReflectionHelpers.getField(love, "image");
        float lastY = ReflectionHelpers.getField(love, "y");
        // The first step where y goes up the screen is the wrap, which must restart one image
        // height above the top in the heart's first column; until then y must stay below the image
        // height plus 104, and a heart that never wraps in 300 steps fails.
        for (int i = 0; i < 300; i++) {
            love.fall("0");
            float y = ReflectionHelpers.getField(love, "y");
            if (y < lastY) {
                assertEquals(-image.getHeight(), y, 0f);
                assertEquals(startX, (float) ReflectionHelpers.getField(love, "x"), 0f);
                return;
            }
            assertTrue(y < heart.getHeight() + 100 + 4);
            lastY = y;
        }
        throw new AssertionError("never wrapped");
    }

    private static boolean drawsSomething(ColorParticle particle) {
        Bitmap screen = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        particle.draw(new Canvas(screen), new Paint());
        // A particle drew something when the bitmap differs from a blank one of the same size.
        return !screen.sameAs(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void glowParticleFadesOutAfterFortyTwoUpdates() {
        // After 41 updates the particle still draws, and the 42nd makes it draw nothing.
        ColorParticle particle = new ColorParticle(new HeartGlowSprite(app, 200, 200), 200, 1, 50, 50, heart);
        for (int i = 0; i < 41; i++) {
            particle.update();
        }
        assertTrue(drawsSomething(particle));
        particle.update();
        assertTrue(!drawsSomething(particle));
    }
}
