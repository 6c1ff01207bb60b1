package au.gov.welsarix.elvinor.myo;

import au.gov.welsarix.elvinor.myo.model.HideShowValues;

/**
 * A presenter whose page follows the hide/show flags of the summary.
 */
public interface HideShowPresenter {
    void onHideShowChanged(HideShowValues values);
}
