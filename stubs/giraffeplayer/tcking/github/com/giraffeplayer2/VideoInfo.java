/*
 * Stand-in for the outside library GiraffePlayer2 (tcking.github.com.giraffeplayer2), which no
 * registry reachable here serves (it also needs native video decoders). Written from the app's
 * calls only: the settings of one video.
 */
package tcking.github.com.giraffeplayer2;

import android.graphics.Color;

public class VideoInfo {

    private String uri;
    private int bgColor = Color.BLACK;
    private int aspectRatio;
    private Object fingerprint;

    public VideoInfo(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public VideoInfo setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public int getBgColor() {
        return bgColor;
    }

    public VideoInfo setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public VideoInfo setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public Object getFingerprint() {
        return fingerprint;
    }

    public VideoInfo setFingerprint(Object fingerprint) {
        this.fingerprint = fingerprint;
        return this;
    }
}
