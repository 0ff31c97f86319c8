/*
 * Clicks each button of the launcher screen and of the exit screen under Robolectric and checks
 * what follows: the intents started, the storage permission request, the toasts shown when no
 * activity can take a link, and the dialog that back opens. JUnit builds a new instance for each
 * test, so every test gets its own resumed launcher activity and its own view of the application.
 */
package com.bramerel.love.pendulum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * setup takes the activity through create, start and resume, so its buttons are laid out and
     * clickable.
     */
    private final Slash_screen splash = Robolectric.buildActivity(Slash_screen.class).setup().get();
    private final ShadowActivity shadow = shadowOf(splash);

    @Test
    public void withStoragePermissionWallpaperAndSettingsStart() {
        // With the permission granted, canProceed returns true and both buttons go on to start
        // their screens.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.findViewById(R.id.btnSetWallpaper).performClick();
        Intent picker = shadow.getNextStartedActivity();
        // The wallpaper button has to start the live wallpaper chooser with WallServices named as
        // the component to preview.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(splash, WallServices.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        splash.findViewById(R.id.btnSettings).performClick();
        assertEquals(WallSetting.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStoragePermissionNothingStartsAndItIsRequested() {
        // With the permission denied, canProceed asks for it and returns false for each click.
        app.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.findViewById(R.id.btnSetWallpaper).performClick();
        splash.findViewById(R.id.btnSettings).performClick();
        // The loop drains every started intent; any that was started may only be the permission
        // request, never the wallpaper chooser or the settings screen.
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
        }
        // Only the first entry is checked, the one permission canProceed asks for.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void rateAndMoreAppsOpenTheirLinksOrToastWithoutAStore() {
        splash.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=com.bramerel.love.pendulum", shadow.getNextStartedActivity().getDataString());
        splash.findViewById(R.id.btnMoreApps).performClick();
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The more-apps link is the store web page built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.bramerel.love.pendulum", web.getDataString());

        // From here Robolectric throws ActivityNotFoundException when no activity resolves an
        // intent, and the expected toasts are each listener's answer to that.
        app.checkActivities(true);
        splash.findViewById(R.id.btnRate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        splash.findViewById(R.id.btnMoreApps).performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the back dialog and returns the newest alert dialog, which must already show.
     */
    private AlertDialog backDialog() {
        splash.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAsksBeforeExitWithNoCloseAndYes() {
        AlertDialog dialog = backDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's own buttons dismiss through a posted message, so the looper must run before
        // the dialog is closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        dialog = backDialog();
        // The Close button set as the dialog's view dismisses it at once, with no looper run, and
        // leaves the activity running.
        shadowOf(dialog).getView().performClick();
        assertFalse(dialog.isShowing());
        assertFalse(splash.isFinishing());

        // A third dialog is needed because the earlier ones are closed; Yes must start the exit
        // screen and finish the launcher screen.
        backDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Ads_Exit.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitScreenGoesBackToSplashOrCloses() {
        Activity exit = Robolectric.buildActivity(Ads_Exit.class).setup().get();
        exit.findViewById(R.id.btnBackToSplash).performClick();
        Intent back = shadowOf(exit).getNextStartedActivity();
        assertEquals(Slash_screen.class.getName(), back.getComponent().getClassName());
        assertTrue(exit.isFinishing());

        // A second exit screen is built since the first one is already finishing; Exit only
        // finishes and starts nothing.
        Activity other = Robolectric.buildActivity(Ads_Exit.class).setup().get();
        other.findViewById(R.id.btnExit).performClick();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
