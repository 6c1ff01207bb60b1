package app.forms.ui.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.widgets.TextQuestionMultiLineView;
import au.gov.welsarix.reviewforms.BR;

/**
 * Binding of rf_list_item_text_question: the field's label, error and value go to the question
 * view; its text and focus changes go to the presenter.
 */
public class TextQuestionItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextQuestionMultiLineView customview;

    @Nullable
    public FormField mModel;
    @Nullable
    public FormPresenter mPresenter;

    private final View.OnFocusChangeListener mCallback1 = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (mPresenter != null) {
                TextQuestionItemBinding.this.onFocusChange(mPresenter, v, hasFocus);
            }
        }
    };

    /** A focus change of the row's edit text, handed to the presenter with the field and the view. */
    protected void onFocusChange(FormPresenter presenter, View v, boolean hasFocus) {
        presenter.onFocusChange(v, hasFocus, mModel, customview);
    }

    // dirty flags: 0x1 model, 0x2 presenter, 0x4 model.error, 0x8 model.label, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public TextQuestionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextQuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.customview = (TextQuestionMultiLineView) bindings[1];
        this.customview.setTag(null);
        ((View) bindings[0]).setTag(null);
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
        if ((dirtyFlags & 0x15L) != 0) {
            this.customview.setError(model != null ? model.getError() : null);
        }
        if ((dirtyFlags & 0x11L) != 0 && model != null) {
            this.customview.setJsBinding(model);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.customview.setOnFocusChangeListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.customview.setQuestion(model != null ? model.getLabel() : null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.customview.setTextChangedListener(mPresenter);
        }
    }
}
