/*
 * Puts an ApplyPresentationModel's summary text into a TextView inside the LinearLayout root.
 * Replacing the model sets bit 0x2, a change in the summary LiveData sets bit 0x1 through
 * onFieldChange, and invalidateAll sets bit 0x4. executeBindings handles all three the same way.
 * It re-registers the current summary LiveData as local field 0 and copies its value into the
 * text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.ApplyPresentationModel;

public class ApplyBindingImpl extends ApplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final android.widget.LinearLayout container;
    public final android.widget.TextView summaryText;
    /**
     * Bits: 0x1 means the summary LiveData changed, 0x2 means the model was replaced and 0x4 means
     * rebind all. The starting value -1L is fully dirty until invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public ApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View root) {
        // Two slots are mapped: the LinearLayout root at 0 and the summary TextView at 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    public ApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The 1 reserves the single observed local field that holds the summary LiveData.
        super(bindingComponent,
                root,
                1
        );

        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[1];
        this.summaryText.setTag(null);

        setRootTag(root);

        // Marks everything dirty so the first pass fills the summary text even before a model is
        // set.
        invalidateAll();
    }

    public void setModel(@Nullable ApplyPresentationModel model) {
        this.presentationModel = model;
        synchronized (this) {
            // Bit 0x2 alone is enough, because executeBindings refreshes the text for any of the
            // three bits.
            dirtyFlags |= 0x2L;
        }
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
            setModel((ApplyPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the summary LiveData registered in executeBindings. Other ids
                // are not observed and return false.
                return onTextChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTextChanged(LiveData<String> text, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true, which asks the base class to schedule
            // a rebind.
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
            // Taking and zeroing the flags in one locked block keeps a change made during the pass
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelUValue = null;
        ApplyPresentationModel model = this.presentationModel;

        // Mask 0x7 is every bit, so any pending reason re-reads the summary.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> modelSummaryText = null;
            if (model != null) {
                modelSummaryText = model.getSummaryText();
            }
            // Passing null when there is no model or no LiveData removes the earlier registration,
            // so a replaced LiveData stops causing rebinds.
            updateLiveDataRegistration(0, modelSummaryText);

            if (modelSummaryText != null) {
                modelUValue = modelSummaryText.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // summaryText receives null when the model, its LiveData or that LiveData's value is
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, modelUValue);
        }
    }
}
