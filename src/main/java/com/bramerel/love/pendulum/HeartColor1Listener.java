/*
 * Handles the first image in WallSetting's heart-color dialog. It writes "0" to "heartsymbols", so
 * each stored index is one less than the class number, then commits, shows a toast and closes the
 * dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class HeartColor1Listener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    HeartColor1Listener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putString("heartsymbols", "0");
        settings.prefsEditor.commit();


        Toast.makeText(settings.getApplicationContext(), "Set color 1!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
