package au.gov.welsarix.elvinor.myo;

import au.gov.welsarix.elvinor.myo.model.ValidationError;

import java.util.List;

/**
 * A presenter whose page shows the validation errors the script reports.
 */
public interface BaseListPresenter<V> extends BasePresenter2<V> {
    void showErrors(List<ValidationError> errors);
}
