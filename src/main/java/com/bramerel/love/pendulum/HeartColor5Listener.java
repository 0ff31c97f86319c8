/*
 * Handles the fifth image in WallSetting's heart-color dialog. It writes "4", the highest heart
 * index, to "heartsymbols", then commits, shows a toast and closes the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class HeartColor5Listener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    HeartColor5Listener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putString("heartsymbols", "4");
        settings.prefsEditor.commit();


        Toast.makeText(settings.getApplicationContext(), "Set color 5!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
