/*
 * Lays out a scrollable payment-frequency question from two included layouts, an option list and
 * next/cancel buttons, both fed from one view observable. executeBindings takes the selection list
 * model from the observable, observes it in slot 0, passes it to the option list and gives the
 * observable itself to the buttons. It then runs the pending bindings of both children.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to both included
 * bindings, so the children follow the parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.paymentfrequency.PaymentFrequencyViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PaymentFrequencyBindingImpl extends PaymentFrequencyBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both layouts are included inside index 1, the content layout, and land at indices 2 and
        // 3 of the bindings array.
        sIncludes.setIncludes(1,
            new String[] {"dhs_index_option_list_question_bt_text", "rei_view_next_cancel_buttons"},
            new int[] {2, 3},
            new int[] {R.layout.dhs_index_option_list_question_bt_text, R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout contentLayout;
    // included layouts
    public final NextCancelButtonsBinding nextCancelButtons;

    public PaymentFrequencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 scroll view root, 1 content layout, 2 option list, 3 buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PaymentFrequencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for the selection model, and 1 handled by onChangeButtons.
        super(bindingComponent, root, 2
            , (IndexOptionsBinding3) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        // This makes this binding the containing parent of the included option list binding; the
        // buttons binding gets the same treatment below.
        setContainedBinding(this.optionList);
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelButtons = (NextCancelButtonsBinding) bindings[3];
        setContainedBinding(this.nextCancelButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their next pass rebinds their own views, not only
        // the values pushed from here.
        optionList.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen.
        if (optionList.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((PaymentFrequencyViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(PaymentFrequencyViewObservable ViewObservable) {
        // The observable itself is not registered; only the selection model it returns is
        // observed, from executeBindings.
        this.paymentFrequencyObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SelectionListModel) object, fieldId);
            case 1 :
                return onChangeButtons((IndexOptionsBinding3) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SelectionListModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtons(IndexOptionsBinding3 Buttons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionList.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbstractOptionListViewObservable paymentFrequencyObservable = this.paymentFrequencyObservable;
        SelectionListModel viewModel = null;

        // 0xd covers a selection model change (0x1), a new observable (0x4) and invalidate-all
        // (0x8). Re-reading and re-registering slot 0 moves observation to whatever model the
        // observable now returns, and a null model leaves slot 0 watching nothing.
        if ((dirtyFlags & 0xdL) != 0) {
                if (paymentFrequencyObservable != null) {
                    viewModel = paymentFrequencyObservable.getSelectionListModel();
                }
                updateRegistration(0, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.optionList.setSelectionModel(viewModel);
        }
        // 0xc means the buttons are refreshed only for a new observable or a full invalidation;
        // changes inside the selection model (0x1) skip this.
        if ((dirtyFlags & 0xcL) != 0) {
            this.nextCancelButtons.setButtonsObservable(paymentFrequencyObservable);
        }
        // Children run after the values above are pushed, so each one binds with the model and
        // observable just set.
        executeBindingsOn(optionList);
        executeBindingsOn(nextCancelButtons);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentFrequencyObservable.getSelectionListModel()
        flag 1 (0x2L): optionList
        flag 2 (0x4L): paymentFrequencyObservable
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
