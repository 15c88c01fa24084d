/*
 * Stand-in for the RenderScript support library (androidx.renderscript), written from the calls in
 * com/ms/square/android/etsyblur/Blur.java: it ships with the build tools, not as a Maven artifact.
 * Each class hands on to the framework's android.renderscript counterpart.
 */
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private final android.renderscript.ScriptIntrinsicBlur framework;

    private ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur framework) {
        this.framework = framework;
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur(android.renderscript.ScriptIntrinsicBlur.create(rs.framework, element.framework));
    }

    public void setRadius(float radius) {
        framework.setRadius(radius);
    }

    public void setInput(Allocation input) {
        framework.setInput(input.framework);
    }

    public void forEach(Allocation output) {
        framework.forEach(output.framework);
    }

    public void destroy() {
        framework.destroy();
    }
}
