/*
 * Native ad listener for the saved videos fragment that binds the fragment's current ad once that
 * same ad has loaded; clicks, errors, impressions and media downloads do nothing.
 */
package app.ads.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener implements NativeAdListener {
    public final SavedVideosFragment listener;

    public AdLoadListener(SavedVideosFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(Ad arg0) {
    }

    @Override
    public void onAdLoaded(Ad arg0) {
        // Both tests read the fragment's ad afresh, so an ad replaced after the request started is
        // skipped rather than bound; failures inside binding are swallowed.
        if (SavedVideosFragment.getNativeAd(listener) == null || !Intrinsics.areEqual(SavedVideosFragment.getNativeAd(listener), arg0)) {
            return;
        }
        try {
            listener.bindNativeAd(SavedVideosFragment.getNativeAd(listener));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onError(Ad arg0, AdError arg1) {
    }

    @Override
    public void onLoggingImpression(Ad arg0) {
    }

    @Override
    public void onMediaDownloaded(Ad arg0) {
    }
}
