/*
 * Binds a map screen to a GoogleMapViewObservable and passes its button model to an included
 * primary-button layout. The map holder, coordinate inputs, read-only coordinate labels and other
 * views are only located and handed to the superclass. Three dirty bits drive rebinding: 0x4 from
 * invalidateAll, 0x2 from setting the observable and 0x1 from a change on the registered button
 * model. Any of these makes executeBindings re-read getButtonModel, re-register it for changes and
 * hand it to the include, whose own bindings then run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.homeaddress.GoogleMapViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class GoogleMapBinding extends GoogleMapBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // Slot 1, the content ConstraintLayout, hosts the dhs_bt_button_primary include, which
        // mapBindings places in slot 2.
        INCLUDES.setIncludes(1,
                new String[]{"dhs_bt_button_primary"},
                new int[]{ 2},
                new int[]{ R.layout.dhs_bt_button_primary });
        // Views found by id fill slots 3 to 15; with the root at slot 0 the array holds 16
        // entries, the count given to IncludedLayouts and mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.fl_map_fragment_holder, 3);
        VIEW_IDS.put(R.ViewIds.g_map_bottom, 4);
        VIEW_IDS.put(R.ViewIds.v_drag_handle, 5);
        VIEW_IDS.put(R.ViewIds.ll_lat_long_editable, 6);
        VIEW_IDS.put(R.ViewIds.tiet_latitude, 7);
        VIEW_IDS.put(R.ViewIds.tiet_longitude, 8);
        VIEW_IDS.put(R.ViewIds.cl_lat_long_read_only, 9);
        VIEW_IDS.put(R.ViewIds.tv_instructions, 10);
        VIEW_IDS.put(R.ViewIds.tv_latitude_label, 11);
        VIEW_IDS.put(R.ViewIds.tv_read_only_latitude, 12);
        VIEW_IDS.put(R.ViewIds.tv_longitude_label, 13);
        VIEW_IDS.put(R.ViewIds.tv_read_only_longitude, 14);
        VIEW_IDS.put(R.ViewIds.b_content, 15);
    }

    public final CoordinatorLayout rootLayout;
    public final ButtonPrimaryBinding buttonPrimaryBinding;

    /**
     * The -1 start value is overwritten with 0x4 by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;

    public GoogleMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    public GoogleMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single registration, slot 0 for the button model; the
        // barrier is slot 15 and the drag handle slot 5.
        super(bindingComponent, root, 1, (Barrier) bindings[15],
                (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[9], (FrameLayout) bindings[3],
                (Guideline) bindings[4],
                (LinearLayout) bindings[6],
                (DhsTextInputEditText) bindings[7],
                (DhsTextInputEditText) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (View) bindings[5]);
        // Clears the tags used to locate the content and root layouts during mapping.
        this.contentLayout.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonPrimaryBinding = (ButtonPrimaryBinding) bindings[2];
        setContainedBinding(buttonPrimaryBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so a full invalidate always re-reads the button model.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setMapViewObservable((GoogleMapViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2, notifies property 307 and schedules a rebind; a null observable leaves the button
     * model null when the bindings run.
     */
    public void setMapViewObservable(GoogleMapViewObservable viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonPrimaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field; any other local id returns false.
                return onMapModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onMapModelChanged(ButtonModel buttonModel, int fieldId) {
        // Only an all-properties change (fieldId 0) marks 0x1; other field ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so changes made during binding are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonModel viewModelButtonPrimaryModel = null;
        GoogleMapViewObservable mapViewObservable = this.viewModel;


        // 0x7 covers all three bits, so any pass with pending flags re-reads the model. For
        // example, a button-model change sets 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            if (mapViewObservable != null) {

                // read viewModel.getButtonModel()
                viewModelButtonPrimaryModel = mapViewObservable.getButtonModel();
            }

            // Moves the slot-0 listener to the model just read, or removes it when null, so later
            // changes arrive through onMapModelChanged.
            updateRegistration(0, viewModelButtonPrimaryModel);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonPrimaryBinding.setViewModel(viewModelButtonPrimaryModel);
        }
        // Runs the include's pending bindings even when no flag was set here, since it may have
        // changes of its own.
        ViewDataBinding.executeBindingsOn(buttonPrimaryBinding);
    }
}
