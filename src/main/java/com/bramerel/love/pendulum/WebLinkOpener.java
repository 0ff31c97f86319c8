/*
 * Click handler that opens AppLinks.storeLink with whatever app handles ACTION_VIEW.
 */
package com.bramerel.love.pendulum;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class WebLinkOpener implements View.OnClickListener {

	final Slash_screen slashScreen;

	WebLinkOpener(Slash_screen from) {
		slashScreen = from;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.storeLink));
		// If no app can open the link, a long toast is shown instead of the click crashing the
		// app.
		try {
			slashScreen.startActivity(intent);
		}catch (ActivityNotFoundException anfe) {
			Toast.makeText(slashScreen, "You don't have Google Play installed OR Internet connection",
					Toast.LENGTH_LONG).show();
		}
		
	}

}
