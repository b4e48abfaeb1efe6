// Stand-in for the AdMob SDK, which no registry here serves: a full-screen ad, requested and
// answered as an AdView is.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdView ad;

    public InterstitialAd(Context context) {
        ad = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        ad.loadAd(adRequest);
    }

    public boolean isLoading() {
        return ad.loading;
    }

    public boolean isLoaded() {
        return ad.loaded;
    }
}
