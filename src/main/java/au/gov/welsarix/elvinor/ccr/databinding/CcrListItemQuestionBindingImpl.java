/*
 * Shows a Question in a list row. The label text view is shown or hidden by whether
 * getQuestionLabel is nonempty. The value text view gets getQuestionValue as its text and is
 * likewise hidden when that is empty. setModel stores the model, sets a dirty bit and requests a
 * rebind; executeBindings takes and clears the flags, reads both strings, and applies visibility
 * and text. The Question is not observed, so changes inside it show only after setModel or
 * invalidateAll is called again.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemQuestionBindingImpl extends CcrListItemQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flags: 0x1L model, 0x2L everything, 0x4L/0x8L label visibility, 0x10L/0x20L value visibility
    private long mDirtyFlags = -1L;

    public CcrListItemQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 tagged views: index 0 the root, 1 the label and 2 the value text view, passed in that
        // order to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CcrListItemQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: the Question is never watched for property changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionLabel.setTag(null);
        this.questionValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit; the only mask executeBindings applies is 0x3, which
                // covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.ccr.model.Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.ccr.model.Question Model) {
        // No updateRegistration, since this binding has no observable slot to put the model in.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots exist, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setModel during this pass schedules another one.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.ccr.model.Question Model = mModel;
        java.lang.String modelQuestionValue = null;
        boolean modelQuestionValueJavaLangStringLengthGt0 = false;
        java.lang.String modelQuestionLabel = null;
        boolean modelQuestionLabelJavaLangStringLengthGt0 = false;
        int modelQuestionValueJavaLangStringLengthGt0ViewGONEViewVISIBLE = 0;
        int modelQuestionLabelJavaLangStringLengthGt0ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read model.questionValue
                    modelQuestionValue = Model.getQuestionValue();
                    // read model.questionLabel
                    modelQuestionLabel = Model.getQuestionLabel();
                }


                // a missing text counts as empty
                modelQuestionLabelJavaLangStringLengthGt0 = (((((modelQuestionLabel) != (null)) ? modelQuestionLabel : "")).length()) > (0);
                // Example: a value of "42" has length 2 > 0, giving true and later VISIBLE; a
                // value of "" or null gives false and GONE.
                modelQuestionValueJavaLangStringLengthGt0 = (((((modelQuestionValue) != (null)) ? modelQuestionValue : "")).length()) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelQuestionValueJavaLangStringLengthGt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelQuestionLabelJavaLangStringLengthGt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (model.questionValue != null ? model.questionValue : "".length()) > 0 ? View.VISIBLE : View.GONE
                modelQuestionValueJavaLangStringLengthGt0ViewGONEViewVISIBLE = ((modelQuestionValueJavaLangStringLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (model.questionLabel != null ? model.questionLabel : "".length()) > 0 ? View.VISIBLE : View.GONE
                modelQuestionLabelJavaLangStringLengthGt0ViewGONEViewVISIBLE = ((modelQuestionLabelJavaLangStringLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null model gives null text and leaves both views GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // For the label only visibility is set here.
            this.questionLabel.setVisibility(modelQuestionLabelJavaLangStringLengthGt0ViewGONEViewVISIBLE);
            // The TextViewBindingAdapter setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionValue, modelQuestionValue);
            this.questionValue.setVisibility(modelQuestionValueJavaLangStringLengthGt0ViewGONEViewVISIBLE);
        }
    }
}
