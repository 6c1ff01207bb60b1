/*
 * Observable data-binding base that also serves as a bridge-callback ViewModel.
 */
package au.gov.welsarix.elvinor.ccr;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback;

public class CcrViewModel extends BaseObservable implements AbstractCcrCallback.ViewModel {
}
