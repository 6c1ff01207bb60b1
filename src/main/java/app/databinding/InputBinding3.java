package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.input.InputContract;
import au.gov.welsarix.elvinor.inc.input.InputModel;

/**
 * Abstract binding that carries two bindable variables: the model pm and its presenter. Both are
 * public fields with no setters here.
 */
public abstract class InputBinding3 extends ViewDataBinding {

  @Bindable
    public InputModel pm;
    @Bindable
    public InputContract.Presenter presenter;

    public InputBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
