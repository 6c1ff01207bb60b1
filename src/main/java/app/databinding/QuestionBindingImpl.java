package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.prao.model.Question;

/**
 * Binds one answered question of the PRAO review (prao_list_item_question): the value's text, and
 * the label and value each hidden while empty. The adapter sets the label's text itself (it may
 * hold HTML). Bit 0x1 marks a new question, 0x2 a full rebind.
 */
public class QuestionBindingImpl extends QuestionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final View mboundView0;
    public long mDirtyFlags = -1L;

    public QuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public QuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        if (307 == variableId) {
            setQuestion((Question) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setQuestion(Question question) {
        this.mQuestion = question;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            Question question = mQuestion;
            String label = question != null ? question.getQuestionLabel() : null;
            String value = question != null ? question.getQuestionValue() : null;
            this.labelText.setVisibility(label != null && label.length() > 0 ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.valueText, value);
            this.valueText.setVisibility(value != null && value.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
