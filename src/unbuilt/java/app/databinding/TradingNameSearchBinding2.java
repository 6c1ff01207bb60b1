/*
 * Binds a trading-name search observable into a scrolling layout that includes three child
 * bindings and two id-only views. setObservable stores the observable and marks it dirty.
 * executeBindings then reads its label and search input, registers both for property notifications
 * in slots 0 and 3, and feeds the header, helpBinding and errorBinding children before running
 * them in the same pass. Each notification handler sets one bit in mDirtyFlags, guarded by
 * synchronizing on this. Every push in executeBindings is gated by a mask of the bits that can
 * change its value, so a single field change touches only the views that depend on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch.AbstractRemoteSearchViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch.TradingNameSearchViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TradingNameSearchBinding2 extends TradingNameSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;


    public final SearchInputBinding2 errorBinding;

    public final LinearLayout contentLayout;


    public final FrameLayout buttonContainer;

    public long mDirtyFlags;


    static {
        // Eight bound views: the layout at index 1 includes two layouts at indexes 4 and 5, and
        // the one at index 2 includes one at index 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"dhs_error_text_view", "rei_view_next_cancel_buttons"}, new int[]{4, 5}, new int[]{R.layout.dhs_error_text_view, R.layout.rei_view_next_cancel_buttons});
        INCLUDES.setIncludes(2, new String[]{"cam_view_search_input"}, new int[]{3}, new int[]{R.layout.cam_view_search_input});
        // Views that have an id but no binding expression are mapped to indexes 6 and 7 so they
        // can be passed to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.cam_rapid_address_info_text, 6);
        VIEW_IDS.put(R.ViewIds.rv_trading_names, 7);
    }


    public TradingNameSearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    public TradingNameSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four listener slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
                , (NextCancelButtonsBinding) bindings[5]
                , (TextView) bindings[6]
                , (TextInputBinding7) bindings[3]
                , (ScrollView) bindings[0]
                , (RecyclerView) bindings[7]
        );
        // All bits are set so the binding is pending until invalidateAll replaces them with the
        // full-refresh bit.
        this.mDirtyFlags = -1;
        setContainedBinding(this.header);
        setContainedBinding(this.helpBinding);
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.errorBinding = (SearchInputBinding2) bindings[4];
        setContainedBinding(this.errorBinding);
        this.buttonContainer = (FrameLayout) bindings[2];
        this.buttonContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is bit 0x100, which is included in every mask in executeBindings, so the next
            // pass rebinds all values.
            mDirtyFlags = 256;
        }
        helpBinding.invalidateAll();
        errorBinding.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (helpBinding.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is handled; other ids return false.
        if (307 == variableId) {
            setObservable((au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch.TradingNameSearchViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch.TradingNameSearchViewObservable Observable) {
        this.observable = Observable;
        synchronized(this) {
            // Bit 0x10 means the observable was replaced. Every mask includes it, because the
            // label and the search input are both read from the observable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservableLabel((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
            case 1 :
                return onChangeSearchInput((TextInputBinding7) object, fieldId);
            case 2 :
                return onChangeNextCancelButtons((NextCancelButtonsBinding) object, fieldId);
            case 3 :
                return onChangeListViewModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bits: 0x1 when the label is replaced or all its fields change, 0x20 for field 270 (label
     * text) and 0x40 for field 274 (visibility).
     */
    public final boolean onChangeObservableLabel(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable ObservableLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchInput(TextInputBinding7 SearchInput, int fieldId) {
        // Bits 0x2 and 0x4 from the child bindings appear in no mask in executeBindings, so they
        // only mark the binding as pending.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNextCancelButtons(NextCancelButtonsBinding NextCancelButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is set for the model as a whole and 0x80 for field 375, which only feeds the
     * placeholder.
     */
    public final boolean onChangeListViewModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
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
            // Snapshot and clear under the lock so changes made during this pass schedule another
            // one.
            mDirtyFlags = 0;
        }
        AbstractRemoteSearchViewObservable observable = this.observable;
        java.lang.String observableLabelLabel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable observableLabel = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel listViewModel = null;
        // Defaults used when a link in the chain is null: the text and the placeholder stay null,
        // and the visibility stays 0.
        int observableLabelVisibility = 0;
        java.lang.String listViewModelPlaceholder = null;

        // 0x1f9 is the union of all value masks below, so bits 0x2 and 0x4 alone skip the reads.
        if ((dirtyFlags & 0x1f9L) != 0) {


                // Mask 0x171 covers a label replacement, a label text change, a label visibility
                // change, an observable change or a full refresh.
                if ((dirtyFlags & 0x171L) != 0) {

                        if (observable != null) {
                            // read observable.getLabel()
                            observableLabel = observable.getLabel();
                        }
                    // Re-points slot 0 at the label the observable now returns, so its later
                    // notifications reach onChangeObservableLabel; the label is null when there is
                    // no observable.
                    updateRegistration(0, observableLabel);


                        // Mask 0x131 drops the visibility bit. Example: field 274 sets 0x40, which
                        // passes 0x171 and 0x151 but not 0x131, so only setErrorCode runs and the
                        // null observableLabelLabel is never pushed.
                        if ((dirtyFlags & 0x131L) != 0) {

                                if (observableLabel != null) {
                                    // read observable.getLabel().getLabel()
                                    observableLabelLabel = observableLabel.getLabel();
                                }
                        }
                        if ((dirtyFlags & 0x151L) != 0) {

                                if (observableLabel != null) {
                                    // read observable.getLabel().getVisibility()
                                    observableLabelVisibility = observableLabel.getVisibility();
                                }
                        }
                }
                // Mask 0x198 covers a search input model change, its field 375, an observable
                // change or a full refresh.
                if ((dirtyFlags & 0x198L) != 0) {

                        if (observable != null) {
                            // read observable.getSearchInput()
                            listViewModel = observable.getSearchInput();
                        }
                    // Slot 3 follows the current search input model and routes its notifications
                    // to onChangeListViewModel.
                    updateRegistration(3, listViewModel);


                                if (listViewModel != null) {
                                    // read observable.getSearchInput().getPlaceholder()
                                    listViewModelPlaceholder = listViewModel.getPlaceholder();
                                }
                }
        }


        // The header needs only the observable itself, so only bits 0x10 and 0x100 matter here.
        if ((dirtyFlags & 0x110L) != 0) {

                this.header.setObservable(observable);
        }
        if ((dirtyFlags & 0x198L) != 0) {

                this.helpBinding.setLabelText(listViewModelPlaceholder);
        }
        // Mask 0x118 leaves out 0x80, so a placeholder change (field 375) updates the label text
        // but does not rebind the input model.
        if ((dirtyFlags & 0x118L) != 0) {

                this.helpBinding.setInputModel(listViewModel);
        }
        if ((dirtyFlags & 0x131L) != 0) {

                this.errorBinding.setError(observableLabelLabel);
        }
        if ((dirtyFlags & 0x151L) != 0) {

                this.errorBinding.setErrorCode(observableLabelVisibility);
        }
        // Children run after their inputs are set so the whole tree binds in one pass.
        executeBindingsOn(helpBinding);
        executeBindingsOn(errorBinding);
        executeBindingsOn(header);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to all three includes so they share this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        helpBinding.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

}
