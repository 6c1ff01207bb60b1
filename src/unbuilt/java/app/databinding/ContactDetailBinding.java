/*
 * Lays out a contact details screen as a scroll view holding a container with one primary and two
 * secondary included button layouts and a review information view. It takes three button models
 * from a view observable and hands each to its included button binding. A listener on each model
 * means a change to one re-reads only that button. Dirty flags record which source changed;
 * executeBindings snapshots them, re-reads the matching getters, sets the child models and then
 * runs the three child bindings. invalidateAll and the lifecycle owner are passed down to the
 * children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacBaseObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ContactDetailBinding extends ContactDetailsBinding2  {

    /**
     * Six slots: 0 is the scroll view, 1 the container, 2 to 4 the included button bindings, and 5
     * the review view found by its id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The three includes live inside the view at index 1, and their bindings fill indices 2, 3
        // and 4 in the order listed, so index 2 holds the primary button layout.
        sIncludes.setIncludes(1, 
            new String[] {"dhs_bt_button_primary", "dhs_bt_button_secondary", "dhs_bt_button_secondary"},
            new int[] {2, 3, 4},
            new int[] {R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_secondary, R.layout.dhs_bt_button_secondary});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aac_fragment_review_information_view, 5);
    }
    public final ScrollView scrollView;
    public final LinearLayout container;

    public long dirtyFlags = -1;
    public ContactDetailBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));


    }
    public ContactDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 gives listener slots 0 to 5 for updateRegistration and
        // onFieldChange. The superclass receives the three included bindings and the review view.
        super( bindingComponent, root, 6
                , (ButtonPrimaryBinding) bindings[2]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView) bindings[5]
                , (ButtonBinding) bindings[3]
                , (ButtonBinding) bindings[4]
                );

        // The child binding fields are set by the superclass constructor, so they can be linked as
        // contained bindings only after the super call.
        setContainedBinding(this.extraButtonOneBinding);
        setContainedBinding(this.bottomButtonOneBinding);
        setContainedBinding(this.bottomButtonTwoBinding);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-refresh bit and lies in all three masks (0xc1, 0xc8, 0xd0), so the
            // next pass reads every button model.
            dirtyFlags = 0x80L;
        }
        extraButtonOneBinding.invalidateAll();
        bottomButtonOneBinding.invalidateAll();
        bottomButtonTwoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending if it or any of the three included buttons has pending
        // work.
        if (extraButtonOneBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomButtonOneBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomButtonTwoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.contactdetailsscreen.ContactDetailScreenViewObservable) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setObservable(au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.contactdetailsscreen.ContactDetailScreenViewObservable Observable) {
        // The observable is stored in the inherited viewObservable without a listener on it, so
        // only replacing it (bit 0x40) re-reads its button getters.
        this.viewObservable = Observable;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        extraButtonOneBinding.setLifecycleOwner(lifecycleOwner);
        bottomButtonOneBinding.setLifecycleOwner(lifecycleOwner);
        bottomButtonTwoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration in executeBindings: 0 for
        // bottom button two, 3 for bottom button one and 4 for the extra button.
        switch (localFieldId) {
            case 0 :
                return onQuaternaryChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onSecondaryChanged((ButtonBinding) object, fieldId);
            case 2 :
                return onTertiaryChanged((ButtonBinding) object, fieldId);
            case 3 :
                return onQuinaryChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 4 :
                return onSenaryChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 5 :
                return onPrimaryChanged((ButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) on slot 0 sets 0x1, which mask 0xc1 turns into a fresh
     * read of getBottomButtonTwo.
     */
    public final boolean onQuaternaryChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel quaternary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondaryChanged(ButtonBinding Secondary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTertiaryChanged(ButtonBinding Tertiary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPrimaryChanged(ButtonPrimaryBinding Primary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change on slot 4 sets 0x10, which mask 0xd0 turns into a fresh read of
     * getExtraButtonOne.
     */
    public final boolean onSenaryChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel senary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change on slot 3 sets 0x8, which mask 0xc8 turns into a fresh read of
     * getBottomButtonOne.
     */
    public final boolean onQuinaryChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel quinary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AbstractAacBaseObservable viewObservable = this.viewObservable;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel bottomButtonTwo = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel extraButtonOne = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel bottomButtonOne = null;

        // 0xd9 is the union of the three button masks; if none of those bits is set, no getter is
        // called.
        if ((dirtyFlags & 0xd9L) != 0) {


            // 0xc1 means full refresh (0x80), observable replaced (0x40) or the slot 0 model
            // changed (0x1). Example: the slot 3 model fires and flags become 0x8. Then 0x8 & 0xc1
            // is 0 and 0x8 & 0xc8 is 0x8, so only bottom button one is re-read and set.
            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (viewObservable != null) {
                        // read viewObservable.getBottomButtonTwo()
                        bottomButtonTwo = viewObservable.getBottomButtonTwo();
                    }

                    // The slot 0 listener is re-pointed at the current model, or dropped when the
                    // model is null. Later changes from that model return through
                    // onQuaternaryChanged.
                    updateRegistration(0, bottomButtonTwo);
            }
            if (((dirtyFlags & 0xc8L) != 0)) {

                    if (viewObservable != null) {
                        // read viewObservable.getBottomButtonOne()
                        bottomButtonOne = viewObservable.getBottomButtonOne();
                    }

                    updateRegistration(3, bottomButtonOne);
            }
            if (((dirtyFlags & 0xd0L) != 0)) {

                    if (viewObservable != null) {
                        // read viewObservable.getExtraButtonOne()
                        extraButtonOne = viewObservable.getExtraButtonOne();
                    }

                    updateRegistration(4, extraButtonOne);
            }
        }
        // The children get their models before executeBindingsOn below, so the same pass draws
        // them.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.extraButtonOneBinding.setViewModel(extraButtonOne);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.bottomButtonOneBinding.setModel(bottomButtonOne);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.bottomButtonTwoBinding.setModel(bottomButtonTwo);
        }
        // Each child runs its pending bindings here even when none of this binding's masks
        // matched, since a child can have its own pending changes.
        executeBindingsOn(extraButtonOneBinding);
        executeBindingsOn(bottomButtonOneBinding);
        executeBindingsOn(bottomButtonTwoBinding);
    }
    /* flag mapping
        flag 0 (0x1L): quaternary
        flag 1 (0x2L): secondary
        flag 2 (0x4L): tertiary
        flag 3 (0x8L): quinary
        flag 4 (0x10L): senary
        flag 5 (0x20L): primary
        flag 6 (0x40L): observable
        flag 7 (0x80L): null
    flag mapping end*/
}
