/*
 * Holds one VideoViewActivity in a public final field that the constructor sets once.
 */
package unnamed;

import com.ralredor.mguitarlessonm.VideoViewActivity;

/**
 * The activity whose views VideoViewVisibility toggles.
 */
public final class VideoViewHost {
    public final VideoViewActivity activity;

    public VideoViewHost(VideoViewActivity activity) {
        this.activity = activity;
    }
}
