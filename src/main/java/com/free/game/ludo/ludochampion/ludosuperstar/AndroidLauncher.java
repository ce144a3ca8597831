/*
 * Android entry point: inflates the activity_main layout, builds the libGDX game view for
 * LudoMania with this activity as its MyAds, and adds that view beneath the layout's other
 * children before showing it. Every ad call from the game is passed straight to a MyAdService
 * built on the same layout. The rate address comes from the package name and the privacy address
 * from a string resource.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements MyAds {
    private MyAdService adService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_main, null);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        View gameView = initializeForView(new LudoMania(this), config);
        // Index 0 puts the game view under the banner container.
        layout.addView(gameView, 0);
        setContentView(layout);
        // Created after setContentView, so the service works on the layout that is already on
        // screen; the MyAds methods below all use it, so they rely on onCreate having run.
        adService = new MyAdService(this, layout);
    }

    @Override
    public void showhideBanner(boolean isAd) {
        adService.showhidebanner(isAd);
    }

    @Override
    public void showInterstitial() {
        adService.showInterstitial();
    }

    @Override
    public boolean isRewardVideoLoaded() {
        return adService.isRewardVideoLoaded();
    }

    @Override
    public void showRewardVideo() {
        adService.showRewardVideo();
    }

    @Override
    public String getRateURL() {
        // Built from the running package name, so the store page always matches the id the app is
        // installed under.
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }

    @Override
    public String getPrivacyURL() {
        return getString(R.string.privacy_url);
    }
}
