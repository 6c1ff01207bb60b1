/*
 * Shows the question from an AffordabilityPresentationModel in a single TextView that is also the
 * root. setModel marks bit 0x2, a change in the model's question LiveData marks bit 0x1 through
 * onFieldChange, and invalidateAll marks bit 0x4. executeBindings re-reads the question for any of
 * these. Each pass re-registers the current question LiveData as local field 0, so replacing the
 * model or its LiveData moves observation to the new instance.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AffordabilityPresentationModel;

public class AffordabilityBindingImpl extends AffordabilityBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final android.widget.TextView affordabilityText;
    /**
     * Bits: 0x1 means the question LiveData changed, 0x2 means the model was replaced and 0x4
     * means rebind all. The starting value -1L is fully dirty until invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;

    public AffordabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The root is the only bound view, so a single slot is mapped.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    public AffordabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 1 reserves one observed local field, which executeBindings uses for the question
        // LiveData.
        super(bindingComponent,
                root,
                1
        );

        affordabilityText = (android.widget.TextView) bindings[0];
        affordabilityText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void setModel(@Nullable AffordabilityPresentationModel model) {
        this.presentationModel = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Id 307 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((AffordabilityPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the question LiveData registered in executeBindings. Any other
                // id is not observed here and returns false.
                return onTextChanged((LiveData<Spanned>) object, fieldId);
        }
        return false;
    }

    public final boolean onTextChanged(LiveData<Spanned> text, int fieldId) {
        // Returning true for fieldId 0 tells the base class to request a rebind, and bit 0x1 makes
        // the next executeBindings re-read the question.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared together under the lock, so a change that arrives during
            // this pass schedules a fresh one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.text.Spanned modelGetQuestionValue = null;
        AffordabilityPresentationModel model = this.presentationModel;

        // Mask 0x7 covers all three bits, so every reason leads to the same full refresh of the
        // one text.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Spanned> modelQuestion = null;
            if (model != null) {
                modelQuestion = model.getQuestion();
            }
            // Registering null when the model or its question is null drops the previous
            // observation, so an old LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, modelQuestion);

            if (modelQuestion != null) {
                modelGetQuestionValue = modelQuestion.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The text is set to null when the model, its LiveData or the LiveData's current value
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.affordabilityText, modelGetQuestionValue);
        }
    }
}
