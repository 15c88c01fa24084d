/*
 * Stand-in for the RenderScript support library (androidx.renderscript), written from the calls in
 * com/ms/square/android/etsyblur/Blur.java: it ships with the build tools, not as a Maven artifact.
 * Each class hands on to the framework's android.renderscript counterpart.
 */
package androidx.renderscript;

public class Type {
    final android.renderscript.Type framework;

    Type(android.renderscript.Type framework) {
        this.framework = framework;
    }
}
