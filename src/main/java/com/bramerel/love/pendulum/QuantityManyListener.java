/*
 * Click handler that stores "50" under fallingLoveQuantities, the count of falling hearts
 * PendulumEngine moves and draws per frame. It then commits, shows a toast and closes the dialog.
 */
package com.bramerel.love.pendulum;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class QuantityManyListener implements View.OnClickListener {

	private final Dialog dialog;
	final WallSetting settings;
	

	QuantityManyListener (WallSetting wallSetting, Dialog configDialog) {
		settings = wallSetting;
		dialog = configDialog;
	}
	@Override
	public void onClick(View v) {
 		
		settings.prefsEditor.putString ("fallingLoveQuantities", "50");
		settings.prefsEditor.commit ();
		Toast.makeText (settings.getApplicationContext(), "Set quantities many!", Toast.LENGTH_SHORT).show();
		
		dialog.cancel ();
	}
}
