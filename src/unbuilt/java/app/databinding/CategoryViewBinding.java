/*
 * Binds a scrolling category screen to a CategoryViewObservable. The screen has an icon image,
 * three buttons whose label, visibility and click each come from a ButtonModel, and an included
 * message-box layout fed from the observable's MessageBoxViewItem. The observable and each of the
 * four nested objects it returns sit in their own observation slot, so a change to any of them
 * sets specific dirty bits through onFieldChange. executeBindings snapshots those bits, re-reads
 * only the affected getters, and re-registers the nested objects so that observation follows
 * replacements. It then updates the views and finally runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.CategoryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CategoryViewBinding extends CategoryBinding implements app.listeners.ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven entries, one per view index 0 to 6. The LinearLayout at index 1 hosts the
        // dhs_message_box include, whose binding is stored at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"dhs_message_box"},
                new int[]{6},
                new int[]{R.layout.dhs_message_box});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final MessageBoxBinding mboundView6;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;

    // listeners
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 is the observable. 0x2, 0x4 and 0x10 mean the second, third or first button model
     * was replaced or changed as a whole, and 0x8 is the message box. 0x20, 0x80 and 0x200 are
     * field 270 of the second, third and first model. 0x40, 0x100 and 0x400 are field 545 of those
     * models, and 0x800 is a full rebind.
     */
    public long mDirtyFlags = -1L;

    public CategoryViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CategoryViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observation slots: 0 holds the observable, 1 the second button model, 2 the third
        // model, 3 the message box and 4 the first model.
        super(bindingComponent, root, 5);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (MessageBoxBinding) bindings[6];
        // Ties the included binding to this one, so its pending work can be run from this
        // binding's executeBindings.
        setContainedBinding(this.mboundView6);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.firstButton = (Button) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[4];
        this.secondButton.setTag(null);
        this.thirdButton = (Button) bindings[5];
        this.thirdButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new app.listeners.ClickListener(this, 3);
        this.mCallback5 = new app.listeners.ClickListener(this, 4);
        this.mCallback3 = new app.listeners.ClickListener(this, 1);
        this.mCallback1 = new app.listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setObservable(@Nullable CategoryViewObservable viewObservable) {
        // Only slot 0 changes here. Slots 1 to 4 follow the new observable when executeBindings
        // re-reads its getters.
        updateRegistration(0, viewObservable);
        this.mObservable = viewObservable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and every read group below includes it.
            mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated as well, so both layouts rebind completely.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding shares this lifecycle owner.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((CategoryViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings, not the order of
        // the buttons on screen.
        switch (localFieldId) {
            case 0:
                return onCategoryViewObservableChange((CategoryViewObservable) object, fieldId);
            case 1:
                return onSecondButtonModelChange((ButtonModel) object, fieldId);
            case 2:
                return onThirdButtonModelChange((ButtonModel) object, fieldId);
            case 3:
                return onMessageBoxChange((MessageBoxViewItem) object, fieldId);
            case 4:
                return onFirstButtonModelChange((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onCategoryViewObservableChange(CategoryViewObservable categoryViewObservable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * All three button handlers follow the same pattern. Field id 0 marks the whole model, 270
     * marks the bit that re-reads the label and 545 the bit that re-reads the visibility for that
     * button.
     */
    public final boolean onThirdButtonModelChange(ButtonModel buttonModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 545: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onFirstButtonModelChange(ButtonModel buttonModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 545: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onMessageBoxChange(MessageBoxViewItem messageBoxViewItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onSecondButtonModelChange(ButtonModel buttonModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 545: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String observableFirstButtonModelLabel = null;
        int observableFirstButtonModelVisibility = 0;
        java.lang.String observableSecondButtonModelLabel = null;
        int observableSecondButtonModelVisibility = 0;
        java.lang.String observableThirdButtonModelLabel = null;
        int observableThirdButtonModelVisibility = 0;
        MessageBoxViewItem observableMessageBox = null;
        ButtonModel observableFirstButtonModel = null;
        ButtonModel observableSecondButtonModel = null;
        ButtonModel observableThirdButtonModel = null;
        CategoryViewObservable observable = mObservable;

        // 0xfff covers all twelve bits, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0x863 combines 0x800, 0x40, 0x20, 0x2 and 0x1. Example: a label change on the second
            // model sets only 0x20. 0x20 & 0x863 is nonzero, so the model is re-read. 0x20 & 0x843
            // is 0, so visibility is skipped. 0x20 & 0x823 is nonzero, so the label is read and
            // set. Every other group is skipped.
            if ((dirtyFlags & 0x863L) != 0) {

                if (observable != null) {
                    // read observable.secondButtonModel
                    observableSecondButtonModel = observable.getSecondButtonModel();
                }
                // Re-registering moves slot 1 to whichever model the observable now returns. If
                // the observable or its model is null, the slot's old listener is dropped.
                updateRegistration(1, observableSecondButtonModel);

                // Visibility stays 0 when the model is null, and 0 passed to setVisibility below
                // is View.VISIBLE, so the button shows.
                if (((dirtyFlags & 0x843L) != 0) && (observableSecondButtonModel != null)) {
                    // read observable.secondButtonModel.visibility
                    observableSecondButtonModelVisibility = observableSecondButtonModel.getVisibility();
                }
                if (((dirtyFlags & 0x823L) != 0) && (observableSecondButtonModel != null)) {
                    // read observable.secondButtonModel.label
                    observableSecondButtonModelLabel = observableSecondButtonModel.getLabel();
                }
            }
            // 0x985 groups the third button's bits 0x4, 0x80 and 0x100 with 0x1 and 0x800.
            if ((dirtyFlags & 0x985L) != 0) {

                if (observable != null) {
                    // read observable.thirdButtonModel
                    observableThirdButtonModel = observable.getThirdButtonModel();
                }
                updateRegistration(2, observableThirdButtonModel);

                if (((dirtyFlags & 0x905L) != 0) && (observableThirdButtonModel != null)) {
                    // read observable.thirdButtonModel.visibility
                    observableThirdButtonModelVisibility = observableThirdButtonModel.getVisibility();
                }
                if (((dirtyFlags & 0x885L) != 0) && (observableThirdButtonModel != null)) {
                    // read observable.thirdButtonModel.label
                    observableThirdButtonModelLabel = observableThirdButtonModel.getLabel();
                }
            }
            // 0x809 covers a replaced message box, a new observable or a full rebind.
            if ((dirtyFlags & 0x809L) != 0) {

                if (observable != null) {
                    // read observable.messageBox
                    observableMessageBox = observable.getMessageBox();
                }
                updateRegistration(3, observableMessageBox);
            }
            // 0xe11 groups the first button's bits 0x10, 0x200 and 0x400 with 0x1 and 0x800.
            if ((dirtyFlags & 0xe11L) != 0) {

                if (observable != null) {
                    // read observable.firstButtonModel
                    observableFirstButtonModel = observable.getFirstButtonModel();
                }
                updateRegistration(4, observableFirstButtonModel);

                if (((dirtyFlags & 0xc11L) != 0) && (observableFirstButtonModel != null)) {
                    // read observable.firstButtonModel.visibility
                    observableFirstButtonModelVisibility = observableFirstButtonModel.getVisibility();
                }
                if (((dirtyFlags & 0xa11L) != 0) && (observableFirstButtonModel != null)) {
                    // read observable.firstButtonModel.label
                    observableFirstButtonModelLabel = observableFirstButtonModel.getLabel();
                }
            }
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // Passes the current message box item, which can be null, to the included layout.
            this.mboundView6.setObservable(observableMessageBox);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Listeners are attached only on a full rebind: the icon gets id 1, the first button
            // id 2, the second id 3 and the third id 4.
            this.iconImage.setOnClickListener(mCallback3);
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback4);
            this.thirdButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xa11L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, observableFirstButtonModelLabel);
        }
        if ((dirtyFlags & 0xc11L) != 0) {
            this.firstButton.setVisibility(observableFirstButtonModelVisibility);
        }
        if ((dirtyFlags & 0x823L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, observableSecondButtonModelLabel);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            this.secondButton.setVisibility(observableSecondButtonModelVisibility);
        }
        if ((dirtyFlags & 0x885L) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, observableThirdButtonModelLabel);
        }
        if ((dirtyFlags & 0x905L) != 0) {
            this.thirdButton.setVisibility(observableThirdButtonModelVisibility);
        }
        // Runs the included binding's pending work in the same pass that gave it its item.
        executeBindingsOn(mboundView6);
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety
        CategoryViewObservable observable = mObservable;

        // The button cases call the model getter again rather than using the values read during
        // binding, so a model replaced since the last rebind still receives the click. A null
        // observable or a null model makes the click do nothing.
        switch (sourceId) {
            case 1: {
                if (observable != null) {
                    observable.onImageClick();
                }
                break;
            }
            case 2: {
                if (observable != null) {
                    ButtonModel observableFirstButtonModel = observable.getFirstButtonModel();
                    if (observableFirstButtonModel != null) {
                        observableFirstButtonModel.onClick();
                    }
                }
                break;
            }
            case 3: {
                if (observable != null) {
                    ButtonModel observableSecondButtonModel = observable.getSecondButtonModel();
                    if (observableSecondButtonModel != null) {
                        observableSecondButtonModel.onClick();
                    }
                }
                break;
            }
            case 4: {
                if (observable != null) {
                    ButtonModel observableThirdButtonModel = observable.getThirdButtonModel();
                    if (observableThirdButtonModel != null) {
                        observableThirdButtonModel.onClick();
                    }
                }
                break;
            }
        }
    }
}
