package generated.app.base.forms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.reviewforms.views.CommonFormContract;

/**
 * Binding of rf_layout_single_choice_list: the label, the description and the list of choices.
 */
public abstract class RfLayoutSingleChoiceListBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final RecyclerView singleChoiceRecyclerView;

    @Bindable
    protected CommonFormContract.Presenter mPresenter;
    @Bindable
    protected SingleChoiceViewModel mViewModel;

    protected RfLayoutSingleChoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView descriptionTextView, TextView labelTextView,
                                              RecyclerView singleChoiceRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTextView = descriptionTextView;
        this.labelTextView = labelTextView;
        this.singleChoiceRecyclerView = singleChoiceRecyclerView;
    }

    public abstract void setPresenter(@Nullable CommonFormContract.Presenter presenter);

    @Nullable
    public CommonFormContract.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable SingleChoiceViewModel viewModel);

    @Nullable
    public SingleChoiceViewModel getViewModel() {
        return mViewModel;
    }
}
