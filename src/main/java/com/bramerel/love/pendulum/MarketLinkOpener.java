/*
 * Click handler that opens this app's store page through a market link, or shows a long toast when
 * no app can open it.
 */
package com.bramerel.love.pendulum;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketLinkOpener implements View.OnClickListener {

	final Slash_screen slashScreen;

	MarketLinkOpener(Slash_screen from) {
		slashScreen = from;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("market://details?id="
				+ slashScreen.getPackageName());
		Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			slashScreen.startActivity(openLinkIntent);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(slashScreen,
					"You don't have Google Play installed",
					Toast.LENGTH_LONG).show();
		}
	}

}
