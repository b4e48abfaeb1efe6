/*
 * Runs MainActivity and the interstitial helper under Robolectric, stepping the main looper by
 * hand. startBanner checks that the bottom banner container stays hidden through a failed load and
 * that a retry is queued 30 s ahead, then returns the banner for the size tests; the last test
 * counts interstitial requests over time.
 */
package feed.reader.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import feed.reader.app.utils.AdUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so this count starts at zero every time.
     */
    private int loads;

    private static AdView startBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        ViewGroup bannerLayout = activity.findViewById(R.id.bannerLayoutBottom);
        assertEquals(1, bannerLayout.getChildCount());
        ViewGroup container = (ViewGroup) bannerLayout.getChildAt(0);
        assertEquals(View.GONE, container.getVisibility());
        // Runs the main-looper tasks that are due now, which delivers the posted ad answers; the
        // delayed retry stays queued.
        shadowOf(Looper.getMainLooper()).idle();
        // The banner's load failed, so it stays hidden.
        assertEquals(View.GONE, container.getVisibility());
        // The interstitial's load failed too, and its retry waits 30 s.
        assertEquals(SystemClock.uptimeMillis() + 30_000,
                shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
        return (AdView) container.getChildAt(0);
    }

    @Test
    public void phoneBannerHiddenUntilLoaded() {
        assertSame(AdSize.SMART_BANNER, startBanner().getAdSize());
    }

    /**
     * The large qualifier makes the screen size large, so AppUtils.isTablet holds and the fixed
     * banner is expected.
     */
    @Test
    @Config(qualifiers = "large")
    public void tabletGetsFixedBanner() {
        assertSame(AdSize.BANNER, startBanner().getAdSize());
    }

    @Test
    public void interstitialLoadsOnceAndRetriesThirtySecondsAfterFailure() {
        InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication()) {
            @Override
            public void loadAd(AdRequest adRequest) {
                loads++;
                super.loadAd(adRequest);
            }
        };
        Handler handler = new Handler(Looper.getMainLooper());
        AdUtils.adMobInterstitialAd(ad, handler);
        // A repeat call while the first request is still pending adds no load.
        AdUtils.adMobInterstitialAd(ad, handler);
        assertEquals(1, loads);
        // 29 999 ms leaves the retry, posted for 30 000 ms, 1 ms short; the next 1 ms makes it run
        // and issue the second load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29_999));
        assertEquals(1, loads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, loads);
    }
}
