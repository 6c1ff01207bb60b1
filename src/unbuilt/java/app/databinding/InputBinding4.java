/*
 * Abstract data-binding base with two bound variables, an IncomeViewModel and an
 * InputContract.Presenter, and no view fields; a concrete subclass implements both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.income2.IncomeViewModel;

import au.gov.welsarix.elvinor.expressplus.services.fie.input.InputContract;

public abstract class InputBinding4 extends ViewDataBinding {

    @Bindable
    public IncomeViewModel viewModel;

    /**
     * Set independently of viewModel, so either one may be null while the other is set.
     */
    @Bindable
    public InputContract.Presenter presenter;

    public InputBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable IncomeViewModel viewModel);

    public abstract void setPresenter(@Nullable InputContract.Presenter presenter);
}
