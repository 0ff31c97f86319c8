package com.bramerel.love.pendulum;

import android.net.Uri;

/**
 * Names and links shared by the settings screen, the splash screen and the engine.
 */
class AppLinks {
    /** The cache file each crop result is written to. */
    static final String cropFileName = "cropped_image.jpg";
    /** The store page of this app, built from its own package name. */
    static final String storeLink = "https://play.google.com/store/apps/details?id="
            + AppLinks.class.getPackage().getName();
    /** The image picked last, before it is cropped. */
    static Uri selectedUri;
    /** Where the saved photos of pendulum 1 and 2 are read from. */
    static String boyImagePath;
    /**
     * These are static, so they start as null and last only as long as the process.
     */
    static String girlImagePath;
}
