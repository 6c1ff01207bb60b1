/*
 * Binds a layout of two text views and an included text-input binding to
 * AddPaymentWhoPresentationModel. Two observed LiveData strings, slot 0 for the first text and
 * slot 1 for the second, feed mboundView2 and mboundView3. The model's options and text-field
 * model are pushed into the included binding. Bits are 0x1 for the first text, 0x2 for the second
 * text, 0x4 for a new model and 0x8 for a full invalidation, and executeBindings refreshes only
 * the outputs whose mask matches. Invalidation, the pending-bindings check and the lifecycle owner
 * are forwarded to the included binding so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.amountinput.AmountInputViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.AddPaymentWhoPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddPaymentWhoBinding3 extends AddPaymentWhoBinding2 {
    public static final IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public final LinearLayout mboundView0;

    public final LinearLayout mboundView1;

    public final TextInputBinding11 inmTextField;

    public final TextView mboundView2;

    public final TextView mboundView3;

    public long mDirtyFlags = -1L;

    static {
        // Size 5 matches the count passed to mapBindings. The include sits inside view index 1,
        // and its binding is stored at bindings[4].
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[]{"inm_text_field_item"}, new int[]{4}, new int[]{R.layout.inm_text_field_item});
        VIEW_IDS = null;
    }

    public AddPaymentWhoBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, AddPaymentWhoBinding3.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public AddPaymentWhoBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 2: one observed slot for each of the two LiveData strings.
        super(bindingComponent, root, 2);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.inmTextField = (TextInputBinding11) bindings[4];
        // Registers the included binding as a child of this one, so that executeBindingsOn and the
        // lifecycle owner reach it.
        setContainedBinding(this.inmTextField);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit; every mask used in executeBindings includes it.
            mDirtyFlags = 8L;
        }
        // The included binding keeps its own dirty bits, so it must be invalidated separately or
        // it would keep showing stale data.
        inmTextField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included binding is dirty, even if this binding's own
        // bits are clear.
        if (inmTextField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((AddPaymentWhoPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the first-text LiveData and slot 1 the second, matching the two
                // updateLiveDataRegistration calls in executeBindings.
                return onFirstTextChanged((LiveData<String>) object, fieldId);
            case 1:
                return onSecondTextChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onFirstTextChanged(LiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onSecondTextChanged(LiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public void setModel(@Nullable AddPaymentWhoPresentationModel Model) {
        this.viewModel = Model;
        synchronized (this) {
            // 0x4 appears in all three inner masks (0xd, 0xc, 0xe), so a new model refreshes every
            // output.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPaymentWhoPresentationModel viewModel = this.viewModel;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelFirstText = null;
        String androidxDatabindingViewDataBindingSafeUnboxViewModelSecondText = null;
        EditTextBinder.EditTextOptions viewModelInmOptions = null;
        AmountInputViewModel viewModelInmTextFieldModel = null;
        LiveData<String> viewModelFirstText = null;
        LiveData<String> viewModelSecondText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. Example: if only the second text changes, the bits are 0x2,
            // 0x2 & 0xd is 0, and the first text is neither re-fetched nor re-set.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelFirstText = viewModel.getFirstText();
                }

                // Registering slot 0 with the current LiveData, or with null when there is no
                // model, keeps onFieldChange tied to the model that is bound now.
                updateLiveDataRegistration(0, viewModelFirstText);


                if (viewModelFirstText != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFirstText = viewModelFirstText.getValue();
                }
            }
            // 0xc is the new-model or full-invalidation bits only. The options and text-field
            // model are plain getters with no observer, so they refresh only when the model is set
            // again or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelInmOptions = viewModel.getInmOptions();
                    viewModelInmTextFieldModel = viewModel.getInmTextFieldModel();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the mirror of the first-text branch for slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelSecondText = viewModel.getSecondText();
                }

                updateLiveDataRegistration(1, viewModelSecondText);


                if (viewModelSecondText != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondText = viewModelSecondText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both values are null when there is no model and are passed into the included binding
            // as they are.
            this.inmTextField.setModel(viewModelInmTextFieldModel);
            this.inmTextField.setBinder(viewModelInmOptions);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelFirstText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelSecondText);
        }
        // Runs the included binding's own pending work at the end, after its model and options
        // were set above, so it binds the new values in this same pass.
        executeBindingsOn(inmTextField);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // one's.
        inmTextField.setLifecycleOwner(lifecycleOwner);
    }
}
