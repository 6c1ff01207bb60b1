package app.mobile.core.ui.aci;

import android.content.Context;
import android.view.View;

/**
 * Builds the view an ACI state shows in the activity's content frame.
 */
public interface StateView {

    /**
     * The name of the view, for logging.
     */
    String getName();

    View getView(Context context);

    /**
     * True when the view already in the frame is this state's view, so it is not rebuilt.
     */
    boolean viewAlreadyShowing(View currentView);
}
