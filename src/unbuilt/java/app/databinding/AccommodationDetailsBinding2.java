/*
 * Binds an accommodation details screen: a scroll view holding a content layout with five included
 * layouts (a text label, a markdown view, two primary buttons and a secondary button), all driven
 * by one AccommodationDetailsViewObservable. Setting the observable, or a change in one of its
 * observed sub-objects, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, re-reads only the sub-objects whose bits are set, registers them
 * for change notices, hands them to the child bindings and runs the children's bindings in the
 * same pass. After construction, flag reads and writes happen under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.details.AccommodationDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AccommodationDetailsBinding2 extends AccommodationDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. The five layouts included inside the view at index 1
        // (contentLayout) fill slots 2 to 6 in the order of the name and layout arrays, so slots 4
        // and 5 are the two primary buttons and slot 6 is the secondary one.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_text_view_bindable", "dhs_markdown_text_view", "dhs_bt_button_primary", "dhs_bt_button_primary", "dhs_bt_button_secondary"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.dhs_text_view_bindable,
                R.layout.dhs_markdown_text_view,
                R.layout.dhs_bt_button_primary,
                R.layout.dhs_bt_button_primary,
                R.layout.dhs_bt_button_secondary});
        sViewsWithIds = null;
    }
    @NonNull
    public final ScrollView rootScrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextViewBindableBinding textBinding;
    @NonNull
    public final MarkdownTextViewBinding markdownBinding;
    /**
     * Bits: 0x1 no-changes button model, 0x4 markdown observable, 0x8 label observable, 0x10
     * primary button model, 0x20 update button model, 0x100 observable replaced, 0x200 full
     * invalidate; 0x2, 0x40 and 0x80 are set by the handlers for local fields 1, 6 and 7. It
     * starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;
    
    public AccommodationDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a seven-entry array, which the other
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AccommodationDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets eight local field slots, matching the eight cases in onFieldChange,
        // plus the three button bindings from slots 4, 5 and 6.
        super(bindingComponent, root, 8
            , (ButtonPrimaryBinding) bindings[4]
            , (ButtonPrimaryBinding) bindings[5]
            , (ButtonBinding) bindings[6]
            );
        // Each included binding is linked to this one as its container, so rebind requests from a
        // child are routed through this binding.
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.updateButton);
        setContainedBinding(this.buttonNoChanges);
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the tag that was used to find this view during mapping.
        this.rootScrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.textBinding = (TextViewBindableBinding) bindings[2];
        setContainedBinding(this.textBinding);
        this.markdownBinding = (MarkdownTextViewBinding) bindings[3];
        setContainedBinding(this.markdownBinding);
        // Stores this binding on the root view so it can be recovered from the view later.
        setRootTag(root);
        // Runs last, so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough, because every fetch mask in executeBindings
                // includes it, so the next pass re-reads every sub-object.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, since a full refresh must also reach views that only
        // the included layouts own.
        this.textBinding.invalidateAll();
        this.markdownBinding.invalidateAll();
        this.primaryButton.invalidateAll();
        this.updateButton.invalidateAll();
        this.buttonNoChanges.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first. Otherwise any child with pending work
            // also counts, so a pending change in the markdown binding alone still returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.textBinding.hasPendingBindings()) {
            return true;
        }
        if (this.markdownBinding.hasPendingBindings()) {
            return true;
        }
        if (this.primaryButton.hasPendingBindings()) {
            return true;
        }
        if (this.updateButton.hasPendingBindings()) {
            return true;
        }
        if (this.buttonNoChanges.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id leaves state unchanged and returns false,
        // so the caller knows the value was not applied.
        if (307 == variableId) {
            setObservable((AccommodationDetailsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(@Nullable AccommodationDetailsViewObservable observable) {
        this.mObservable = observable;
        synchronized(this) {
            // 0x100 is in every fetch mask, so replacing the observable re-reads all five
            // sub-objects on the next pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each included binding so the children follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.textBinding.setLifecycleOwner(lifecycleOwner);
        this.markdownBinding.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
        this.updateButton.setLifecycleOwner(lifecycleOwner);
        this.buttonNoChanges.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a registration was made under. Each case casts the object to
        // the type watched in that slot and sets that slot's dirty bit. Slots 0 and 2 to 5 are
        // registered in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onThirdBindingModelChange((ButtonModel) object, fieldId);
            case 1 :
                return onThirdBindingChange((ButtonBinding) object, fieldId);
            case 2 :
                return onMarkdownChange((DhsMarkDownTextViewObservable) object, fieldId);
            case 3 :
                return onLabelChange((DhsLabelObservable) object, fieldId);
            case 4 :
                return onFirstBindingModelChange((ButtonModel) object, fieldId);
            case 5 :
                return onSecondBindingModelChange((ButtonModel) object, fieldId);
            case 6 :
                return onFirstBindingChange((ButtonPrimaryBinding) object, fieldId);
            case 7 :
                return onSecondBindingChange((ButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onThirdBindingModelChange(ButtonModel ButtonModel, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id returns false and leaves the
        // flags alone. The seven handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdBindingChange(ButtonBinding ButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMarkdownChange(DhsMarkDownTextViewObservable DhsMarkDownTextViewObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLabelChange(DhsLabelObservable DhsLabelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFirstBindingModelChange(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondBindingModelChange(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFirstBindingChange(ButtonPrimaryBinding ButtonPrimaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondBindingChange(ButtonPrimaryBinding ButtonPrimaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DhsMarkDownTextViewObservable markdownObject = null;
        ButtonModel buttonPrimaryViewModelRightViewObservable = null;
        ButtonModel buttonPrimaryViewModelLeftViewObservable = null;
        DhsLabelObservable viewObservableLabelWrapper = null;
        ButtonModel buttonModelViewObservable = null;
        // Read once into a local, so the whole pass uses one observable even if setObservable runs
        // in the meantime.
        AccommodationDetailsViewObservable observable = mObservable;

        // 0x33d is the union of the five fetch masks below. For example, a markdown change alone
        // (0x4) passes this check, and then only the 0x304 branch runs.
        if ((dirtyFlags & 0x33dL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {

                if (observable != null) {
                    buttonModelViewObservable = observable.getNoChangesButtonModel();
                }
                // Registration happens even when the observable is null; in that case slot 0
                // points at null and stops reporting changes.
                updateRegistration(0, buttonModelViewObservable);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (observable != null) {
                    markdownObject = observable.getMarkdownObservable();
                }
                updateRegistration(2, markdownObject);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (observable != null) {
                    viewObservableLabelWrapper = observable.getLabelObservable();
                }
                updateRegistration(3, viewObservableLabelWrapper);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (observable != null) {
                    buttonPrimaryViewModelLeftViewObservable = observable.getPrimaryButtonModel();
                }
                updateRegistration(4, buttonPrimaryViewModelLeftViewObservable);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (observable != null) {
                    buttonPrimaryViewModelRightViewObservable = observable.getUpdateButtonModel();
                }
                updateRegistration(5, buttonPrimaryViewModelRightViewObservable);
            }
        }
        // These setters run outside the fetch block but use the same masks, so a child gets a new
        // model only when its value was just re-read. The value handed over is null when there is
        // no observable.
        if ((dirtyFlags & 0x310L) != 0) {
            this.primaryButton.setViewModel(buttonPrimaryViewModelLeftViewObservable);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.updateButton.setViewModel(buttonPrimaryViewModelRightViewObservable);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.buttonNoChanges.setModel(buttonModelViewObservable);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.textBinding.setViewObservable(viewObservableLabelWrapper);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.markdownBinding.setViewObservable(markdownObject);
        }
        // The children bind now, within this pass, so the values just set reach their views
        // together with this binding's own.
        executeBindingsOn(textBinding);
        executeBindingsOn(markdownBinding);
        executeBindingsOn(primaryButton);
        executeBindingsOn(updateButton);
        executeBindingsOn(buttonNoChanges);
    }
}
