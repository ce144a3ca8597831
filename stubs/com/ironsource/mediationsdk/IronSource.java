// Stand-in for the ad SDK, with no ad network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static boolean adsAvailable;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    /** For tests: interstitial loads asked for, and the placement of the last show. */
    public static int interstitialLoads;
    public static String shownPlacement;

    /**
     * Test hook: true makes every load succeed and every show play, and is reported to the reward
     * video listener as the SDK reports a change. Also clears the counts above.
     */
    public static void setAdsAvailable(boolean available) {
        adsAvailable = available;
        interstitialLoads = 0;
        shownPlacement = null;
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
        }
    }

    /**
     * Does nothing here, unlike the SDK, which starts initialising with the app key.
     */
    public static void init(Activity activity, String appKey) {
    }

    public static void shouldTrackNetworkState(Activity activity, boolean track) {
    }

    /**
     * The size argument is ignored in this stub.
     */
    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** The answer comes later on the main thread, as from the network. */
    public static void loadBanner(final IronSourceBannerLayout banner) {
        final boolean loaded = adsAvailable;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loaded) {
                    banner.listener.onBannerAdLoaded();
                } else {
                    banner.listener.onBannerAdLoadFailed(new IronSourceError());
                }
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialLoads++;
        // The answer comes at once on the caller's thread, where the SDK answers later.
        if (adsAvailable) {
            interstitialListener.onInterstitialAdReady();
        } else {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError());
        }
    }

    public static boolean isInterstitialReady() {
        return adsAvailable;
    }

    public static void showInterstitial(String placementName) {
        shownPlacement = placementName;
        // With no ad available nothing is reported here, while the SDK reports a failed show;
        // onInterstitialAdShowSucceeded is never called.
        if (adsAvailable) {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdClosed();
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return adsAvailable;
    }

    public static void showRewardedVideo(String placementName) {
        shownPlacement = placementName;
        if (adsAvailable) {
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
            rewardedVideoListener.onRewardedVideoAdClosed();
        }
    }
}
