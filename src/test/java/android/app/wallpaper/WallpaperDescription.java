/*
 * Test support only: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which the
 * SDK 35 runtime lacks, so without it WallpaperManager can't load under Robolectric.
 */
package android.app.wallpaper;

/**
 * An empty body is enough, because the shadow only needs the class to exist.
 */
public final class WallpaperDescription {
}
