/*
 * Click handler that opens the system live wallpaper picker, but only when the splash screen's
 * canProceed returns true.
 */
package com.bramerel.love.pendulum;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;

class LiveWallpaperStarter implements View.OnClickListener {

	final Slash_screen slashScreen;

	LiveWallpaperStarter(Slash_screen from) {
		slashScreen = from;
	}

	@Override
	public void onClick(View v) {
		if (slashScreen.canProceed()) {
			Intent intent;
			// From API 16 the intent preselects WallServices so the user sees its preview; older
			// systems only get the general chooser.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(slashScreen.getApplicationContext(), WallServices.class));
			} else {
				intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			}
			slashScreen.startActivity(intent);
		}
	}

}
