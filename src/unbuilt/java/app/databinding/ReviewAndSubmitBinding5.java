/*
 * Binds a layout with a root container, a tile section and three included button bindings to a
 * ReviewAndSubmitViewObservable. The static tables tell mapBindings where the included layouts and
 * the text view sit in a seven-slot array, and the constructor wires those slots into fields and
 * registers the button bindings as contained children. executeBindings reads the observable's
 * three ButtonModel values and its tile LiveData, registers each one for change notifications, and
 * pushes them into the children and the tile only when their dirty bits are set. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cascade to the three child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewAndSubmitBinding5 extends ReviewAndSubmitBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Slot 0, the root layout, includes the primary and tertiary button layouts at slots 4 and
        // 5; slot 1, the tile container, includes another tertiary button at slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        String[] nestedStrings = new String[] {"dhs_bt_button_primary", "dhs_bt_button_tertiary"};
        int[] nestedIndexes = new int[] {4, 5};
        int[] nestedLayoutIds = new int[] {R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary};
        includedLayouts.setIncludes(0, nestedStrings, nestedIndexes, nestedLayoutIds);
        nestedStrings = new String[] { "dhs_bt_button_tertiary"};
        nestedIndexes = new int[] {3};
        nestedLayoutIds = new int[] { R.layout.dhs_bt_button_tertiary};
        includedLayouts.setIncludes(1, nestedStrings, nestedIndexes, nestedLayoutIds);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_withholdings, 6);
    }



    // views
    public final android.widget.LinearLayout containerLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout tileLayout;
    public final ButtonPrimaryBinding primaryButton;
    public final ButtonTertiaryBinding2 tertiaryButton;
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile actionTile;
    // dirty flag
    public  long dirtyFlags = -1;

    public ReviewAndSubmitBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    public ReviewAndSubmitBinding5(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Five local field slots match the five cases in onFieldChange; the base class receives
        // the slot-3 tertiary binding and the slot-6 text view.
        super(bindingComponent, root, 5
            , (ButtonTertiaryBinding2) objects[3]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) objects[6]
            );

        containerLayout = (android.widget.LinearLayout) objects[0];
        containerLayout.setTag(null);

        this.primaryButton = (ButtonPrimaryBinding) objects[4];
        // Registering as a contained binding makes this binding the child's container, so the
        // child's rebind requests go through this binding.
        setContainedBinding(this.primaryButton);

        this.tertiaryButton = (ButtonTertiaryBinding2) objects[5];
        setContainedBinding(this.tertiaryButton);
        tileLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[1];
        tileLayout.setTag(null);
        actionTile = (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile) objects[2];
        actionTile.setTag(null);
        // statusButton is held by the base class, so it can only be registered after super has
        // run.
        setContainedBinding(statusButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-pass bit; every mask in executeBindings includes it, so all
                // four targets are refreshed.
                dirtyFlags = 0x40L;
        }
        // Included bindings keep their own flags, so each one is invalidated too.
        statusButton.invalidateAll();
        primaryButton.invalidateAll();
        tertiaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for this binding.
        if (statusButton.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is handled; other ids return false.
            if (307 == variableId) {
                setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.reviewandsubmit.ReviewAndSubmitViewObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.reviewandsubmit.ReviewAndSubmitViewObservable ViewObservable) {
        // The observable itself is not registered for notifications; its values are watched only
        // through the four objects registered in executeBindings.
        this.viewObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x20 is part of all four masks, so a new observable refreshes every button and
            // the tile.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument given to updateRegistration or
        // updateLiveDataRegistration: 0 primary, 1 tertiary, 3 tile data, 4 status, and each
        // handler below sets its own bit from 0x1 up to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonBindingPrimaryObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 1 :
                return onChangeButtonBindingTertiaryObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
            case 2 :
                return onChangeButtonBinding((ButtonTertiaryBinding2) object, fieldId);
            case 3 :
                return onChangeTileData((androidx.lifecycle.LiveData<au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel>) object, fieldId);
            case 4 :
                return onChangeButtonBindingStatusObservable((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeButtonBindingPrimaryObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ButtonBindingPrimaryObservable, int fieldId) {
        // Only field id 0 sets the bit; any other field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonBindingTertiaryObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ButtonBindingTertiaryObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonBinding(ButtonTertiaryBinding2 ButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTileData(androidx.lifecycle.LiveData<au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel> TileData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonBindingStatusObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ButtonBindingStatusObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so they share this binding's lifecycle.
        statusButton.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        tertiaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes flagged during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel> tileDataTileDataGetValue = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonBindingStatusObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonBindingPrimaryObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel buttonBindingTertiaryObservable = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel tileDataTileDataGetValueTileDataGetValue = null;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.reviewandsubmit.ReviewAndSubmitViewObservable viewObservable = this.viewObservable;

        // Mask 0x68 means full pass, new observable or tile change; for example, a tile LiveData
        // emission sets only 0x8, so this block and the setContent below run while the three
        // button blocks are skipped.
        if ((dirtyFlags & 0x68L) != 0) {



                // A null observable leaves every value null, and null is what reaches the views.
                if (viewObservable != null) {
                    // read viewObservable.tileData
                    tileDataTileDataGetValue = viewObservable.getTileData();
                }
                // Registering the new LiveData, or null, in slot 3 replaces the earlier one, so
                // only the current tile source can set bit 0x8.
                updateLiveDataRegistration(3, tileDataTileDataGetValue);


                if (tileDataTileDataGetValue != null) {
                    // read viewObservable.tileData.value
                    tileDataTileDataGetValueTileDataGetValue = tileDataTileDataGetValue.getValue();
                }
        }
        // 0x61 pairs the full-pass and observable bits with the primary bit 0x1; the 0x70 and 0x62
        // masks below do the same for status and tertiary.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.buttonBindingPrimaryObservable
                    buttonBindingPrimaryObservable = viewObservable.getButtonBindingPrimaryObservable();
                }
                updateRegistration(0, buttonBindingPrimaryObservable);
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.buttonBindingStatusObservable
                    buttonBindingStatusObservable = viewObservable.getButtonBindingStatusObservable();
                }
                updateRegistration(4, buttonBindingStatusObservable);
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewObservable != null) {
                    // read viewObservable.buttonBindingTertiaryObservable
                    buttonBindingTertiaryObservable = viewObservable.getButtonBindingTertiaryObservable();
                }
                updateRegistration(1, buttonBindingTertiaryObservable);
        }
        // All reads and registrations finish before any view is updated, and each update uses the
        // same mask as the read that produced its value.
        if ((dirtyFlags & 0x61L) != 0) {

            this.primaryButton.setViewModel(buttonBindingPrimaryObservable);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.tertiaryButton.setViewModel(buttonBindingTertiaryObservable);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.actionTile.setContent(tileDataTileDataGetValueTileDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.statusButton.setViewModel(buttonBindingStatusObservable);
        }
        // Flushes the children now, after their view models are set, so they render the new models
        // in this same pass.
        executeBindingsOn(statusButton);
        executeBindingsOn(primaryButton);
        executeBindingsOn(tertiaryButton);
    }
}
