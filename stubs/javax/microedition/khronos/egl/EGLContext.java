/*
 * Stand-in for the platform's EGL entry (javax.microedition.khronos.egl.EGLContext, android.jar):
 * its EGL is native (the device's GL library), which the JVM has not, and loading it stops the
 * caller with an UnsatisfiedLinkError. Asked for here, EGL fails with an exception, as where no GL
 * answers, and the caller keeps its own default (the image cropper's largest texture side, 2048).
 * On a device the platform's class is the one loaded.
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

    public static EGL getEGL() {
        throw new UnsupportedOperationException("No EGL on the JVM");
    }

    public abstract GL getGL();
}
