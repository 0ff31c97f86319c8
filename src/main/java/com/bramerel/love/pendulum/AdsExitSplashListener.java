/*
 * Click handler on the Ads_Exit screen that goes back to Slash_screen and closes Ads_Exit.
 */
package com.bramerel.love.pendulum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class AdsExitSplashListener implements View.OnClickListener{

	final Ads_Exit adsExit;
	AdsExitSplashListener(Ads_Exit from)
	{
		adsExit=from;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		// go back to the splash screen
		Intent intent1 = new Intent(adsExit, Slash_screen.class);
		intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// setFlags replaces all flags and addFlags ORs one more in, so the intent carries both
		// CLEAR_TASK and CLEAR_TOP.
		intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		adsExit.startActivity(intent1);
		adsExit.finish();
	}
}
