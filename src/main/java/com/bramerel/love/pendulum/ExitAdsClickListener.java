/*
 * Closes the Ads_Exit activity it was built with whenever the view it is bound to is tapped.
 */
package com.bramerel.love.pendulum;

import android.view.View;

class ExitAdsClickListener implements View.OnClickListener {
    final Ads_Exit exit;

    ExitAdsClickListener(Ads_Exit from) {
        exit = from;
    }

    @Override
    public void onClick(View view) {
        exit.finish();
    }
}
