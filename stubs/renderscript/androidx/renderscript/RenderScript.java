/*
 * Stand-in for the RenderScript support library (androidx.renderscript), written from the calls in
 * com/ms/square/android/etsyblur/Blur.java: it ships with the build tools, not as a Maven artifact.
 * Each class hands on to the framework's android.renderscript counterpart.
 */
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    final android.renderscript.RenderScript framework;

    private RenderScript(android.renderscript.RenderScript framework) {
        this.framework = framework;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(android.renderscript.RenderScript.create(context));
    }

    public void destroy() {
        framework.destroy();
    }
}
