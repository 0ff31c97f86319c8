/*
 * Dialog button handler that opens Ads_Exit and finishes the splash screen.
 */
package com.bramerel.love.pendulum;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final Slash_screen slashScreen;
	ExitConfirmListener(Slash_screen from) {
		slashScreen = from;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any exception from starting or finishing is caught, so the click cannot crash the app.
		try {
			slashScreen.startActivity(new Intent(slashScreen, Ads_Exit.class));
			slashScreen.finish();
		} catch (Exception e) {
		}

	}

}
