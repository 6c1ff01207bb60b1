package au.gov.welsarix.elvinor.erdi;

import android.content.Context;
import android.view.View;

/**
 * Interface which individual view classes need to implement
 * to know which view to bind on callback.
 */

public interface ErdiViewCallable {

    BasePresenter getPresenter();

    View getView(Context context);

    String getName();

    /**
     * Lets a caller skip rebinding when the given view is already on screen.
     */
    boolean viewAlreadyShowing(View view);

}
