/*
 * Connects an Android activity to the ironSource ad SDK for banner, interstitial and
 * rewarded-video ads. The constructor initialises the SDK with the app key from string resources,
 * reads both placement names and enables network-state tracking. It then builds the banner,
 * registers the interstitial listener before the first interstitial load, and registers the
 * rewarded-video listener. Calls that touch views or show ads are posted with runOnUiThread, so
 * other threads can make them. Interstitials reload after each close, rewarded availability is
 * cached in isReward, and a granted reward raises the undo count through
 * ScreenGameplay.increaseUndoVal.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.free.game.ludo.ludochampion.ludosuperstar.mySholo.ScreenGameplay;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class MyAdService {
    /**
     * Created in loadBanner; showhidebanner dereferences it, so loadBanner must run first, as the
     * constructor ensures.
     */
    IronSourceBannerLayout banner;
    String ironSourceInterstitialPlacementName = "";
    String ironSourceRewardPlacementName = "";
    /**
     * Last known rewarded-video availability, written by the availability callback and by the
     * refresh posted in isRewardVideoLoaded.
     */
    boolean isReward = false;

    private Activity activityObj;
    private RelativeLayout layout;

    public MyAdService(Activity activity, RelativeLayout layout) {
        activityObj = activity;
        this.layout = layout;
        // The SDK is initialised before any banner, listener or load call below uses it.
        IronSource.init(activityObj, activityObj.getString(R.string.ironSource_app_key));
        ironSourceInterstitialPlacementName = activityObj.getString(R.string.ironSource_interstitial_id);
        ironSourceRewardPlacementName = activityObj.getString(R.string.ironSource_reward_id);
        IronSource.shouldTrackNetworkState(activityObj, true);
        loadBanner();
        // The listener is registered before loadInterstitial so that callbacks from the first load
        // reach it.
        createInterstitial();
        loadInterstitial();
        createrewardVideo();
    }

    public void loadBanner() {
        // The layout must contain a FrameLayout with id bannerContainer; otherwise findViewById
        // returns null and addView below throws.
        final FrameLayout bannerContainer = layout.findViewById(R.id.bannerContainer);
        banner = IronSource.createBanner(activityObj, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 makes the banner the container's first child, full width and only as tall as its
        // content.
        bannerContainer.addView(banner, 0, layoutParams);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {

            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                System.out.println("banner failed to load");
                // Android views may only be changed on the UI thread, so clearing the container is
                // posted there; removing all views also detaches the banner.
                activityObj.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        IronSource.loadBanner(banner);
        // Both are raised to the top of their parents' drawing order so sibling views do not cover
        // the banner.
        bannerContainer.bringToFront();
        banner.bringToFront();
    }

    /**
     * INVISIBLE hides the banner but keeps its space in the layout, unlike GONE.
     */
    public void showhidebanner(final boolean isAd) {
        activityObj.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                if (isAd) {
                    banner.setVisibility(View.VISIBLE);
                } else {
                    banner.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public void createInterstitial() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Starting the next load as soon as one closes lets the following showInterstitial
                // find an ad ready.
                loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
    }

    private void loadInterstitial() {
        IronSource.loadInterstitial();
    }

    public void showInterstitial() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no ad is ready, this call shows nothing and only starts a load, so a later
                // call may succeed.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial(ironSourceInterstitialPlacementName);
                } else {
                    loadInterstitial();
                }
            }
        });
    }

    public void createrewardVideo() {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                isReward = available;
            }

            @Override
            public void onRewardedVideoAdStarted() {

            }

            @Override
            public void onRewardedVideoAdEnded() {

            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {

                // Each granted reward adds to the gameplay undo count through a static call.
                ScreenGameplay.increaseUndoVal();
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {

            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });
    }

    public void showRewardVideo() {
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows without checking availability; callers can check isRewardVideoLoaded
                // first.
                IronSource.showRewardedVideo(ironSourceRewardPlacementName);
            }
        });
    }

    public boolean isRewardVideoLoaded() {
        // runOnUiThread runs the refresh at once when called on the UI thread, so the return then
        // sees it; from another thread the refresh is queued and the return gives the value left
        // by an earlier refresh or availability callback.
        activityObj.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isReward = IronSource.isRewardedVideoAvailable();
            }
        });
        return isReward;
    }
}
