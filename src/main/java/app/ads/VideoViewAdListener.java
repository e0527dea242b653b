/*
 * Native ad listener for the online video screen: once the activity's current ad reports loaded,
 * it asks the activity to bind that ad, and it leaves every other ad event unhandled.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.ralredor.mguitarlessonm.VideoViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoViewAdListener implements NativeAdListener {
    public final VideoViewActivity activity;

    public VideoViewAdListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad arg0) {
    }

    @Override
    public void onAdLoaded(Ad arg0) {
        // Returns early when the activity has no ad or the callback is for a different ad object,
        // so only the activity's current ad is bound; a binding exception is caught and ignored.
        if (VideoViewActivity.getNativeAd(activity) == null || !Intrinsics.areEqual(VideoViewActivity.getNativeAd(activity), arg0)) {
            return;
        }
        try {
            activity.bindNativeAd(VideoViewActivity.getNativeAd(activity));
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
