/*
 * Binds a CentrepayDeductionViewModel and an EditCentrepayDeductionFragment to a layout that
 * includes a receipt layout. Setters and observed model changes OR bits into mDirtyFlags and
 * request a rebind. executeBindings then snapshots those bits, rereads only the model getters
 * whose bit is set, and pushes the results into text, visibility and enabled state. Two clicks are
 * routed through handleClick to the fragment, and edits to the title input flow back into the
 * model through an inverse listener. The included receipt binding is forwarded every invalidation,
 * lifecycle owner and execution pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditCentrepayDeductionFragment;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ClickListener;
import app.ddn.viewmodel.CentrepayDeductionViewModel;

/**
 * Implementing ClickHandler lets the two ClickListener callbacks call back into handleClick on
 * this binding.
 */
public class EditCentrepayDeductionBinding2 extends EditCentrepayDeductionBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached to titleLabel; handleClick sends source id 1 to onSelectEndDate.
     */
    @NonNull
    public final View.OnClickListener mCallback1;
    /**
     * Attached to mboundView13; handleClick sends source id 2 to onSelectStartDate.
     */
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Shows the model's payee.
     */
    @NonNull
    public final TextView mboundView1;
    /**
     * Shows the model's deductionTag.
     */
    @NonNull
    public final TextView mboundView2;
    /**
     * Shows the model's frequency.
     */
    @NonNull
    public final TextView mboundView5;
    /**
     * Visible only while canView is true.
     */
    @NonNull
    public final TextView mboundView6;
    /**
     * Visible only while recurring is true.
     */
    @NonNull
    public final TextView mboundView8;
    /**
     * Visible only while canSave is true.
     */
    @NonNull
    public final TextInputLayout mboundView9;
    /**
     * Text comes from detail, visibility from canDelete.
     */
    @NonNull
    public final TextView mboundView11;
    /**
     * Shows the model's fromText.
     */
    @NonNull
    public final TextView mboundView12;
    /**
     * Shows startDate and opens start-date selection on click through mCallback2.
     */
    @NonNull
    public final TextView mboundView13;
    /**
     * This is the two-way link for the title input: each text change copies the current text into
     * setTitleOverride. The model is read into a local first, so the null check and the call see
     * the same object, and with no model the edit is dropped.
     */
    public InverseBindingListener textInputEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of the title input is deductionModel.setTitleOverride(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleInput);
            // localize variables for thread safety
            // deductionModel != null
            boolean deductionModelJavaLangObjectNull = false;
            // deductionModel
            CentrepayDeductionViewModel deductionModel = mDeductionModel;

            deductionModelJavaLangObjectNull = (deductionModel) != (null);
            if (deductionModelJavaLangObjectNull) {


                deductionModel.setTitleOverride(((java.lang.String) callbackArg_0));
            }
        }
    };
    // views
    @NonNull
    public final DdnIncludeReceiptBinding outBindingLayout;
    /**
     * Bit 0x1 is the model, 0x2 the fragment, 0x4 to 0x10000 single model properties and 0x20000 a
     * full invalidation. The starting -1L is replaced with 0x20000 by the constructor's
     * invalidateAll before any pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // 18 binding slots, indices 0 to 17, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 14, the receiptContainer, holds the ddn_include_receipt layout, and that layout's
        // binding is placed in slot 15.
        sIncludes.setIncludes(14, new String[]{"ddn_include_receipt"}, new int[]{15}, new int[]{R.layout.ddn_include_receipt});
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id rather than by binding tag and fill the last two slots;
        // they carry no expressions, so nothing here updates them.
        sViewsWithIds.put(R.id.nestedScrollView, 16);
        sViewsWithIds.put(R.id.navigationPager, 17);
    }

    /**
     * Resolves every tagged, included and id-only view under root into an 18-entry array, then
     * hands it to the main constructor.
     */
    public EditCentrepayDeductionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public EditCentrepayDeductionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, for the deduction model that
        // setDeductionModel registers; a slot holding a view of another type fails its cast with
        // ClassCastException.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[4] // amountInput
                , (TextInputEditText) bindings[3] // titleInput
                , (KeyboardAwareNavigationPager) bindings[17] // navigationPager
                , (NestedScrollView) bindings[16] // nestedScrollView
                , (LinearLayout) bindings[14] // receiptContainer
                , (TextInputEditText) bindings[10] // reminderSwitches
                , (TextView) bindings[7] // titleLabel
        );
        // Each tagged view has its tag cleared once it sits in the array; nestedScrollView and
        // navigationPager were found by id and are left untouched.
        this.amountInput.setTag(null);
        this.titleInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        // Slot 15 holds a binding, not a view, and setContainedBinding makes it a child of this
        // binding.
        this.outBindingLayout = (DdnIncludeReceiptBinding) bindings[15];
        setContainedBinding(this.outBindingLayout);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.receiptContainer.setTag(null);
        this.reminderSwitches.setTag(null);
        this.titleLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // This must run last: it touches outBindingLayout and schedules a pass that needs every
        // field above already set.
        invalidateAll();
    }

    /**
     * Stores the fragment and marks bit 0x2 without registering an observer. No value or view in
     * executeBindings depends on that bit, so a fragment-only pass just runs the included binding;
     * handleClick reads mFragment when a click happens.
     */
    @Override
    public void setFragment(@Nullable EditCentrepayDeductionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 207 is the id that setVariable routes to setFragment.
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    /**
     * updateRegistration(0, ...) moves the change observer from the previous model to this one, or
     * drops it for null, so later notifications reach onFieldChange with localFieldId 0. Bit 0x1
     * then forces every model-derived value to be reread.
     */
    @Override
    public void setDeductionModel(@Nullable CentrepayDeductionViewModel deductionModel) {
        updateRegistration(0, deductionModel);
        this.mDeductionModel = deductionModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable, so changes from any other slot are reported as not
     * handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDeductionModel((CentrepayDeductionViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each property id the model reports to one dirty bit. For example, fieldId 77 sets 0x8,
     * which only the mask 0x20009 matches, so just getDeductionTag is reread and only mboundView2
     * changes. fieldId 0 sets 0x1, which is in every model mask, so everything is reread. Unlisted
     * ids return false and leave the flags alone.
     */
    public final boolean onChangeDeductionModel(CentrepayDeductionViewModel deductionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 393) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 407) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 419) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 200) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 504) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 503) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 502) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 501) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 397) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 362) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 467) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 400) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so bits set by changes during this pass are
     * kept for the next pass instead of lost. All values are computed first, with a null model
     * giving null texts and false flags, and views are touched only afterwards.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CentrepayDeductionViewModel deductionModel = mDeductionModel;
        java.lang.String deductionModelPayee = null;
        java.lang.String deductionModelTitle = null;
        boolean deductionModelCanSave = false;
        int deductionModelCanSaveViewVISIBLEViewGONE = 0;
        java.lang.String deductionModelEndDateText = null;
        boolean deductionModelIsRecurring = false;
        int deductionModelRecurringViewVISIBLEViewGONE = 0;
        java.lang.String deductionModelStartDate = null;
        java.lang.String deductionModelDeductionTag = null;
        boolean deductionModelCanDelete = false;
        int deductionModelCanDeleteViewVISIBLEViewGONE = 0;
        java.lang.String deductionModelFromText = null;
        boolean deductionModelCanView = false;
        int deductionModelCanViewViewVISIBLEViewGONE = 0;
        java.lang.String deductionModelFrequency = null;
        boolean deductionModelIsItemSet = false;
        boolean notDeductionModelIsItemSet = false;
        int deductionModelIsItemSetViewVISIBLEViewGONE = 0;
        DeductionReceipt deductionModelSelectedItem = null;
        java.lang.String deductionModelDetail = null;
        java.lang.String deductionModelAmount = null;

        // 0x3fffd is every bit except the fragment bit 0x2, since no computed value depends on the
        // fragment.
        if ((dirtyFlags & 0x3fffdL) != 0) {


            // Each block's mask is its own property bit plus 0x1 (model replaced) and 0x20000
            // (full invalidation), so either of those rereads every value.
            if ((dirtyFlags & 0x20801L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.canSave
                    deductionModelCanSave = deductionModel.canSave();
                }
                if ((dirtyFlags & 0x20801L) != 0) {
                    if (deductionModelCanSave) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read deductionModel.canSave ? View.VISIBLE : View.GONE
                    deductionModelCanSaveViewVISIBLEViewGONE = ((deductionModelCanSave) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.fromText
                    deductionModelFromText = deductionModel.getFromText();
                }
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.canView
                    deductionModelCanView = deductionModel.canView();
                }
                if ((dirtyFlags & 0x20101L) != 0) {
                    if (deductionModelCanView) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read deductionModel.canView ? View.VISIBLE : View.GONE
                    deductionModelCanViewViewVISIBLEViewGONE = ((deductionModelCanView) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.startDate
                    deductionModelStartDate = deductionModel.getStartDate();
                }
            }
            if ((dirtyFlags & 0x20009L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.deductionTag
                    deductionModelDeductionTag = deductionModel.getDeductionTag();
                }
            }
            if ((dirtyFlags & 0x20005L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.payee
                    deductionModelPayee = deductionModel.getPayee();
                }
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.endDateText
                    deductionModelEndDateText = deductionModel.getEndDateText();
                }
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.frequency
                    deductionModelFrequency = deductionModel.getFrequency();
                }
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.recurring
                    deductionModelIsRecurring = deductionModel.isRecurring();
                }
                if ((dirtyFlags & 0x20401L) != 0) {
                    if (deductionModelIsRecurring) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read deductionModel.recurring ? View.VISIBLE : View.GONE
                    deductionModelRecurringViewVISIBLEViewGONE = ((deductionModelIsRecurring) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x21001L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.detail
                    deductionModelDetail = deductionModel.getDetail();
                }
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.title
                    deductionModelTitle = deductionModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x22001L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.canDelete
                    deductionModelCanDelete = deductionModel.canDelete();
                }
                if ((dirtyFlags & 0x22001L) != 0) {
                    if (deductionModelCanDelete) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read deductionModel.canDelete ? View.VISIBLE : View.GONE
                    deductionModelCanDeleteViewVISIBLEViewGONE = ((deductionModelCanDelete) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x30001L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.selectedItem
                    deductionModelSelectedItem = deductionModel.getSelectedItem();
                }
            }
            // With a null model isItemSet stays false, so notDeductionModelIsItemSet becomes true:
            // the inputs come out enabled and the receipt container GONE.
            if ((dirtyFlags & 0x20011L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.isItemSet
                    deductionModelIsItemSet = deductionModel.isItemSet();
                }
                if ((dirtyFlags & 0x20011L) != 0) {
                    if (deductionModelIsItemSet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read deductionModel.isItemSet ? View.VISIBLE : View.GONE
                    deductionModelIsItemSetViewVISIBLEViewGONE = ((deductionModelIsItemSet) ? (View.VISIBLE) : (View.GONE));
                    // read !(deductionModel.isItemSet)
                    notDeductionModelIsItemSet = !deductionModelIsItemSet;
            }
            if ((dirtyFlags & 0x20041L) != 0) {

                if (deductionModel != null) {
                    // read deductionModel.amount
                    deductionModelAmount = deductionModel.getAmount();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20011L) != 0) {

            // While an item is set, the amount, title and reminderSwitches inputs are disabled and
            // the receipt container is shown; otherwise the reverse.
            this.amountInput.setEnabled(notDeductionModelIsItemSet);
            this.titleInput.setEnabled(notDeductionModelIsItemSet);
            this.receiptContainer.setVisibility(deductionModelIsItemSetViewVISIBLEViewGONE);
            this.reminderSwitches.setEnabled(notDeductionModelIsItemSet);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            TextViewBindingAdapter.setText(this.amountInput, deductionModelAmount);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            TextViewBindingAdapter.setText(this.titleInput, deductionModelTitle);
        }
        // Only a full invalidation, such as the constructor's, attaches the title watcher and the
        // two click listeners; model or fragment changes never reattach them.
        if ((dirtyFlags & 0x20000L) != 0) {

            // Nulls for the before, on and after callbacks leave only the inverse listener, which
            // writes edits back through setTitleOverride.
            TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, textInputEditandroidTextAttrChanged);
            this.mboundView13.setOnClickListener(this.mCallback2);
            this.titleLabel.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, deductionModelPayee);
        }
        // detail feeds two views, the mboundView11 text and the reminderSwitches input.
        if ((dirtyFlags & 0x21001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, deductionModelDetail);
            TextViewBindingAdapter.setText(this.reminderSwitches, deductionModelDetail);
        }
        // mboundView11 takes its text from detail and its visibility from canDelete, so the two
        // update on separate bits.
        if ((dirtyFlags & 0x22001L) != 0) {

            this.mboundView11.setVisibility(deductionModelCanDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, deductionModelFromText);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, deductionModelStartDate);
        }
        // The selected receipt is handed to the included layout here, and its views update when
        // executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0x30001L) != 0) {

            this.outBindingLayout.setModel(deductionModelSelectedItem);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, deductionModelDeductionTag);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, deductionModelFrequency);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            this.mboundView6.setVisibility(deductionModelCanViewViewVISIBLEViewGONE);
            this.titleLabel.setVisibility(deductionModelCanViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            this.mboundView8.setVisibility(deductionModelRecurringViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            this.mboundView9.setVisibility(deductionModelCanSaveViewVISIBLEViewGONE);
        }
        // titleLabel takes its text from endDateText, its visibility from canView and its click
        // from mCallback1.
        if ((dirtyFlags & 0x20201L) != 0) {

            TextViewBindingAdapter.setText(this.titleLabel, deductionModelEndDateText);
        }
        // Runs the included binding's pending work after its model was set above, in the same
        // pass.
        executeBindingsOn(outBindingLayout);
    }

    /**
     * Work pending in the included binding also counts, so a caller waiting for this binding to
     * settle waits for both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (outBindingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x20000, which every apply mask includes, so the next pass rereads all model
     * values and reattaches listeners; any bits it overwrites add nothing beyond that.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20000L;
        }
        outBindingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * The owner is forwarded so the included binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        outBindingLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes by variable id, 307 to the model and 207 to the fragment; any other id returns false,
     * and a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setDeductionModel((CentrepayDeductionViewModel) variable);
        } else if (207 == variableId) {
            setFragment((EditCentrepayDeductionFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mFragment is read once at click time; with no fragment the click does nothing, and source
     * ids other than 1 and 2 are ignored.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        // localize variables for thread safety
        // fragment
        EditCentrepayDeductionFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = (fragment != null);
        if (sourceId == 1) {
            if (fragmentJavaLangObjectNull) {
                fragment.onSelectEndDate();
            }
        } else if (sourceId == 2) {
            if (fragmentJavaLangObjectNull) {
                fragment.onSelectStartDate();
            }
        }
    }
}
