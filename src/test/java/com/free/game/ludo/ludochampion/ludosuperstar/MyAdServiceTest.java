/*
 * Checks MyAdService under Robolectric against IronSource's static setAdsAvailable switch and the
 * shownPlacement and interstitialLoads fields read back afterwards. Each test builds a real
 * Activity, inflates activity_main into a RelativeLayout and constructs the service on it.
 * Availability is reset before and after every test so one test's setting never reaches the next.
 * The tests cover where the banner goes and how it leaves, how interstitial loads are counted, and
 * the reward video's answer to a thread other than the main one.
 */
package com.free.game.ludo.ludochampion.ludosuperstar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class MyAdServiceTest {
    private Activity activity;
    private RelativeLayout layout;

    @Before
    public void setUp() {
        // Availability is a static switch, so it is forced off before each activity is built.
        IronSource.setAdsAvailable(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflated with a null parent, the layout is not attached to the activity; it is handed to
        // the service directly.
        layout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.activity_main, null);
    }

    @After
    public void tearDown() {
        IronSource.setAdsAvailable(false);
    }

    @Test
    public void bannerIsPutFirstAndLoadedThenRemovedOnFailureAndToggled() {
        FrameLayout container = (FrameLayout) layout.findViewById(R.id.bannerContainer);
        MyAdService service = new MyAdService(activity, layout);
        // Straight after construction, the banner is the container's first child.
        assertSame(service.banner, container.getChildAt(0));
        // Idling the main looper runs the work the service posted. With ads unavailable, the
        // banner ends up removed from the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        // Toggling is checked on the banner after its removal, using INVISIBLE rather than GONE.
        service.showhidebanner(false);
        assertEquals(View.INVISIBLE, service.banner.getVisibility());
        service.showhidebanner(true);
        assertEquals(View.VISIBLE, service.banner.getVisibility());
    }

    @Test
    public void showInterstitialShowsReadyAdAndReloadsAfterClose() {
        IronSource.setAdsAvailable(true);
        MyAdService service = new MyAdService(activity, layout);
        service.showInterstitial();
        assertEquals(activity.getString(R.string.ironSource_interstitial_id), IronSource.shownPlacement);
        // Two loads are expected: one made at construction and the reload after the shown ad.
        assertEquals(2, IronSource.interstitialLoads);
    }

    @Test
    public void showInterstitialLoadsWhenNoneReady() {
        MyAdService service = new MyAdService(activity, layout);
        service.showInterstitial();
        // With nothing ready, no placement is shown, yet the load count still reaches two.
        assertNull(IronSource.shownPlacement);
        assertEquals(2, IronSource.interstitialLoads);
    }

    @Test
    public void rewardVideoReportsAvailabilityAndShowsRewardPlacement() throws Exception {
        MyAdService service = new MyAdService(activity, layout);
        assertFalse(service.isRewardVideoLoaded());
        IronSource.setAdsAvailable(true);
        // A FutureTask runs isRewardVideoLoaded on a new thread, and get blocks for the answer
        // while the main looper is not idled.
        FutureTask<Boolean> fromGameThread = new FutureTask<>(service::isRewardVideoLoaded);
        new Thread(fromGameThread).start();
        assertTrue("the game thread is answered at once", fromGameThread.get());
        assertTrue(service.isRewardVideoLoaded());
        // Availability is switched off before the call, and the reward placement is still expected
        // to be shown.
        IronSource.setAdsAvailable(false);
        service.showRewardVideo();
        assertEquals(activity.getString(R.string.ironSource_reward_id), IronSource.shownPlacement);
    }
}
