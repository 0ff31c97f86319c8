package com.bramerel.love.pendulum;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown after the user confirms leaving: back to the splash screen, or exit.
 */
public class Ads_Exit extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_exit);
        // Back to splash starts the splash screen and finishes this one; exit only finishes it.
        findViewById(R.id.btnBackToSplash).setOnClickListener(new AdsExitSplashListener(this));
        findViewById(R.id.btnExit).setOnClickListener(new ExitAdsClickListener(this));
    }
}
