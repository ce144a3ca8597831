/*
 * Game-facing ad and link calls: banner toggle, interstitial, rewarded video, and the rate and
 * privacy URLs.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

public interface MyAds {

    public void showhideBanner(boolean isAd);

    public void showInterstitial();

    public boolean isRewardVideoLoaded();

    public void showRewardVideo();

    String getRateURL();

    String getPrivacyURL();
}
