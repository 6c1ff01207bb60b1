package au.gov.welsarix.elvinor.erdi;

import androidx.databinding.BaseObservable;

import au.gov.welsarix.elvinor.erdi.bridge.callbacks.AbstractErdiCallback;

/**
 * The base class which the view models extend.
 */

public class ErdiViewModel extends BaseObservable implements AbstractErdiCallback.ViewModel {
}
