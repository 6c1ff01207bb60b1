package app.forms.ui.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.widgets.yesnoque.YesNoQuestionView;
import au.gov.welsarix.reviewforms.BR;

import java.util.List;

/**
 * Binding of rf_list_item_yes_no_question: the field's label, error, two options and value go to
 * the yes/no view; a choice goes to the presenter as the first or second option.
 */
public class YesNoQuestionItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final YesNoQuestionView customview;

    @Nullable
    public FormField mModel;
    @Nullable
    public FormPresenter mPresenter;

    private final YesNoQuestionView.YesNoListener mCallback1 = new YesNoQuestionView.YesNoListener() {
        @Override
        public void onChoiceMade(boolean choice) {
            FormPresenter presenter = mPresenter;
            if (presenter != null) {
                presenter.onItemSelected(getRoot(), mModel, choice);
            }
        }
    };

    // dirty flags: 0x1 model, 0x2 presenter, 0x4 error, 0x8 label, 0x10 options, 0x20 value, 0x40 full rebind
    private long mDirtyFlags = -1L;

    public YesNoQuestionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private YesNoQuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.customview = (YesNoQuestionView) bindings[1];
        this.customview.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        if (BR.model == variableId) {
            setModel((FormField) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((FormPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setModel(@Nullable FormField model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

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
        } else if (fieldId == BR.error) {
            flag = 0x4L;
        } else if (fieldId == BR.label) {
            flag = 0x8L;
        } else if (fieldId == BR.options) {
            flag = 0x10L;
        } else if (fieldId == BR.value) {
            flag = 0x20L;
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
        FormField model = mModel;
        if ((dirtyFlags & 0x45L) != 0) {
            this.customview.setError(model != null ? model.getError() : null);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.customview.setQuestion(model != null ? model.getLabel() : null);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            List<String> options = model != null ? model.getOptions() : null;
            if (options != null) {
                this.customview.setLeftButtonText(options.get(0));
                this.customview.setRightButtonText(options.get(1));
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.customview.setYesNoListener(mCallback1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.customview.setValue(model != null ? model.getValue() : null);
        }
    }
}
