package au.gov.welsarix.elvinor.ha;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.ha.bridge.callbacks.AbstractHistoricalAssessmentCallback;

/**
 * View model that a presenter can use to implement the MVP pattern
 */
public class HistoricalAssessmentViewModel extends BaseObservable implements AbstractHistoricalAssessmentCallback.ViewModel {
}
