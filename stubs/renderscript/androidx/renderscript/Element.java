/*
 * Stand-in for the RenderScript support library (androidx.renderscript), written from the calls in
 * com/ms/square/android/etsyblur/Blur.java: it ships with the build tools, not as a Maven artifact.
 * Each class hands on to the framework's android.renderscript counterpart.
 */
package androidx.renderscript;

public class Element {
    final android.renderscript.Element framework;

    private Element(android.renderscript.Element framework) {
        this.framework = framework;
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(android.renderscript.Element.U8_4(rs.framework));
    }
}
