/*
 * Extends the view-producing presenter with a form listener over the historical assessment
 * callback's ViewModel. It adds handlers for field updates, focus changes and two item-selection
 * overloads, one taking a String and one a boolean.
 */
package au.gov.welsarix.elvinor.ha;

import android.view.View;

import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;
import au.gov.welsarix.elvinor.ha.model.FormField;

public interface FormPresenter<T> extends BasePresenter<T>,
                                          AbstractHistoricalAssessmentCallback.FormListener<AbstractHistoricalAssessmentCallback.ViewModel> {

    void updateField(String field_id, String id, String value);

    void onFocusChange(View field_id, boolean hasFocus);

    void onItemSelected(View view, FormField field_id, String id);

    void onItemSelected(View view, FormField field_id, boolean id);

}
