/*
 * Binds the add-tax-deduction screen to a DeductionSummaryViewModel and an
 * AddTaxDeductionFragment. Setters and view-model property callbacks only OR bits into dirtyFlags
 * and request a rebind; executeBindings later swaps the flags out, calls just the getters whose
 * bits are set and pushes text and visibility into the views, then runs the included receipt
 * binding. Two row click listeners route taps through handleClick to the fragment. The constructor
 * ends with invalidateAll so the first pass sets every view and attaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.listeners.ClickListener;
import app.ddn.viewmodel.DeductionSummaryViewModel;
import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.AddTaxDeductionFragment;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AddTaxDeductionBinding2 extends AddTaxDeductionBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots; slot 12, the container layout, hosts the receipt include, whose
        // binding lands in slot 13.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(12
            , new String[] {"ddn_include_receipt"}
            , new int[] {13}
            , new int[] {R.layout.ddn_include_receipt});
        // Views found by id rather than by binding tag take the last two slots, 14 and 15, and are
        // not tag-cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 14);
        sViewsWithIds.put(R.id.navigationPager, 15);
    }

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView hintText;

    public final TextView subtitleText;

    public final IncludeReceiptBinding includedReceipt;

    public final TextView labelText;

    public final TextView amountText;

    public final LinearLayout dateRow;

    public final TextView valueText;

    public final TextView descriptionText;

    public final TextView warningText;

    public final LinearLayout actionRow;

    public final TextView emptyText;

    /**
     * The id given to each ClickListener is the sourceId handleClick branches on: 1 leads to
     * selectWhat, 2 to selectWhen.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    // Bit set of bindings that still have to be executed.
    public long dirtyFlags = -1L;

    /**
     * Inflation path: mapBindings walks the root's views into a 16-slot array, which the second
     * constructor unpacks by index.
     */
    public AddTaxDeductionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
            includedLayouts, sViewsWithIds));
    }

    public AddTaxDeductionBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The pager (15), scroll view (14) and container (12) go to the base class; the 1 is the
        // count of observed fields, matching the single view-model registration at local id 0.
        super(bindingComponent, root, 1
            , (KeyboardAwareNavigationPager)bindings[15]
            , (NestedScrollView)bindings[14]
            , (LinearLayout)bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.hintText = (TextView) bindings[10];
        this.hintText.setTag(null);
        this.subtitleText = (TextView) bindings[11];
        this.subtitleText.setTag(null);
        this.includedReceipt = (IncludeReceiptBinding) bindings[13];
        // Registering the receipt binding as contained ties it to this binding, which forwards
        // invalidation, execution and the lifecycle owner to it.
        setContainedBinding(this.includedReceipt);

        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.dateRow = (LinearLayout) bindings[4];
        this.dateRow.setTag(null);
        this.valueText = (TextView) bindings[5];
        this.valueText.setTag(null);
        this.descriptionText = (TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.warningText = (TextView) bindings[7];
        this.warningText.setTag(null);
        this.actionRow = (LinearLayout) bindings[8];
        this.actionRow.setTag(null);
        this.emptyText = (TextView) bindings[9];
        this.emptyText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The listeners are created once here but only attached to the rows when bit 0x2000 is
        // set, which invalidateAll guarantees for the first pass.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Replaces the initial -1 with 0x2000 so the first executeBindings reads every getter and
        // sets every view.
        invalidateAll();
    }

    @Override
    public void setFragment(AddTaxDeductionFragment fragment) {
        this.fragment = fragment;
        // Bit 0x2 is in no mask in executeBindings: handleClick reads this.fragment at tap time,
        // so a new fragment changes no view and is not registered as an observable.
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeductionSummaryViewModel viewModel) {
        // The model is registered as observed field 0 before it is stored, so its property changes
        // come back through onFieldChange to onChangeCallData.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                // Bit 0x1 is part of every getter mask, so a new model refreshes all bound views.
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    // Maps a changed property id of the view model to its dirty bit.
    public final boolean onChangeCallData(DeductionSummaryViewModel CallData, int fieldId) {
        // Field id 0 means the whole object changed and marks bit 0x1, the same as setting a new
        // model; each other id marks one property's bit, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 552) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 554) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 553) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 557) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 446) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 407) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 400) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being set is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local; every getter call below is guarded against null,
        // leaving strings null and booleans false when there is no model.
        DeductionSummaryViewModel viewModel = this.viewModel;
        String viewModelDeductionName = null;
        String viewModelPaidText = null;
        String viewModelByText = null;
        String viewModelDeductionTag = null;
        String viewModelDeductionTitle = null;
        String viewModelPeriodText = null;
        String viewModelAmountText = null;
        DeductionReceipt viewModelSelectedItem = null;
        int warningTextVisibility = 0;
        int emptyTextVisibility = 0;
        int titleTextVisibility = 0;
        int containerVisibility = 0;

        // 0x3ffd covers every bit except 0x2, so a fragment-only change skips all getter calls.
        if ((dirtyFlags & 0x3ffdL) != 0) {

            // Each mask is one property bit plus 0x1 (new model) and 0x2000 (invalidate all); here
            // 0x4 is the deduction name's bit.
            if ((dirtyFlags & 0x2005L) != 0 && viewModel != null) {
                viewModelDeductionName = viewModel.getDeductionName();
            }
            if ((dirtyFlags & 0x2041L) != 0 && viewModel != null) {
                viewModelPaidText = viewModel.getPaidText();
            }
            if ((dirtyFlags & 0x2081L) != 0 && viewModel != null) {
                viewModelByText = viewModel.getByText();
            }
            if ((dirtyFlags & 0x2011L) != 0 && viewModel != null) {
                viewModelDeductionTag = viewModel.getDeductionTag();
            }
            if ((dirtyFlags & 0x2009L) != 0 && viewModel != null) {
                viewModelDeductionTitle = viewModel.getDeductionTitle();
            }
            // A false isPaidUntil, including with no model, gives 8 (GONE) for the warning text;
            // true gives 0 (VISIBLE).
            if ((dirtyFlags & 0x2101L) != 0) {
                boolean viewModelIsPaidUntil = false;
                if (viewModel != null) {
                    viewModelIsPaidUntil = viewModel.isPaidUntil();
                }
                if (viewModelIsPaidUntil) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
                warningTextVisibility = viewModelIsPaidUntil ? 0 : 8;
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                // Starts false, so with no model the empty text shows while hint and subtitle are
                // GONE.
                boolean viewModelIsPeriodSet = false;
                if (viewModel != null) {
                    viewModelIsPeriodSet = viewModel.isPeriodSet();
                }
                if (viewModelIsPeriodSet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                // The empty text is shown only while no period is set; hint and subtitle the other way round.
                emptyTextVisibility = viewModelIsPeriodSet ? 8 : 0;
                titleTextVisibility = viewModelIsPeriodSet ? 0 : 8;
            }
            // Only bit 0x1000, from property id 400, refreshes the receipt besides 0x1 and 0x2000.
            if ((dirtyFlags & 0x3001L) != 0 && viewModel != null) {
                viewModelSelectedItem = viewModel.getSelectedItem();
            }
            // The container keeps its default 0 (VISIBLE) only while an item is selected;
            // otherwise, including with no model, it becomes 8 (GONE).
            if ((dirtyFlags & 0x2801L) != 0) {
                boolean viewModelIsItemSelected = false;
                if (viewModel != null) {
                    viewModelIsItemSelected = viewModel.isItemSelected();
                }
                if (viewModelIsItemSelected) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                if (!viewModelIsItemSelected) {
                    containerVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x2401L) != 0 && viewModel != null) {
                viewModelPeriodText = viewModel.getPeriodText();
            }
            if ((dirtyFlags & 0x2021L) != 0 && viewModel != null) {
                viewModelAmountText = viewModel.getAmountText();
            }
        }
        // Views are updated only for masks that matched, so untouched views keep their current
        // text and visibility.
        if ((dirtyFlags & 0x2005L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelDeductionName);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // hintText and subtitleText share one visibility value, although subtitleText's text
            // comes from the separate period mask 0x2401.
            this.hintText.setVisibility(titleTextVisibility);
            this.subtitleText.setVisibility(titleTextVisibility);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPeriodText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The selected receipt is handed to the included binding, which applies it when
            // executeBindingsOn runs at the end.
            this.includedReceipt.setModel(viewModelSelectedItem);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelDeductionTitle);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelDeductionTag);
        }
        // The listeners depend on nothing but bit 0x2000, so they are attached once per
        // invalidateAll and stay through model changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.dateRow.setOnClickListener(mCallback1);
            this.actionRow.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelAmountText);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelPaidText);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.warningText, viewModelByText);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            this.warningText.setVisibility(warningTextVisibility);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        // The included receipt binding runs last, after it has received the new model.
        executeBindingsOn(includedReceipt);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included receipt has pending work of
        // its own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedReceipt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This method is thread-safe and can be called
     * any time on any thread.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2000 outright is enough because every mask contains it; the receipt
                // binding is invalidated as well.
                dirtyFlags = 0x2000L;
        }
        includedReceipt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCallData((DeductionSummaryViewModel) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so the included receipt binding observes under the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedReceipt.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets the variable.
     * @param variableId variable id
     * @param variable   variable value
     * @return {@code true} if the variable is set, {@code false} otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts the ids the setters report through notifyPropertyChanged: 307 for the view model
        // and 207 for the fragment; other ids return false and change nothing, while a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((DeductionSummaryViewModel) variable);
        }
        else if (207 == variableId) {
            setFragment((AddTaxDeductionFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg0) {
        if (sourceId == 1) {
            // The fragment is copied to a local before the null check, so a tap with no fragment
            // set does nothing.
            AddTaxDeductionFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.selectWhat();
            }
        }
        else if (sourceId == 2) {
            AddTaxDeductionFragment fragment1 = this.fragment;
            if (fragment1 != null) {
                fragment1.selectWhen();
            }
        }
    }
}
