package app.core.shared.modules.prao;

import android.content.Context;
import android.view.View;

/**
 * Gives the view a PRAO flow state shows, and tells whether a shown view is already that view.
 */
public interface StateViewProvider {

    String getName();

    View getView(Context context);

    boolean viewAlreadyShowing(View view);
}
