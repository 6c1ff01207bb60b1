/*
 * Binds a confirmation screen to one view observable and spreads its parts over six included
 * layouts inside a scroll view: a text view, three label-text items, a message box and a
 * next/cancel bar. Setting the observable marks bit 0x20. executeBindings then reads each
 * sub-model from it, registers a change listener on each one in slots 0 to 4, and hands it to the
 * matching include. When one sub-model later reports a change, onFieldChange sets only that
 * model's bit, so the next pass re-reads and re-hands just that one. Invalidation and lifecycle
 * owners are forwarded to all six children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.ConfirmationViewObservable;

public class AppointmentConfirmationBindingImpl extends ConfirmationBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // All six includes hang under the linear layout at index 1 and take indices 2 to 7, giving
        // the eight slots that mapBindings is asked for.
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_view_bindable", "dhs_label_text_item", "dhs_label_text_item", "dhs_label_text_item", "dhs_text_message_box", "appointments_next_cancel"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_view_bindable,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_label_text_item,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_label_text_item,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_label_text_item,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_message_box,
                au.gov.welsarix.centrelinkexpressplus.R.layout.appointments_next_cancel});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final DhsTextBinding4 mboundView2;
    @NonNull
    public final ListItemBinding5 mboundView3;
    @NonNull
    public final ListItemBinding5 mboundView4;
    @NonNull
    public final ListItemBinding5 mboundView5;
    @NonNull
    public final TextMessageBinding2 mboundView6;
    @NonNull
    public final NextCancelBinding mboundView7;

    public AppointmentConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public AppointmentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the registration slots 0 to 4 used in executeBindings and
        // dispatched by onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DhsTextBinding4) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (ListItemBinding5) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ListItemBinding5) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ListItemBinding5) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (TextMessageBinding2) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (NextCancelBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        setRootTag(root);
        // The field initializer has already set every dirty bit; invalidateAll narrows that to
        // 0x40 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit survives. Because every mask in executeBindings
                // includes 0x40, all sub-models are still re-read and all includes updated.
                mDirtyFlags = 0x40L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own dirty bits are checked first. The children are asked, in order, only
        // when this binding has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 307 is the variable id for the confirmation observable; other ids return false without
        // changing anything.
        if (307 == variableId) {
            setConfirmationObservable((ConfirmationViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfirmationObservable(@Nullable ConfirmationViewObservable ConfirmationObservable) {
        this.mViewObservable = ConfirmationObservable;
        synchronized(this) {
            // Bit 0x20 is part of every mask in executeBindings, so a new observable refreshes all
            // five sub-models and the next/cancel include. If the observable is null, each include
            // receives null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration for that sub-model. An unknown
        // slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onFirstModelChanged((IconButtonModel) object, fieldId);
            case 1 :
                return onSecondModelChanged((IconButtonModel) object, fieldId);
            case 2 :
                return onMessageModelChanged((TextMessageViewModel) object, fieldId);
            case 3 :
                return onFourthModelChanged((IconButtonModel) object, fieldId);
            case 4 :
                return onObservableChanged((DhsLabelObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstModelChanged(IconButtonModel FirstModel, int fieldId) {
        // Only the whole-object notification BR._all marks the first model dirty. A change
        // reported under any other field id returns false and leaves the flags alone.
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondModelChanged(IconButtonModel SecondModel, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageModelChanged(TextMessageViewModel MessageModel, int fieldId) {
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFourthModelChanged(IconButtonModel FourthModel, int fieldId) {
        // Slot 3 holds whatever getThird returns, and its bit 0x8 decides whether the include at
        // index 4 gets a new model.
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onObservableChanged(DhsLabelObservable Observable, int fieldId) {
        // The label observable in slot 4 owns bit 0x10, which only the 0x70 mask tests, so it
        // feeds just the text view include.
        if (fieldId == au.gov.welsarix.centrelinkexpressplus.BR._all) {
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
            // Flags are copied and cleared under the lock, so changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmationViewObservable observable = mViewObservable;
        DhsLabelObservable observableGetPopulated = null;
        TextMessageViewModel messageModel = null;
        IconButtonModel secondModel = null;
        IconButtonModel firstModel = null;
        IconButtonModel fourthModel = null;

        // 0x7f covers all seven bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x61 is the first model's bit plus the observable and invalidateAll bits. For
                // example, flags of 0x1 alone match here but not 0x62, so only the first model is
                // re-read.
                if ((dirtyFlags & 0x61L) != 0) {
                    // read observable != null ? observable.getFirst() : null
                    firstModel = ((observable) != null) ? (observable).getFirst() : null;
                    // Re-registering moves the slot 0 listener to the model just read, or drops it
                    // when that value is null.
                    updateRegistration(0, firstModel);
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    // read observable != null ? observable.getSecond() : null
                    secondModel = ((observable) != null) ? (observable).getSecond() : null;
                    updateRegistration(1, secondModel);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    // read observable != null ? observable.getMessageModel() : null
                    messageModel = ((observable) != null) ? (observable).getMessageModel() : null;
                    updateRegistration(2, messageModel);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    // read observable != null ? observable.getThird() : null
                    fourthModel = ((observable) != null) ? (observable).getThird() : null;
                    updateRegistration(3, fourthModel);
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    // read observable != null ? observable.getLabelObservable() : null
                    observableGetPopulated = ((observable) != null) ? (observable).getLabelObservable() : null;
                    updateRegistration(4, observableGetPopulated);
                }
        }
        // Each setModel below uses the same mask as its read above. A model variable left null
        // from its declaration is therefore never pushed unless it was just read.
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView2.setModel(observableGetPopulated);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView3.setModel(firstModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The include at index 4 receives the slot 3 model from getThird, and the include at
            // index 5 receives the second model.
            this.mboundView4.setModel(fourthModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.mboundView5.setModel(secondModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView6.setModel(messageModel);
        }
        // The next/cancel include takes the whole observable, so only a new observable or
        // invalidateAll reaches it.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView7.setObservable(observable);
        }
        // The children run after this binding's own updates, so they bind the models just handed
        // to them.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observable.getFirst()
        flag 1 (0x2L): observable.getSecond()
        flag 2 (0x4L): observable.getMessageModel()
        flag 3 (0x8L): observable.getThird()
        flag 4 (0x10L): observable.getLabelObservable()
        flag 5 (0x20L): observable
        flag 6 (0x40L): invalidateAll
    */
}
