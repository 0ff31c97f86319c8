/*
 * Click handler that stores "0" under fallingLoveSize, the value PendulumEngine passes to each new
 * falling heart. It then commits, shows a toast and closes the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class SizeDefaultListener implements View.OnClickListener {

	private final Dialog dialog;
	final WallSetting settings;
	

	SizeDefaultListener (WallSetting wallSetting, Dialog configDialog) {
		settings = wallSetting;
		dialog = configDialog;
	}
	@Override
	public void onClick(View v) {
 		
		settings.prefsEditor.putString ("fallingLoveSize", "0");
		settings.prefsEditor.commit ();
		Toast.makeText (settings.getApplicationContext(), "Set size default!", Toast.LENGTH_SHORT).show();
		
		dialog.cancel ();
	}
}
