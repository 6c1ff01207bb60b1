/*
 * Wraps a root View without any data binding; bind is the factory and rejects null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class RootViewBinder {
    @NonNull
    public final View rootView;
    
    @NonNull
    public static RootViewBinder bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check throws the NullPointerException
        // itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RootViewBinder(rootView);
    }
    
    public RootViewBinder(@NonNull View rootView) {
        this.rootView = rootView;
    }
}
