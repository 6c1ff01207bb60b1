/*
 * Binds an external pay-prompt screen to its view observable: the observable's message LiveData
 * fills the prompt text, and its continue-button model goes to an included primary-button binding.
 * Setters, listener callbacks and invalidateAll record pending work as bits in dirtyFlags and
 * request a rebind. executeBindings later consumes those bits and re-reads only the parts whose
 * masks match. Two local listener slots are used, slot 0 for the message LiveData and slot 1 for
 * the button model, and each is re-registered on the passes that re-read it, so it follows
 * whatever the observable currently returns.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstppayprompt.ExternalStpPayPromptViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ExternalStpPayPromptBinding2 extends ExternalStpPayPromptBinding {

    /**
     * The content layout at index 1 includes the primary-button layout, which lands in binding
     * slot 3 of the four mapped entries.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;

    // Bit mask of the bindings that still have to be re-evaluated
    public long dirtyFlags = -1;

    public final LinearLayout contentLayout;

    public final WidgetModelBinding2 buttonPrimaryBinding;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(1,
                new String[]{"dhs_button_primary"},
                new int[]{3},
                new int[]{R.layout.dhs_button_primary});
        viewsWithIds = null;
    }

    public ExternalStpPayPromptBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a four-entry array: 0 is the scroll view,
        // 1 the content layout, 2 the prompt text and 3 the included button binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public ExternalStpPayPromptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (NestedScrollView) bindings[0], (DhsTextView) bindings[2]);
        this.scrollView.setTag(null);
        this.payPromptText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.buttonPrimaryBinding = (WidgetModelBinding2) bindings[3];
        setContainedBinding(this.buttonPrimaryBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 0x8 is part of every mask in executeBindings, so
            // on its own it forces a full re-read.
            dirtyFlags = 0x8L;
        }
        buttonPrimaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (buttonPrimaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData<String>) object, fieldId);
            case 1:
                return onButtonModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onLiveDataChanged(LiveData<String> liveData, int fieldId) {
        // Only fieldId 0 marks the message text dirty; any other field id returns false and
        // triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonModelChanged(ButtonModel buttonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonPrimaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setExternalStpPayPromptViewObservable((ExternalStpPayPromptViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExternalStpPayPromptViewObservable(ExternalStpPayPromptViewObservable ExternalStpPayPromptViewObservable) {
        // The observable itself gets no listener; only its message LiveData and its button model
        // are registered, and that happens in executeBindings.
        this.mExternalStpPayPromptViewObservable = ExternalStpPayPromptViewObservable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views update
        // sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> liveData = null;
        String payPromptTextGetValue = null;
        ButtonModel buttonModel = null;
        ExternalStpPayPromptViewObservable externalStpPayPromptViewObservable = this.mExternalStpPayPromptViewObservable;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1: a full invalidate, a new observable or a LiveData change. If
            // only the button model changed (flags 0x2), 0x2 & 0xd is 0 and the text is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (externalStpPayPromptViewObservable != null) {
                    liveData = externalStpPayPromptViewObservable.getMessageText();
                }
                // This is called even when liveData is null, so switching to a null observable
                // detaches the old LiveData listener.
                updateLiveDataRegistration(0, liveData);

                if (liveData != null) {
                    payPromptTextGetValue = liveData.getValue();
                }
            }

            // 0xe is 0x8|0x4|0x2: the button is re-read on invalidate, on a new observable or on a
            // button-model change, but not when only the message text changed.
            if ((dirtyFlags & 0xeL) != 0) {
                if (externalStpPayPromptViewObservable != null) {
                    buttonModel = externalStpPayPromptViewObservable.getContinueButton();
                }
                updateRegistration(1, buttonModel);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.payPromptText, payPromptTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.buttonPrimaryBinding.setModel(buttonModel);
        }
        // Runs the child's pending bindings now, so the model set above reaches the button views
        // in this same pass.
        executeBindingsOn(buttonPrimaryBinding);
    }
}
