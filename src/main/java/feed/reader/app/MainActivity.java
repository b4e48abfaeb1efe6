/*
 * Inflates activity_main, then hands AdUtils a new banner view and a new interstitial ad with a
 * main-looper handler, leaving all ad loading to it.
 */
package feed.reader.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import feed.reader.app.utils.AdUtils;

/**
 * Launcher activity: shows the bottom banner ad and loads the interstitial ad.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdUtils.adMobBannerAd(this, new AdView(this));
        // A main-looper handler runs posted work on the UI thread.
        AdUtils.adMobInterstitialAd(new InterstitialAd(this), new Handler(Looper.getMainLooper()));
    }
}
