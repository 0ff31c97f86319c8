/*
 * Handles the violet choice in WallSetting's falling-color dialog. It writes the string "4" to
 * "fallingLoveColors", after blue's "2" and green's "3", then commits, shows a toast and closes
 * the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class ColorVioletListener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    ColorVioletListener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putString("fallingLoveColors", "4");
        settings.prefsEditor.commit();

        Toast.makeText(settings.getApplicationContext(), "Set color violate!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
