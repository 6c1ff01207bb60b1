/*
 * A named item that builds a View from a Context and can test an existing View.
 */
package app.model3;

import android.content.Context;
import android.view.View;

public interface NamedView {
    String getName();
    View getView(final Context context);
    boolean viewAlreadyShowing(final View view);
}
