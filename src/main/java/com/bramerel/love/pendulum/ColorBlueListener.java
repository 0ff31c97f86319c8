/*
 * Handles the blue choice in WallSetting's falling-color dialog. It writes the string "2" to
 * "fallingLoveColors", where green writes "3" and violet "4", then commits, shows a toast and
 * closes the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class ColorBlueListener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    ColorBlueListener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putString("fallingLoveColors", "2");
        settings.prefsEditor.commit();

        Toast.makeText(settings.getApplicationContext(), "Set color blue!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
