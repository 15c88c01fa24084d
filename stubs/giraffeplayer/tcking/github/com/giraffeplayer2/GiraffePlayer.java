/*
 * Stand-in for the outside library GiraffePlayer2 (tcking.github.com.giraffeplayer2), which no
 * registry reachable here serves (it also needs native video decoders). Written from the app's
 * calls only: a player that decodes nothing and keeps its video and its playing and muted state.
 */
package tcking.github.com.giraffeplayer2;

import android.content.Context;

public class GiraffePlayer {

    private static GiraffePlayer lastStandalone;

    private final VideoInfo videoInfo;
    private boolean playing;
    private boolean mute;

    GiraffePlayer(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /** Plays the video on its own (no view): the previous such player stops. */
    public static void play(Context context, VideoInfo videoInfo) {
        if (lastStandalone != null)
            lastStandalone.pause();
        lastStandalone = new GiraffePlayer(videoInfo);
        lastStandalone.start();
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void start() {
        playing = true;
    }

    /** Goes on playing after a pause. */
    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }
}
