/*
 * Binds a screen with a title, a content area, two RecyclerViews found by id and two included
 * layouts to a SelectDateTimeViewObservable. Setting the observable, or a change in a value it
 * exposes, ORs a bit into dirtyFlags under the object lock and asks for a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose mask overlaps them. The button
 * model and the two visibility LiveData are registered for change callbacks, while the dropdown
 * model is read only when the observable itself is set. Both included bindings share this
 * binding's lifecycle owner, invalidation, pending check and execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel;
import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.selectdatetime.SelectDateTimeViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SelectDateTimeBinding extends SelectDateTimeBinding2 {

    /**
     * Declares the root (index 0) as holding two included layouts: the spinner layout fills slot 3
     * and the next-button layout fills slot 4, out of 7 slots.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0,
                new java.lang.String[] {"dhs_customer_spinner_with_label", "dhs_search_next_button"},
                new int[] {3, 4},
                new int[] { R.layout.dhs_customer_spinner_with_label,
                        R.layout.dhs_search_next_button});
        // Views with ids but no binding expressions are placed in slots 5 and 6, so mapBindings
        // can hand them to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appointments_time_slot_date_rv, 5);
        viewIdMap.put(R.id.appointments_time_slot_slots_rv, 6);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * invalidate-all bit.
     */
    public long dirtyFlags = -1L;

    public SelectDateTimeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree into a 7-element array indexed by the slot numbers
        // above, then hands it to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public SelectDateTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots that onFieldChange can be called with (local ids 0
        // to 4). The array gives slots 1 and 2 as the title and content views, 3 and 4 as the
        // included bindings, and 5 and 6 as the RecyclerViews.
        super(bindingComponent, root, 5
                , (CardBinding4) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[6]
                , (DhsSpinnerBinding) bindings[3]
        );
        setContainedBinding(this.headerBinding);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.footerBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // invalidateAll comes last because it calls into both included bindings, which must
        // already be assigned, and it schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a callback by the slot it was registered under. executeBindings registers slot 0
        // with the button model and slots 2 and 3 with the two LiveData. Any other slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onWidgetModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onItemChanged((CardBinding4) object, fieldId);
            case 2 :
                return onLiveDataChanged((LiveData<Integer>) object, fieldId);
            case 3 :
                return onCountChanged((LiveData<Integer>) object, fieldId);
            case 4 :
                return onViewModelChanged((DhsSpinnerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onWidgetModelChanged(ButtonModel WidgetModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onItemChanged(CardBinding4 Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onLiveDataChanged(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onCountChanged(LiveData<Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onViewModelChanged(DhsSpinnerBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layouts observe LiveData on the same lifecycle as
        // this screen.
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 on its own overlaps every mask in
                // executeBindings, which forces a full rebind.
                dirtyFlags = 0x40L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 307: binding variable id of the view observable
        if (307 == variableId) {
            setViewObservable((SelectDateTimeViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable SelectDateTimeViewObservable ViewObservable) {
        this.mSelectDateTimeObservable = ViewObservable;
        // Bit 0x20 makes the next executeBindings re-read all four getters of the observable and
        // redo both registrations.
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during binding sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectDateTimeViewObservable viewObservable = this.mSelectDateTimeObservable;
        ButtonModel viewObservableButtonModel = null;
        DropdownModel viewObservableDropdownModel = null;
        int contentVisibility = 0;
        int headerVisibility = 0;

        // 0x6d joins bits 0, 2, 3, 5 and 6, the bits that need a read from the observable. For
        // example, a content-visibility change sets only 0x4. That passes this test and the 0x64
        // test below, but skips the button, dropdown and header reads.
        if ((dirtyFlags & 0x6dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewObservable != null) {
                    viewObservableButtonModel = viewObservable.getButtonModel();
                }
                // This call runs even when the model is null, so the registration on a previous
                // button model is dropped once it goes away.
                updateRegistration(0, viewObservableButtonModel);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Integer> viewObservableContentVisibility = null;
                if (viewObservable != null) {
                    viewObservableContentVisibility = viewObservable.getContentVisibility();
                }
                updateLiveDataRegistration(2, viewObservableContentVisibility);
                // safeUnbox turns a null LiveData or a null value into 0, which setVisibility
                // treats as View.VISIBLE.
                contentVisibility = ViewDataBinding.safeUnbox(viewObservableContentVisibility != null ? viewObservableContentVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewObservable != null) {
                    viewObservableDropdownModel = viewObservable.getDropdownModel();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Integer> viewObservableHeaderVisibility = null;
                if (viewObservable != null) {
                    viewObservableHeaderVisibility = viewObservable.getHeaderVisibility();
                }
                updateLiveDataRegistration(3, viewObservableHeaderVisibility);
                headerVisibility = ViewDataBinding.safeUnbox(viewObservableHeaderVisibility != null ? viewObservableHeaderVisibility.getValue() : null);
            }
        }
        // Each view update uses the same mask as its read above. A value that was not recomputed
        // still holds its default of null or 0 and must not be applied.
        if ((dirtyFlags & 0x61L) != 0) {
            this.headerBinding.setItem(viewObservableButtonModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.titleText.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.footerBinding.setViewModel(viewObservableDropdownModel);
        }
        // Runs the included bindings after their variables were set in this pass.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewObservable.getButtonModel()
        flag 1 (0x2L): cardBinding
        flag 2 (0x4L): viewObservable.getContentVisibility()
        flag 3 (0x8L): viewObservable.getHeaderVisibility()
        flag 4 (0x10L): spinnerBinding
        flag 5 (0x20L): viewObservable
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
