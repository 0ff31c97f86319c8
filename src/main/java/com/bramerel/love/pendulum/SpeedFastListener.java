/*
 * Handles the fast option in WallSetting's speed dialog. It stores the int 1 under
 * "pendulumspeed", against 25 for normal and 55 for slow, then commits, shows a toast and closes
 * the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class SpeedFastListener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    SpeedFastListener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putInt("pendulumspeed", 1);
        settings.prefsEditor.commit();

        Toast.makeText(settings.getApplicationContext(), "Set speed fast!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
