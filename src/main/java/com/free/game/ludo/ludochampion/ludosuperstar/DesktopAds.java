/*
 * isRewardVideoLoaded always answers false here, so nothing gated on it can ever find a reward
 * ready, and the rate address names the Android package id directly.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

/**
 * The desktop has no ad network: banner, interstitial and reward calls show nothing.
 */
public class DesktopAds implements MyAds {

    public void showhideBanner(boolean isAd) {
    }

    public void showInterstitial() {
    }

    public boolean isRewardVideoLoaded() {
        return false;
    }

    public void showRewardVideo() {
    }

    public String getRateURL() {
        return "https://play.google.com/store/apps/details?id=com.free.game.ludo.ludochampion.ludosuperstar";
    }

    public String getPrivacyURL() {
        return "https://example.com/privacy";
    }
}
