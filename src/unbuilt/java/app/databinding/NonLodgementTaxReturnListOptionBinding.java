/*
 * Binds an option-list screen to a view observable. The observable's list options feed an included
 * option-list binding, and the observable itself is passed to an included next/cancel buttons
 * binding. Slot 0 watches the observable and slot 1 watches the SelectionListModel it returns,
 * each setting its own dirty bit. executeBindings clears the bits, fetches and re-registers the
 * options model, updates the includes whose bits are set, and then flushes both includes.
 * Invalidation, the pending check and the lifecycle owner are passed on to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.NonLodgementTaxReturnListOptionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NonLodgementTaxReturnListOptionBinding extends NltrOptionBindingBase {
    /**
     * There are four mapped views: the root ScrollView at 0, the content layout at 1, the option
     * list include at 2 and the buttons include at 3.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    // bit set of bindings that still need to be re-evaluated
    public long dirtyFlags;
    public final LinearLayout contentLayout;
    public final IndexOptionsBinding2 optionList;
    public final NextButtonBinding navButtons;

    static {
        // Both includes sit inside view 1, the content layout, and are stored at indexes 2 and 3.
        sIncludes.setIncludes(1, new String[]{"dhs_index_option_list_question", "include_nltr_next_cancel_buttons"}, new int[]{2, 3}, new int[]{R.layout.dhs_index_option_list_question, R.layout.include_nltr_next_cancel_buttons});
        sViewsWithIds = null;
    }

    public NonLodgementTaxReturnListOptionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewObservable(NonLodgementTaxReturnListOptionViewObservable nonLodgementTaxReturnListOptionViewObservable) {
        // Registering slot 0 with the new observable moves change callbacks off the previous one,
        // so that changes to the new one reach onObservableChanged.
        updateRegistration(0, nonLodgementTaxReturnListOptionViewObservable);
        this.viewObservable = nonLodgementTaxReturnListOptionViewObservable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Only field id 0, a change to the whole object, marks bit 1. Changes reported under any other
     * field id return false.
     */
    public final boolean onObservableChanged(NonLodgementTaxReturnListOptionViewObservable nonLodgementTaxReturnListOptionViewObservable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 marks that the options model changed, which needs only the option list to be updated.
     */
    public final boolean onOptionChanged(SelectionListModel selectionListModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        SelectionListModel selectionListModel;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NonLodgementTaxReturnListOptionViewObservable nonLodgementTaxReturnListOptionViewObservable = this.viewObservable;
        SelectionListModel selectionListModel2 = null;
        // Mask 7 covers bit 1 (observable), bit 2 (options) and bit 4 (invalidate). For example,
        // when only the options change, j is 2: the list is refetched and set, but 2 & 5 is 0, so
        // the buttons are left alone.
        if ((7 & j) != 0) {
            if (nonLodgementTaxReturnListOptionViewObservable != null) {
                selectionListModel2 = nonLodgementTaxReturnListOptionViewObservable.getListOptions();
            }
            // Re-registering slot 1 on each pass keeps observation on whatever model the
            // observable now returns. When the observable is null, null is registered.
            updateRegistration(1, selectionListModel2);
            selectionListModel = selectionListModel2;
        } else {
            selectionListModel = null;
        }
        if ((7 & j) != 0) {
            this.optionList.setModel(selectionListModel);
        }
        // Mask 5 leaves out bit 2 because the buttons are given the observable, not the options
        // model.
        if ((j & 5) != 0) {
            this.navButtons.setNextButtonViewObservable(nonLodgementTaxReturnListOptionViewObservable);
        }
        // Flushing the includes here applies the values just set on them during this same pass.
        ViewDataBinding.executeBindingsOn(this.optionList);
        ViewDataBinding.executeBindingsOn(this.navButtons);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, because executeBindings here flushes both of
        // them.
        if (this.optionList.hasPendingBindings()) {
            return true;
        } else if (this.navButtons.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Both includes are invalidated as well, so the first pass refreshes everything inside
        // them too.
        this.optionList.invalidateAll();
        this.navButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onObservableChanged((NonLodgementTaxReturnListOptionViewObservable) obj, i2);
            case 1:
                return onOptionChanged((SelectionListModel) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.optionList.setLifecycleOwner(lifecycleOwner);
        this.navButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (307 != i) {
            return false;
        }
        setViewObservable((NonLodgementTaxReturnListOptionViewObservable) obj);
        return true;
    }

    public NonLodgementTaxReturnListOptionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Two observable slots. The root ScrollView at index 0 is passed to the base, which
        // exposes it as listView.
        super(dataBindingComponent, view, 2, (ScrollView) objArr[0]);
        // Set here because the field has no initialiser. Everything is dirty until invalidateAll
        // narrows the flags to bit 4.
        this.dirtyFlags = -1;
        this.listView.setTag(null);
        this.contentLayout = (LinearLayout) objArr[1];
        this.contentLayout.setTag(null);
        this.optionList = (IndexOptionsBinding2) objArr[2];
        setContainedBinding(this.optionList);
        this.navButtons = (NextButtonBinding) objArr[3];
        setContainedBinding(this.navButtons);
        setRootTag(view);
        invalidateAll();
    }
}
