package au.gov.welsarix.elvinor.ha;

import android.content.Context;
import android.view.View;

/**
 * Interface to be applied to the calls to the view
 */
public interface HistoricalAssessmentViewCallable {
    /**
     * The name of the view for logging
     * @return
     */
    String getName();

    /**
     * The associated presenter for the view
     * @return
     */
    BasePresenter getPresenter();

    /**
     * Get the view to show
     * @param context
     * @return
     */
    View getView(Context context);

    /**
     * Check to see if the existing view is the same one we're going to show here so it won't be updated
     * @param existingView
     * @return
     */
    boolean viewAlreadyShowing(View existingView);
}
