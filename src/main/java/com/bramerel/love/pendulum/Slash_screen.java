package com.bramerel.love.pendulum;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

/**
 * Launcher screen: set the wallpaper, open the settings, rate the app or see more apps. Back asks
 * before leaving.
 */
public class Slash_screen extends Activity {
    /**
     * The request code sent with the storage permission request.
     */
    private static final int STORAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slash_screen);
        findViewById(R.id.btnSetWallpaper).setOnClickListener(new LiveWallpaperStarter(this));
        findViewById(R.id.btnSettings).setOnClickListener(new WallSettingOpener(this));
        findViewById(R.id.btnRate).setOnClickListener(new MarketLinkOpener(this));
        findViewById(R.id.btnMoreApps).setOnClickListener(new WebLinkOpener(this));
    }

    /**
     * The photos are saved to and read from external storage, so the wallpaper and the settings
     * wait for that permission; without it this asks for it and returns false.
     */
    boolean canProceed() {
        // Before Android 6.0 the permission is granted at install time, so no check is needed at
        // run time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // This shows the system's permission screen and returns false at once, without waiting for
        // the answer.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
        return false;
    }

    @Override
    public void onBackPressed() {
        // Yes opens the exit screen and finishes this one, and No cancels the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ExitConfirmListener(this))
                .setNegativeButton("No", new DialogCancelListener(this))
                .create();
        // The Close button serves as the dialog's view. It only dismisses the dialog, and the
        // activity keeps running.
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.setView(close);
        dialog.show();
    }
}
