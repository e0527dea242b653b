/*
 * Receives native ad events for the offline video screen and, when the ad that finished loading is
 * the one the activity currently holds, hands it to the activity to bind into its views. Clicks,
 * errors, impressions and media downloads are received but not acted on.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.ralredor.mguitarlessonm.VideoViewActivityOffline;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineVideoAdListener implements NativeAdListener {
    public final VideoViewActivityOffline activity;

    public OfflineVideoAdListener(VideoViewActivityOffline activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad arg0) {
        // The null check and equality test drop callbacks for any ad other than the one the
        // activity holds now, so a stale load is never bound; any exception thrown while binding
        // is swallowed and the screen keeps its previous state.
        if (VideoViewActivityOffline.getNativeAd(activity) != null && Intrinsics.areEqual(VideoViewActivityOffline.getNativeAd(activity), arg0)) {
            try {
                activity.bindNativeAd(VideoViewActivityOffline.getNativeAd(activity));
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public void onAdClicked(Ad arg0) {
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
