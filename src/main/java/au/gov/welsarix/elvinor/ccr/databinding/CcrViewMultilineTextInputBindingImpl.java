package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

/**
 * Binds ccr_view_multiline_text_input. Its four views are found by id; the model and presenter are
 * held for the view that fills them (TextQuestionMultiLineView), so a rebind writes nothing.
 */
public class CcrViewMultilineTextInputBindingImpl extends CcrViewMultilineTextInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint_label_small, 1);
        sViewsWithIds.put(R.id.hint_label_large, 2);
        sViewsWithIds.put(R.id.text_input, 3);
        sViewsWithIds.put(R.id.error, 4);
    }

    public CcrViewMultilineTextInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CcrViewMultilineTextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (EditText) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.model == variableId) {
            setModel((FormField) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((FormPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(@Nullable FormField Model) {
        this.mModel = Model;
    }

    @Override
    public void setPresenter(@Nullable FormPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
