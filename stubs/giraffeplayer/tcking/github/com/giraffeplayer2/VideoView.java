/*
 * Stand-in for the outside library GiraffePlayer2 (tcking.github.com.giraffeplayer2), which no
 * registry reachable here serves (it also needs native video decoders). Written from the app's
 * calls only: a FrameLayout with a cover ImageView in the video's place; setVideoPath gives it a
 * GiraffePlayer that keeps the play, pause and mute state of that video.
 */
package tcking.github.com.giraffeplayer2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VideoView extends FrameLayout {

    private final ImageView coverView;
    private VideoInfo videoInfo = new VideoInfo(null);
    private GiraffePlayer player;
    private boolean controllerShown = true;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(videoInfo.getBgColor());
    }

    /** The video's settings; changes take effect at the next setVideoPath. */
    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /** Loads the video; a new path replaces the player, the same path keeps it. */
    public VideoView setVideoPath(String path) {
        if (player == null || path == null || !path.equals(videoInfo.getUri())) {
            if (player != null)
                player.pause();
            videoInfo.setUri(path);
            player = new GiraffePlayer(videoInfo);
        }
        setBackgroundColor(videoInfo.getBgColor());
        return this;
    }

    public VideoView setFingerprint(Object fingerprint) {
        videoInfo.setFingerprint(fingerprint);
        return this;
    }

    /** The player of the loaded video, or null before setVideoPath. */
    public GiraffePlayer getPlayer() {
        return player;
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public void showController(boolean show) {
        controllerShown = show;
    }
}
