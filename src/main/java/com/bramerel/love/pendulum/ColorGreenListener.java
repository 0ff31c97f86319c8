/*
 * Handles the green choice in WallSetting's falling-color dialog. It writes the string "3" to
 * "fallingLoveColors", between blue's "2" and violet's "4", then commits, shows a toast and closes
 * the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class ColorGreenListener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    ColorGreenListener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putString("fallingLoveColors", "3");
        settings.prefsEditor.commit();

        Toast.makeText(settings.getApplicationContext(), "Set color green!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
