/*
 * Tests whether the calling thread is the main thread; the constructor ignores its context.
 */
package measurement;

import android.content.Context;
import android.os.Looper;

public final class MainThreadChecker {
    public MainThreadChecker(Context context) {
    }

    /**
     * True only when the current thread's Looper is the main Looper; a thread with no Looper gets
     * null from myLooper, so the result is false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
