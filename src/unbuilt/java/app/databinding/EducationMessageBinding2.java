/*
 * Binds an EducationMessageViewObservable into a nested scroll view whose container includes one
 * primary button layout, passing the observable's button model to the button's child binding. The
 * observable itself is not observed. Only the button model is, registered as slot 0 in
 * executeBindings, so its changes mark bit 0x1 and re-feed the button. Invalidation, pending
 * checks and the lifecycle owner are forwarded to the button binding, and each executeBindings
 * ends by flushing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.education.EducationMessageViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EducationMessageBinding2 extends EducationMessageBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Four slots: 0 is the scroll view, 1 the container and 2 the button layout included
        // inside it. Slot 3 is the text view found by its id through VIEW_ID_MAP.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(1, new String[]{"dhs_button_primary"}, new int[]{2}, new int[]{R.layout.dhs_button_primary});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.dtv_education_message, 3);
    }

    public final LinearLayout container;
    public final DhsButtonPrimaryBinding buttonBinding;

    public long dirtyFlags = -1L;

    public EducationMessageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    public EducationMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The scroll view and the text view from slot 3 are handed to the base class, and the 1 is
        // the single observed slot used for the button model.
        super(bindingComponent, root, 1, (NestedScrollView) bindings[0], (DhsTextView) bindings[3]);
        scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.buttonBinding = (DhsButtonPrimaryBinding) bindings[2];
        setContainedBinding(this.buttonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setObservable(@Nullable EducationMessageViewObservable observable) {
        this.mObservable = observable;
        synchronized (this) {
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
        if (this.buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 rather than OR-ing it discards earlier bits, which loses nothing
            // because every branch in executeBindings keys on mask 0x7.
            dirtyFlags = 0x4L;
        }
        this.buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonModel((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeButtonModel(ButtonModel buttonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((EducationMessageViewObservable) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EducationMessageViewObservable observable = this.mObservable;
        ButtonModel buttonModelObservable = null;
        // Every dirty bit leads here: 0x1 (button model change), 0x2 (observable replaced) and 0x4
        // (invalidate). Any change therefore re-reads the button model and re-registers it, which
        // also moves the observer off a replaced model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (observable != null) {
                buttonModelObservable = observable.getButtonModel();
            }
            updateRegistration(0, buttonModelObservable);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.buttonBinding.setModel(buttonModelObservable);
        }
        // Runs even with no dirty bits, so pending work inside the button binding is still
        // flushed.
        ViewDataBinding.executeBindingsOn(this.buttonBinding);
    }
}
