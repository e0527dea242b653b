package unnamed;

import com.ralredor.mguitarlessonm.VideoViewActivity;

/**
 * The activity whose views VideoViewVisibility toggles.
 */
public final class VideoViewHost {
    public final VideoViewActivity this$0;

    public VideoViewHost(VideoViewActivity activity) {
        this.this$0 = activity;
    }
}
