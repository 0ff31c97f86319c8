/*
 * Click handler that opens the WallSetting screen from the splash screen, but only when canProceed
 * returns true.
 */
package com.bramerel.love.pendulum;

import android.content.Intent;
import android.view.View;

class WallSettingOpener implements View.OnClickListener {

	final Slash_screen slashScreen;

	WallSettingOpener(Slash_screen from) {
		slashScreen = from;
	}

	@Override
	public void onClick(View v) {
		if (slashScreen.canProceed()) {
			Intent intent = new Intent(slashScreen, WallSetting.class);
			slashScreen.startActivity(intent);
		}
	}

}
