package app.forms.ui.res.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.Binders;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.reviewforms.views.CommonFormContract;
import au.gov.welsarix.reviewforms.BR;

import generated.app.base.forms.databinding.RfLayoutSingleChoiceListBinding;

/**
 * Binding of rf_layout_single_choice_list: the label, the description (shown only when it has
 * text) and the choices list, bound through the review-form binders.
 */
public class SingleChoiceListLayoutBinding extends RfLayoutSingleChoiceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1L;

    public SingleChoiceListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SingleChoiceListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionTextView.setTag(null);
        this.labelTextView.setTag(null);
        this.singleChoiceRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((CommonFormContract.Presenter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SingleChoiceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(@Nullable CommonFormContract.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SingleChoiceViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        if (fieldId == BR._all) {
            flag = 0x1L;
        } else if (fieldId == BR.label) {
            flag = 0x4L;
        } else if (fieldId == BR.description) {
            flag = 0x8L;
        } else if (fieldId == BR.descriptionVisible) {
            flag = 0x10L;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleChoiceViewModel viewModel = mViewModel;
        CommonFormContract.Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.labelTextView, viewModel != null ? viewModel.getLabel() : null);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, viewModel != null ? viewModel.getDescription() : null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            boolean visible = viewModel != null && viewModel.isDescriptionVisible();
            this.descriptionTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            Binders.bindSingleChoiceListItems(this.singleChoiceRecyclerView, viewModel, presenter);
        }
    }
}
