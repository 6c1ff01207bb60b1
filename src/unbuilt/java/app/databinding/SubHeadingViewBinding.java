/*
 * Binds a SubHeadingViewObservable to a scrolling screen whose inner LinearLayout holds three
 * included layouts, each with its own child binding. mboundView2 gets the label observable,
 * mboundView3 gets the text field model, and nextCancelBinding gets the whole observable. The
 * label and the text field model are registered in observable slots 0 and 1. Each is re-read when
 * its own bit, the observable bit 0x10 or the refresh bit 0x20 is dirty. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to the three child
 * bindings, so parent and children are refreshed and checked as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.SubHeadingViewObservable;

public class SubHeadingViewBinding extends SubHeadingBinding3  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. setIncludes on slot 1 declares that the LinearLayout at
        // index 1 contains dhs_text_view_bindable, dhs_text_field_with_border and
        // aac_next_cancel_btn, whose bindings are placed at indices 2, 3 and 4 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"dhs_text_view_bindable", "dhs_text_field_with_border", "aac_next_cancel_btn"},
            new int[] {2, 3, 4},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_view_bindable,
                au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border,
                au.gov.welsarix.centrelinkexpressplus.R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final app.databinding.AacViewBinding nextCancelBinding;

    public SubHeadingViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SubHeadingViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 for the label observable, 1 for the text field model, and 2 and
        // 3 for the first two child bindings, matching the cases of onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ScrollView) bindings[0]
            , (app.databinding.DhsTextBinding4) bindings[2]
            , (app.databinding.TextInputBinding8) bindings[3]
            );
        this.includedScroll.setTag(null);
        // setContainedBinding ties each child to this binding, so a rebind requested by a child is
        // requested on this binding instead.
        setContainedBinding(this.mboundView2);
        setContainedBinding(this.mboundView3);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextCancelBinding = (app.databinding.AacViewBinding) bindings[4];
        setContainedBinding(this.nextCancelBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the refresh bit. The children are invalidated as well, because their own
                // flags are not covered by this binding's flags.
                mDirtyFlags = 0x20L;
        }
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here, so callers waiting on this binding
        // also wait for the included layouts.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (307 == variableId) {
                setSubHeadingObservable((SubHeadingViewObservable) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setSubHeadingObservable(@Nullable SubHeadingViewObservable SubHeadingObservable) {
        // No updateRegistration here. The observable itself is not listened to, only the label and
        // the text field model it returns, which are registered during executeBindings.
        this.mSubHeadingObservable = SubHeadingObservable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are registered in executeBindings, and slots 2 and 3 are handled for the
        // first two child bindings. Every handler reacts only to fieldId 0, a whole-object change.
        switch (localFieldId) {
            case 0 :
                return onTextViewObservableChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 1 :
                return onFieldViewModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
            case 2 :
                return onTextViewBindableChanged((app.databinding.DhsTextBinding4) object, fieldId);
            case 3 :
                return onTextFieldBorderChanged((app.databinding.TextInputBinding8) object, fieldId);
        }
        return false;
    }
    public final boolean onTextViewObservableChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable TextViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldViewModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel FieldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextViewBindableChanged(app.databinding.DhsTextBinding4 TextViewBindable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextFieldBorderChanged(app.databinding.TextInputBinding8 TextFieldBorder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubHeadingViewObservable subHeadingObservable = this.mSubHeadingObservable;
        TextFieldModel subHeadingObservableTextField = null;
        DhsLabelObservable subHeadingObservableLabel = null;
        // 0x33 is the observable bit 0x10, refresh 0x20 and the two registration bits. Example: a
        // whole-object change on the label sets 0x1, which matches 0x31 but not 0x32 or 0x30, so
        // only the label is re-read, re-registered and handed to mboundView2.
        if ((dirtyFlags & 0x33L) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {

                    if (subHeadingObservable != null) {
                        subHeadingObservableLabel = subHeadingObservable.getLabelObservable();
                    }
                    // Re-registering on each read keeps slot 0 on the label currently returned; a
                    // null observable or a null label clears the slot.
                    updateRegistration(0, subHeadingObservableLabel);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                    if (subHeadingObservable != null) {
                        subHeadingObservableTextField = subHeadingObservable.getTextFieldModel();
                    }
                    updateRegistration(1, subHeadingObservableTextField);
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
                mboundView2.setViewObservable(subHeadingObservableLabel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                mboundView3.setModel(subHeadingObservableTextField);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // The next/cancel child gets the whole observable and is updated only when the
                // observable is replaced or everything is invalidated.
                this.nextCancelBinding.setObservable(subHeadingObservable);
        }
        // The children run after the new values have been pushed into them, so their own pass sees
        // the new label, model and observable.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(nextCancelBinding);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every child, so the included layouts use the same lifecycle owner
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subHeadingObservable label observable
        flag 1 (0x2L): subHeadingObservable text field model
        flag 2 (0x4L): mboundView2
        flag 3 (0x8L): mboundView3
        flag 4 (0x10L): subHeadingObservable
        flag 5 (0x20L): null
    flag mapping end*/
}
