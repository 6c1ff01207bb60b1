/*
 * Abstract data binding with two bindable variables, an InputContract.Presenter and an InputModel.
 * Each has its own abstract setter, so a subclass can bind them independently of each other.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.input.InputContract;
import au.gov.welsarix.elvinor.inc.input.InputModel;

public abstract class InputBinding5 extends ViewDataBinding {
    @Bindable
    public InputContract.Presenter presenter;

    @Bindable
    public InputModel inputModel;

    public InputBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(InputContract.Presenter presenter);

    public abstract void setInputModel(InputModel inputModel);

}
