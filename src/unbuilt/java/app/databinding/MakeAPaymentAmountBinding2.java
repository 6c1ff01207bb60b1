/*
 * Binds a clickable layout that holds a label TextView and an included amount-field binding to
 * MakeAPaymentAmountPresentationModel. The label comes from an observed LiveData in slot 0. The
 * amount field's model and options come from plain getters and are pushed into the included
 * binding. Bits are 0x1 for the label value, 0x2 for a new model and 0x4 for a full invalidation.
 * executeBindings then runs the included binding, and invalidation, the pending check and the
 * lifecycle owner are forwarded to it. Clicks on the root call the model's onLayoutClicked.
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

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvEditTextViewModel;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.MakeAPaymentAmountPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MakeAPaymentAmountBinding2 extends MakeAPaymentAmountBinding implements ClickListener.ClickHandler {
    public static final IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public final LinearLayout mboundView0;

    public final TextView mboundView1;

    public final AdvEditTextBinding mboundView2;

    public final View.OnClickListener mCallback23;

    public long mDirtyFlags = -1;

    static {
        // Size 3 matches the count passed to mapBindings. The include is a direct child of the
        // root view (index 0), and its binding lands at bindings[2].
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"adv_text_field_item"}, new int[]{2}, new int[]{R.layout.adv_text_field_item});
        VIEW_IDS = null;
    }

    public MakeAPaymentAmountBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, MakeAPaymentAmountBinding2.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public MakeAPaymentAmountBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1: only the label LiveData is observed.
        super(bindingComponent, root, 1);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = (AdvEditTextBinding) bindings[2];
        // Makes the included amount field a child binding, so executeBindingsOn and
        // setLifecycleOwner reach it.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // listeners
        mCallback23 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 0x4, the full-invalidation bit. It also attaches the root click listener.
            mDirtyFlags = 4;
        }
        // The included binding has its own dirty bits and is invalidated explicitly.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the included amount field is dirty.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((MakeAPaymentAmountPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the label LiveData registered in executeBindings; other slots return
                // false.
                return onDataChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onDataChanged(LiveData<String> LiveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setModel(@Nullable MakeAPaymentAmountPresentationModel Model) {
        this.makeAPaymentAmountModel = Model;
        synchronized (this) {
            // 0x2 falls under both 0x6 and 0x7, so a new model re-pushes the field inputs and
            // re-reads the label.
            mDirtyFlags |= 0x2L;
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
        String androidxDatabindingViewDataBindingSafeUnboxDataGet = null;
        MakeAPaymentAmountPresentationModel makeAPaymentAmountModel = this.makeAPaymentAmountModel;
        LiveData<String> data = null;
        AdvEditTextViewModel amountFieldEtModel = null;
        EditTextBinder.EditTextOptions amountFieldEtOptions = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is a new model or a full invalidation. A label-only change (0x1) leaves the
            // amount field's model and options as they are.
            if ((dirtyFlags & 0x6L) != 0) {

                if (makeAPaymentAmountModel != null) {
                    amountFieldEtModel = makeAPaymentAmountModel.getAmountFieldModel();
                    amountFieldEtOptions = makeAPaymentAmountModel.getAmountFieldOptions();
                }
            }

            // No narrower mask here: any of the three bits, including a bare label change,
            // re-fetches the label LiveData and re-registers it in slot 0.
            if (makeAPaymentAmountModel != null) {
                data = makeAPaymentAmountModel.getLabelText();
            }

            // Re-registering with the current LiveData, or null without a model, keeps
            // onDataChanged tied to the bound model.
            updateLiveDataRegistration(0, data);


            if (data != null) {
                androidxDatabindingViewDataBindingSafeUnboxDataGet = data.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, because handleClick reads the model when the
            // click happens.
            this.mboundView0.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both values are null without a model and are passed to the included binding as they
            // are.
            this.mboundView2.setEtModel(amountFieldEtModel);
            this.mboundView2.setEtOptions(amountFieldEtOptions);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null label, from no model or an empty LiveData, is passed to setText unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxDataGet);
        }
        // Runs the included binding's pending work after its inputs were set above, so it picks up
        // the new model and options in the same pass.
        executeBindingsOn(mboundView2);
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Reads the current model at click time; a click with no model does nothing.
        MakeAPaymentAmountPresentationModel makeAPaymentAmountModel = this.makeAPaymentAmountModel;
        // makeAPaymentAmountModel != null
        boolean androidxDatabindingViewDataBindingSafeUnboxMakeAPaymentAmountModelJavaLangObjectNull = false;
        androidxDatabindingViewDataBindingSafeUnboxMakeAPaymentAmountModelJavaLangObjectNull = (makeAPaymentAmountModel) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxMakeAPaymentAmountModelJavaLangObjectNull) {

            makeAPaymentAmountModel.onLayoutClicked();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included amount field's LiveData observers share this binding's
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }
}
