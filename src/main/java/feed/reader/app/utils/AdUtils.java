package feed.reader.app.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import feed.reader.app.R;

import timber.log.Timber;

/**
 * Class containing methods to set up and load AdMob banner and interstitial ads.
 */
public class AdUtils {
    public static final String ADMOB_APP_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private static final String GOOGLE_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String GOOGLE_BANNER_ID = "YOUR_GOOGLE_BANNER_AD_UNIT_ID";
    private static final String ADMOB_BANNER = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    private static final String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

    // Delay before retrying a failed interstitial load.
    private static final int INTERSTITIAL_RELOAD_DELAY_MILLIS = 30_000;

    /**
     * Only static helpers, so no instances.
     */
    private AdUtils() {
    }


    /**
     * Method to show AdMob interstitial ad.
     *
     * @param interstitialAd the instance of {@link InterstitialAd}
     * @param handler        the {@link Handler} used to schedule reloads after a failed load
     */
    public static void adMobInterstitialAd(final InterstitialAd interstitialAd, final Handler handler) {
        // The ad unit must be set before the first loadAd call below.
        interstitialAd.setAdUnitId(ADMOB_INTERSTITIAL);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(final int errorCode) {
                try {
                    // Clearing every pending callback and message keeps repeated failures to at
                    // most one queued retry, but it also cancels anything else posted to this
                    // handler.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the handler's thread 30 seconds later; the guard in
                            // loadInterstitialAd skips the request if an ad is already loading or
                            // loaded.
                            loadAdMobInterstitialAd(interstitialAd);
                        }
                    }, INTERSTITIAL_RELOAD_DELAY_MILLIS);
                } catch (Exception e) {
                    Timber.e("onAdFailedToLoad() Interstitial ad error= %s", e.getMessage());
                }
            }
        });
        // Only this first load happens right away; later loads come only from the failure retry.
        loadAdMobInterstitialAd(interstitialAd);
    }

    /**
     * Method to load AdMob Interstitial Ad.
     *
     * @param interstitialAd the instance of {@link InterstitialAd}.
     */
    private static void loadAdMobInterstitialAd(InterstitialAd interstitialAd) {
        try {
            loadInterstitialAd(interstitialAd);
        } catch (Exception e) {
            Timber.e("loadAdMobInterstitialAd() error= %s", e.getMessage());
        }
    }

    /**
     * Method responsible to load the interstitial ad.
     */
    private static void loadInterstitialAd(InterstitialAd interstitialAd) {
        // Only request a new ad when none is loading or already loaded.
        if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }


    /**
     * Method to show AdMob Banner ad.
     *
     * @param activity the instance of {@link Activity}
     * @param adView   the instance of {@link AdView}
     */
    public static void adMobBannerAd(final Activity activity, final AdView adView) {
        // Gravity BOTTOM
        final ViewGroup adViewContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams adContainerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        adViewContainer.setLayoutParams(adContainerParams);
        // Hidden until the banner loads, so no empty strip shows while it loads or after a failure.
        adViewContainer.setVisibility(View.GONE);
        final RelativeLayout bannerLayout = activity.findViewById(R.id.bannerLayoutBottom);
        // The activity's layout must contain bannerLayoutBottom, or this throws a
        // NullPointerException.
        bannerLayout.addView(adViewContainer);

        // AdMob Ad listener.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    adViewContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Timber.e("onAdLoaded() error= %s", e.getMessage());
                }
            }

            @Override
            public void onAdFailedToLoad(int error) {
                try {
                    adViewContainer.setVisibility(View.GONE);
                } catch (Exception e) {
                    Timber.e("onAdFailedToLoad() error= %s", e.getMessage());
                }
            }
        };


        adView.setAdUnitId(ADMOB_BANNER);
        // Tablets get the fixed-size BANNER; other devices get SMART_BANNER, which fits the screen
        // width.
        adView.setAdSize(AppUtils.isTablet(activity) ? AdSize.BANNER : AdSize.SMART_BANNER);
        adView.setAdListener(adListener);
        // The adView must not already have a parent, or addView throws IllegalStateException.
        adViewContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

}
