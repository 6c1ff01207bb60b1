/*
 * Binds an AddPaymentWhoPresentationModel to a clickable row of four text views and reports taps
 * on the row to the model's onClicked. Five LiveData sources are observed under local ids 0 to 4,
 * setting bits 0x1 to 0x10: title text, value text, helper visibility, label text and error
 * visibility. Bit 0x20 marks a new model and 0x40 a full rebind. executeBindings re-registers and
 * reads the affected sources, then writes text and visibility to the views; the title text goes to
 * labelTextView and the label text to errorTextView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhoPresentationModel;

public class PaymentWhoBindingImpl extends AddPaymentWhoBinding4 implements ClickListener.ClickHandler {

    /**
     * Starts with every bit set, so a pending bind is reported until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView helperTextView;
    public final TextView valueTextView;
    public final TextView labelTextView;
    public final TextView errorTextView;
    public final View.OnClickListener clickListener;
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;

    public PaymentWhoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are gathered; the other constructor assigns slots 0 to 4 to the root layout
        // and the four text views in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public PaymentWhoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed-source slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 5);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.helperTextView = (TextView) bindings[1];
        this.helperTextView.setTag(null);
        this.valueTextView = (TextView) bindings[2];
        this.valueTextView.setTag(null);
        this.labelTextView = (TextView) bindings[3];
        this.labelTextView.setTag(null);
        this.errorTextView = (TextView) bindings[4];
        this.errorTextView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one created, and handleClick does not check it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set; it is part of every mask, so everything is reread
            // and the row's listener is attached.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((AddPaymentWhoPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(AddPaymentWhoPresentationModel PresentationModel) {
        this.presentationModel = PresentationModel;
        synchronized(this) {
            // Sets only the model bit 0x20, which is in all five masks, so every observer moves to
            // the new model's LiveData on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id must match the id given to updateLiveDataRegistration in executeBindings,
        // so that a change sets the bit whose mask rereads that source.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeValueText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeHelperVisibility((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeLabelText((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeErrorVisibility((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleText(LiveData<String> LiveDataTitleText, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeValueText(LiveData<String> LiveDataValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHelperVisibility(LiveData<Integer> LiveDataHelperVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabelText(LiveData<String> LiveDataLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorVisibility(LiveData<Integer> LiveDataErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock means changes made during the bind
            // start a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String PresentationModelETitleText = null;
        LiveData<String> LiveDataValueText = null;
        String PresentationModelGValueText = null;
        AddPaymentWhoPresentationModel PresentationModel = presentationModel;
        LiveData<String> LiveDataTitleText = null;
        LiveData<String> LiveDataLabelText = null;
        // The visibility ints stay 0 when the model, the LiveData or its value is missing; 0 is
        // View.VISIBLE, so the affected views are shown in that case.
        int PresentationModelFErrorVisibilityGetValueSafeUnbox = 0;
        int PresentationModelQHelperVisibilityGetValueSafeUnbox = 0;
        LiveData<Integer> LiveDataErrorVisibility = null;
        LiveData<Integer> LiveDataHelperVisibility = null;
        String PresentationModelCErrorTextGetValue = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is full rebind 0x40 | model 0x20 | title text 0x1; 0x62, 0x64, 0x68 and 0x70
            // follow the same pattern.
            if ((dirtyFlags & 0x61L) != 0) {

                if (PresentationModel != null) {
                    // read presentationModel.getTitleText()
                    LiveDataTitleText = PresentationModel.getTitleText();
                }
            // Runs even with null, so the observer on the previous model's LiveData is dropped.
            updateLiveDataRegistration(0, LiveDataTitleText);


                if (LiveDataTitleText != null) {
                    // read presentationModel.getTitleText().getValue()
                    PresentationModelETitleText = LiveDataTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (PresentationModel != null) {
                    // read presentationModel.getValueText()
                    LiveDataValueText = PresentationModel.getValueText();
                }
            updateLiveDataRegistration(1, LiveDataValueText);


                if (LiveDataValueText != null) {
                    // read presentationModel.getValueText().getValue()
                    PresentationModelGValueText = LiveDataValueText.getValue();
                }
            }
            // Helper visibility is only registered here; its value is read and unboxed after this
            // block, under the same 0x64 mask.
            if ((dirtyFlags & 0x64L) != 0) {

                if (PresentationModel != null) {
                    // read presentationModel.getHelperVisibility()
                    LiveDataHelperVisibility = PresentationModel.getHelperVisibility();
                }
            updateLiveDataRegistration(2, LiveDataHelperVisibility);


            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (PresentationModel != null) {
                    // read presentationModel.getLabelText()
                    LiveDataLabelText = PresentationModel.getLabelText();
                }
            updateLiveDataRegistration(3, LiveDataLabelText);


                // The label text goes into the variable that is later written to errorTextView.
                if (LiveDataLabelText != null) {
                    // read presentationModel.getLabelText().getValue()
                    PresentationModelCErrorTextGetValue = LiveDataLabelText.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (PresentationModel != null) {
                    // read presentationModel.getErrorVisibility()
                    LiveDataErrorVisibility = PresentationModel.getErrorVisibility();
                }
            updateLiveDataRegistration(4, LiveDataErrorVisibility);


            }
        }
        // The error visibility is read here, after registration; when the LiveData is null the
        // default 0 is kept.
        if ((dirtyFlags & 0x70L) != 0) {

                if (LiveDataErrorVisibility != null) {
                    // read presentationModel.getErrorVisibility().getValue()
                    PresentationModelFErrorVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(LiveDataErrorVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (LiveDataHelperVisibility != null) {
                    // read presentationModel.getHelperVisibility().getValue()
                    PresentationModelQHelperVisibilityGetValueSafeUnbox = ViewDataBinding.safeUnbox(LiveDataHelperVisibility.getValue());
                }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full rebind, so the listener is attached once after construction and
            // survives model changes.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Only the helper view follows helper visibility.
            this.helperTextView.setVisibility(PresentationModelQHelperVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.valueTextView, PresentationModelGValueText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // One error-visibility value controls the value, label and error views together; for
            // example, a value of 0 leaves all three visible.
            this.valueTextView.setVisibility(PresentationModelFErrorVisibilityGetValueSafeUnbox);
            this.labelTextView.setVisibility(PresentationModelFErrorVisibilityGetValueSafeUnbox);
            this.errorTextView.setVisibility(PresentationModelFErrorVisibilityGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The title text is shown in labelTextView.
            TextViewBindingAdapter.setText(this.labelTextView, PresentationModelETitleText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.errorTextView, PresentationModelCErrorTextGetValue);
        }
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        Boolean ReferenceComparison = null;
        // Reads the model at click time; with no model, a tap is ignored.
        AddPaymentWhoPresentationModel PresentationModel = presentationModel;
        // only one click source is registered, so the id is not checked
        ReferenceComparison = (PresentationModel != null);
        if (ReferenceComparison) {
            PresentationModel.onClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): presentationModel.getTitleText()
        flag 1 (0x2L): presentationModel.getValueText()
        flag 2 (0x4L): presentationModel.getHelperVisibility()
        flag 3 (0x8L): presentationModel.getLabelText()
        flag 4 (0x10L): presentationModel.getErrorVisibility()
        flag 5 (0x20L): presentationModel
        flag 6 (0x40L): null
    flag mapping end*/
}
