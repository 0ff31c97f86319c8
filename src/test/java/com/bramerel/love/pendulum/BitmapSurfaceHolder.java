package com.bramerel.love.pendulum;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.android.internal.view.BaseSurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The system's part of a running wallpaper, which Robolectric lacks: a surface whose canvas draws
 * into a bitmap, handed to an engine that WallServices creates.
 */
class BitmapSurfaceHolder extends BaseSurfaceHolder {
    final Bitmap screen;
    int framesPosted;

    BitmapSurfaceHolder(int width, int height) {
        screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Starts the service, creates its engine and brings it up on this surface as the system does,
     * with home screens twice the surface's width, then lets it draw its first frame.
     */
    PendulumEngine runEngine() {
        PendulumEngine engine = (PendulumEngine) Robolectric.setupService(WallServices.class).onCreateEngine();
        // The engine gets its surface from this private field, which the system normally fills
        // when it attaches the engine.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mSurfaceHolder", this);
        // The engine's desired minimum width is read from this connection. For a 720-wide surface
        // it is 1440.
        ReflectionHelpers.setField(WallpaperService.Engine.class, engine, "mIWallpaperEngine", connection(2 * screen.getWidth()));
        // These calls follow the system's order: create, surface created, sized, then visible,
        // which starts the drawing.
        engine.onCreate(this);
        engine.onSurfaceCreated(this);
        engine.onSurfaceChanged(this, PixelFormat.RGBA_8888, screen.getWidth(), screen.getHeight());
        engine.onVisibilityChanged(true);
        // Runs the first frame now instead of leaving it queued.
        shadowOf(Looper.getMainLooper()).idle();
        return engine;
    }

    /** The system's side of an engine, which it builds when it attaches one; only the width is set. */
    private static Object connection(int desiredWidth) {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            // allocateInstance builds the wrapper without running its constructor, so only the
            // fields set below have values.
            Object connection = ((Unsafe) field.get(null)).allocateInstance(
                    Class.forName(WallpaperService.class.getName() + "$IWallpaperEngineWrapper"));
            ReflectionHelpers.setField(connection, "mReqWidth", desiredWidth);
            return connection;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Canvas lockCanvas() {
        // Every frame draws onto the same bitmap, so a part that a later frame doesn't paint keeps
        // what an earlier one drew.
        return new Canvas(screen);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        // The count lets tests check how many frames were posted and when.
        framesPosted++;
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    @Override
    public void onUpdateSurface() {
    }

    @Override
    public void onRelayoutContainer() {
    }

    @Override
    public boolean onAllowLockCanvas() {
        return true;
    }
}
