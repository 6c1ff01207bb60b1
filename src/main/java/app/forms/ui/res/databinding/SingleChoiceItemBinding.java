package app.forms.ui.res.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.SingleChoice;
import au.gov.welsarix.reviewforms.BR;

import mobile.app.base.forms.databinding.SingleChoiceBinding;

/**
 * Binding of rf_list_item_single_choice: a selected choice gets the shaded card and a visible
 * tick; the label follows the choice.
 */
public class SingleChoiceItemBinding extends SingleChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View mboundView0;
    @NonNull
    private final View mboundView1;

    private long mDirtyFlags = -1L;

    public SingleChoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SingleChoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.itemTextView.setTag(null);
        this.tickView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
            setPresenter((FormPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSingleChoice(@Nullable SingleChoice singleChoice) {
        updateRegistration(0, singleChoice);
        this.mSingleChoice = singleChoice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable FormPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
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
        } else if (fieldId == BR.selected) {
            flag = 0x4L;
        } else if (fieldId == BR.label) {
            flag = 0x8L;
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
        SingleChoice singleChoice = mSingleChoice;
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.itemTextView, singleChoice != null ? singleChoice.getLabel() : null);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            boolean selected = singleChoice != null && singleChoice.isSelected();
            int colour = getColorFromResource(mboundView1, selected ? R.color.white_60 : android.R.color.white);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colour));
            this.tickView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
