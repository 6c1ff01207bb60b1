/*
 * Pushes a study exemption reason form into its views: a progress bar fed by LiveData, and a text
 * input whose hint, value, content description, error text, error state and title label are all
 * read from a TextFieldModel. The view observable arrives through setVariable or
 * setViewObservable. executeBindings pulls the progress LiveData and the reason model from it and
 * registers them in local slots 0 and 1, so later changes come back through onFieldChange. Each
 * change sets one bit in mDirtyFlags, and the next executeBindings refreshes only the views whose
 * masks include that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

import app.bindingadapters.ContentBindingAdapter;
import app.bindingadapters.ErrorBindingAdapter;

public class StudyExemptionReasonBinding2 extends StudyExemptionReasonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The next and cancel buttons carry no expressions, so they are found by id at slots 5 and
        // 6. Slots 1 to 4 hold the progress bar, the title text view, the input layout and the
        // input edit text.
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    @NonNull
    public final ScrollView scrollView;
    /**
     * Bit layout: 0x1 is the progress LiveData, 0x2 the reason model, 0x4 the view observable, 0x8
     * to 0x80 single reason properties, and 0x100 a full refresh. Starting at -1 sets every bit
     * until invalidateAll narrows it.
     */
    public long mDirtyFlags = -1L;

    public StudyExemptionReasonBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 appears in every mask in executeBindings, so a full refresh reads and writes
            // every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionreason.StudyExemptionReasonViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionreason.StudyExemptionReasonViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        synchronized (this) {
            // Bit 0x4 is in both the progress mask 0x105 and the reason mask 0x1fe, so a new
            // observable causes both sources to be read again and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public final boolean onProgressDataChanged(androidx.lifecycle.LiveData<java.lang.Integer> progressData, int fieldId) {
        // fieldId 0 is the whole-object change that a registered LiveData reports. Only the
        // progress masks include bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onReasonModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ReasonModel, int fieldId) {
        // fieldId 0 marks the whole model as changed with bit 0x2, which is part of every reason
        // mask. Each other id sets a bit that exactly one view update tests; for example, 181 sets
        // 0x10, which only the error text mask 0x116 contains. Unknown ids return false and mark
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 181) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 375) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration and updateRegistration calls in
        // executeBindings: slot 0 is the progress LiveData and slot 1 is the reason model.
        switch (localFieldId) {
            case 0:
                return onProgressDataChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onReasonModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionreason.StudyExemptionReasonViewObservable viewObservable = this.mViewObservable;
        java.lang.Integer progressDataValue = null;
        java.lang.String reasonModelError = null;
        java.lang.String reasonModelValue = null;
        boolean reasonModelQuestionHasError = false;
        java.lang.String reasonModelHint = null;
        java.lang.String reasonModelQuestion = null;
        java.lang.String reasonModelContentDescription = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel reasonModel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> progressData = null;

        // 0x1ff covers every bit, so this guards all reads. The views are written afterwards,
        // outside the lock; locals stay null or false where a source is missing.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getProgress()
                        progressData = viewObservable.getProgress();
                    }
                    // This is called even when progressData is null, so a previous LiveData is
                    // unregistered when the observable or its progress goes away.
                    updateLiveDataRegistration(0, progressData);


                    if (progressData != null) {
                        // read viewObservable.getProgress().getValue()
                        progressDataValue = progressData.getValue();
                    }
            }
            // 0x1fe is every bit except 0x1, so a progress change alone does not read the reason
            // model again.
            if ((dirtyFlags & 0x1feL) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getReasonField()
                        reasonModel = viewObservable.getReasonField();
                    }
                    updateRegistration(1, reasonModel);


                // Example: a label change (fieldId 270) leaves dirtyFlags at 0x8. 0x8 & 0x1fe is
                // nonzero, so the model is read again, and 0x8 & 0x10e is nonzero, so the label is
                // read. Every other property mask misses, so only titleView is rewritten.
                if ((dirtyFlags & 0x10eL) != 0) {

                        if (reasonModel != null) {
                            // read viewObservable.getReasonField().getLabel()
                            reasonModelQuestion = reasonModel.getLabel();
                        }
                }
                if ((dirtyFlags & 0x116L) != 0) {

                        if (reasonModel != null) {
                            // read viewObservable.getReasonField().getError()
                            reasonModelError = reasonModel.getError();
                        }
                }
                if ((dirtyFlags & 0x186L) != 0) {

                        if (reasonModel != null) {
                            // read viewObservable.getReasonField().getValue()
                            reasonModelValue = reasonModel.getValue();
                        }
                }
                if ((dirtyFlags & 0x126L) != 0) {

                        if (reasonModel != null) {
                            // read viewObservable.getReasonField().hasError()
                            reasonModelQuestionHasError = reasonModel.hasError();
                        }
                }
                if ((dirtyFlags & 0x146L) != 0) {

                        if (reasonModel != null) {
                            // read viewObservable.getReasonField().getHint()
                            reasonModelHint = reasonModel.getHint();
                        }
                }
                // The content description mask 0x106 has no single-property bit, so it is
                // refreshed only when the model, the observable or everything changes.
                if ((dirtyFlags & 0x106L) != 0) {

                        if (reasonModel != null) {
                            // read viewObservable.getReasonField().getContentDescription()
                            reasonModelContentDescription = reasonModel.getContentDescription();
                        }
                }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // safeUnbox turns a missing progress value into 0.
            this.progressBar.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(progressDataValue));
        }
        if ((dirtyFlags & 0x146L) != 0) {

            this.reasonInput.setHint(reasonModelHint);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonInput, reasonModelValue);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            ContentBindingAdapter.setContentDescription(this.reasonInput, reasonModelContentDescription);
        }
        if ((dirtyFlags & 0x116L) != 0) {

            ErrorBindingAdapter.setError(this.reasonInputLayout, reasonModelError);
        }
        if ((dirtyFlags & 0x126L) != 0) {

            this.reasonInputLayout.setErrorEnabled(reasonModelQuestionHasError);
        }
        if ((dirtyFlags & 0x10eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, reasonModelQuestion);
        }
    }
    public StudyExemptionReasonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count: one slot for the progress LiveData and one for the
        // reason model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tags that mapBindings used to find the bound views; setRootTag then links the
        // root to this binding.
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.reasonInput.setTag(null);
        this.reasonInputLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so that the first pass fills every view.
        invalidateAll();
    }

}
