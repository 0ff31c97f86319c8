/*
 * Handles the slow option in WallSetting's speed dialog. It stores the int 55 under
 * "pendulumspeed", against 25 for normal and 1 for fast, then commits, shows a toast and closes
 * the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class SpeedSlowListener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    SpeedSlowListener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putInt("pendulumspeed", 55);
        settings.prefsEditor.commit();

        Toast.makeText(settings.getApplicationContext(), "Set speed slow!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
