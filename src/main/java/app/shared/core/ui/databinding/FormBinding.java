package app.shared.core.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;
import au.gov.welsarix.elvinor.reviewforms.views.CommonFormContract;

/**
 * Binding of rf_layout_form: one list of form fields, filled from the view model and answered
 * through the presenter.
 */
public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView formFieldRecyclerView;

    @Bindable
    protected CommonFormContract.Presenter mPresenter;

    @Bindable
    protected FormFieldViewModel mViewModel;

    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView formFieldRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formFieldRecyclerView = formFieldRecyclerView;
    }

    public abstract void setPresenter(@Nullable CommonFormContract.Presenter presenter);

    @Nullable
    public CommonFormContract.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable FormFieldViewModel viewModel);

    @Nullable
    public FormFieldViewModel getViewModel() {
        return mViewModel;
    }
}
