/*
 * Abstract data-binding class with no exposed views, only two bindable variables, a view model and
 * a presenter, each set through its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.fie.obvalin.ObvaLinContract;
import obvalin.ObvaLinViewModel;

public abstract class ObvaLinBinding extends ViewDataBinding {

    @Bindable
    public ObvaLinViewModel mModel;

    @Bindable
    public ObvaLinContract.Presenter mPresenter;

    /**
     * Only the root and slot count are passed on, since the class holds no view fields.
     */
    public ObvaLinBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(ObvaLinViewModel model);

    public abstract void setPresenter(ObvaLinContract.Presenter presenter);
}
