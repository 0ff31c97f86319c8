/*
 * Handles the third image in WallSetting's heart-color dialog. It writes "2" to "heartsymbols", so
 * the index is one less than the class number, then commits, shows a toast and closes the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class HeartColor3Listener implements View.OnClickListener {
    final WallSetting settings;
    private final Dialog dialog;

    HeartColor3Listener(WallSetting settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        settings.prefsEditor.putString("heartsymbols", "2");
        settings.prefsEditor.commit();


        Toast.makeText(settings.getApplicationContext(), "Set color 3!", Toast.LENGTH_SHORT).show();

        dialog.cancel();
    }
}
