/*
 * Binds an edit screen for a tax deduction to three observable view models and a fragment. Setters
 * and property-change callbacks only record bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, reads only the view-model values the bits
 * call for, and pushes them into the mapped views and the included receipt binding. The two mode
 * buttons send their clicks back through handleClick to the fragment. The included binding
 * mboundView10 is kept in step: invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ddn.viewmodel.PaymentAmountViewModel;
import app.ddn.viewmodel.PaymentStatusViewModel;
import app.ddn.viewmodel.StartDateViewModel;
import app.listeners.ClickListener;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditTaxDeductionFragment;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 mark the declaration, payee and summary objects; 0x8 marks the
 * fragment; 0x10 to 0x400 mark single properties of those objects; 0x800 marks a full refresh.
 */
public class TaxDeductionBinding extends EditTaxDeductionBindingBase implements ClickListener.ClickHandler {

    /**
     * Filled once in the static block. It tells mapBindings that the view in slot 9 includes the
     * receipt layout, whose binding goes into slot 10 of 13.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, put in slots 11 and 12 so they are still found
     * and handed to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final DdnModelBinding mboundView10;
    @NonNull
    public final Button mboundView1;
    @NonNull
    public final Button mboundView2;
    @NonNull
    public final TextInputLayout mboundView3;
    @NonNull
    public final TextInputLayout mboundView5;
    @NonNull
    public final TextView receiptTitleText;
    @NonNull
    public final TextView startDateText;
    /**
     * Set on mboundView1 during a full refresh; built with id 1, which handleClick maps to
     * selectDollarMode.
     */
    @NonNull
    public final View.OnClickListener mCallback4;
    /**
     * Set on mboundView2; built with id 2, which handleClick maps to selectPercentMode.
     */
    @NonNull
    public final View.OnClickListener mCallback5;
    /**
     * Pending-change bits, guarded by synchronized(this). The field starts at -1 (every bit set),
     * but the constructor's invalidateAll replaces that with 0x800.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(9, new String[]{"ddn_include_receipt"}, new int[]{10}, new int[]{R.layout.ddn_include_receipt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 11);
        sViewsWithIds.put(R.id.navigationPager, 12);
    }

    public TaxDeductionBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 13-slot array laid out as the
        // static tables and the layout describe; the other constructor then casts each slot.
        this(component, root, mapBindings(component, root, 13, sIncludes, sViewsWithIds));
    }
    public TaxDeductionBinding(DataBindingComponent component, View root,
                                Object[] bindings) {
        // 3 is the number of observed local fields: declaration, payee details and summary, which
        // their setters register as ids 0, 1 and 2. The views in slots 4, 12, 11, 6 and 9 go to
        // the base class.
        super(component, root, 3
            , (TextInputEditText) bindings[4]
            , (KeyboardAwareNavigationPager) bindings[12]
            , (NestedScrollView) bindings[11]
            , (TextInputEditText) bindings[6]
            , (LinearLayout) bindings[9]
            );
        // Each mapped view's tag is reset to null after mapping; the root gets its own tag through
        // setRootTag below.
        this.amountInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.receiptTitleText = (TextView) bindings[7];
        this.receiptTitleText.setTag(null);
        this.startDateText = (TextView) bindings[8];
        this.startDateText.setTag(null);
        this.mboundView10 = (DdnModelBinding) bindings[10];
        // Makes the included receipt binding a child of this one. The overrides below also pass
        // invalidation, pending checks and the lifecycle owner on to it.
        setContainedBinding(this.mboundView10);
        this.deductionInput.setTag(null);
        this.container.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 1);
        // Schedules the first full bind. That bind also attaches the click listeners, because only
        // the 0x800 bit drives setOnClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is in every mask that executeBindings tests, so the next pass re-reads all
                // values and rewrites all views, including the click listeners.
                mDirtyFlags = 0x800L;
        }
        // The included binding gets its own full refresh so that both layouts are rebuilt
        // together.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to the matching typed setter by its generated id, and returns false for
     * ids this layout does not declare. An object of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setDeclaration((PaymentStatusViewModel) variable);
        }
        else if (556 == variableId) {
            setPayeeDetails((PaymentAmountViewModel) variable);
        }
        else if (198 == variableId) {
            setFragment((au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditTaxDeductionFragment) variable);
        }
        else if (558 == variableId) {
            setSummary((StartDateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable EditTaxDeductionFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setDeclaration(@Nullable PaymentStatusViewModel declaration) {
        // Watches the view model under local id 0, replacing any earlier object, so its property
        // changes arrive in onFieldChange.
        updateRegistration(0, declaration);
        this.declarationViewModel = declaration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPayeeDetails(@Nullable PaymentAmountViewModel payeeDetails) {
        // Same pattern as setDeclaration, using local id 1 and bit 0x2.
        updateRegistration(1, payeeDetails);
        this.payeeViewModel = payeeDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(556);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable StartDateViewModel summary) {
        // Same pattern again, using local id 2 and bit 0x4.
        updateRegistration(2, summary);
        this.summaryViewModel = summary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(558);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the setters passed to updateRegistration. A true result marks a
        // change that needs a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDeclaration((PaymentStatusViewModel) object, fieldId);
            case 1 :
                return onChangePayeeDetails((PaymentAmountViewModel) object, fieldId);
            case 2 :
                return onChangeSummary((StartDateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 reports a change of the whole object and flags 0x1, which re-reads both item and
     * itemSet. Field 407 sets 0x10, which re-reads only itemSet (enabled states and container
     * visibility). Field 400 sets 0x20, which re-reads only item for the receipt binding. Other
     * ids are ignored.
     */
    public final boolean onChangeDeclaration(PaymentStatusViewModel Declaration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 407) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 400) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 151 (0x40) re-reads isAmountVisible for the button colors and layout visibilities; 29
     * (0x80) re-reads getAmount for amountInput; 368 (0x100) re-reads getAlternateAmount for
     * deductionInput; 0 refreshes all three.
     */
    public final boolean onChangePayeeDetails(PaymentAmountViewModel PayeeDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 368) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 362 (0x200) refreshes receiptTitleText from getDescription, 467 (0x400) refreshes
     * startDateText from getStartDate, and 0 refreshes both.
     */
    public final boolean onChangeSummary(StartDateViewModel Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 467) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock. A change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on the same objects even if a setter runs in the
        // meantime.
        PaymentStatusViewModel declaration = declarationViewModel;
        PaymentAmountViewModel payeeDetails = payeeViewModel;
        StartDateViewModel summary = summaryViewModel;
        String amountStr = null;
        String payeeDetailsPercent = null;
        String summaryDescription = null;
        String summaryStartDate = null;
        DeductionReceipt declarationItem = null;
        int declarationItemGetParticipantVisibility = 0;
        boolean declarationItemIsNull4 = false;
        boolean payeeDetailsModeVisible = false;
        int buttonButtontextInputEditTextEditTextColorGreen = 0;
        int buttonButtontextInputEditTextEditTextColorWhite = 0;
        int textInputLayouttextInputLayoutVisibleVISIBLEGONE = 0;
        int payeeDetailsStringGetDollarVisibilityTextInputLayoutTextInputLayoutVisibleVISIBLEGONE = 0;

        // Each group reads only what its bits require. For example, declaration field 400 gives
        // 0x20, which matches 0x831 and 0x821 but not 0x811, so item is read and handed to the
        // receipt binding while the enabled states and container stay as they are.
        if ((dirtyFlags & 0x831L) != 0) {
            if ((dirtyFlags & 0x821L) != 0) {
                if (declaration != null) {
                    // read declaration.item
                    declarationItem = declaration.getItem();
                }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                    // read declaration.itemSet
                    boolean declarationItemSet = false;
                    // A null declaration counts as itemSet false, which leaves the inputs enabled
                    // and hides container.
                    if (declaration != null) {
                        // read declaration.itemSet
                        declarationItemSet = declaration.isItemSet();
                    }
                if((dirtyFlags & 0x811L) != 0) {
                    if(declarationItemSet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read declaration.itemSet ? View.VISIBLE : View.GONE
                    declarationItemGetParticipantVisibility = ((declarationItemSet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !declaration.itemSet
                declarationItemIsNull4 = !declarationItemSet;
            }
        }
        // Worked case: payee field 29 gives 0x80, which matches only 0x9c2 and 0x882, so only
        // getAmount is read and set on amountInput; colors and visibilities stay unchanged.
        if ((dirtyFlags & 0x9c2L) != 0) {
            // When amounts are visible, mboundView1 gets holo_green_light, mboundView2 gets white,
            // mboundView3 is shown and mboundView5 is gone; otherwise each of these is swapped. A
            // null payeeDetails counts as not visible.
            if ((dirtyFlags & 0x842L) != 0) {
                if (payeeDetails != null) {
                    // read payeeDetails.modeVisible
                    payeeDetailsModeVisible = payeeDetails.isAmountVisible();
                }
                if((dirtyFlags & 0x842L) != 0) {
                    if(payeeDetailsModeVisible) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read payeeDetails.modeVisible ? @android:color/white : @android:color/holo_green_light
                    buttonButtontextInputEditTextEditTextColorWhite = ((payeeDetailsModeVisible) ? (ViewDataBinding.getColorFromResource(mboundView2, android.R.color.white)) : (ViewDataBinding.getColorFromResource(mboundView2, android.R.color.holo_green_light)));

                // read payeeDetails.modeVisible ? View.VISIBLE : View.GONE
                textInputLayouttextInputLayoutVisibleVISIBLEGONE = ((payeeDetailsModeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read payeeDetails.modeVisible ? View.GONE : View.VISIBLE
                payeeDetailsStringGetDollarVisibilityTextInputLayoutTextInputLayoutVisibleVISIBLEGONE = ((payeeDetailsModeVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // read payeeDetails.modeVisible ? @android:color/holo_green_light : @android:color/white
                    buttonButtontextInputEditTextEditTextColorGreen = ((payeeDetailsModeVisible) ? (ViewDataBinding.getColorFromResource(mboundView1, android.R.color.holo_green_light)) : (ViewDataBinding.getColorFromResource(mboundView1, android.R.color.white)));
            }
            // A null payeeDetails leaves amountStr null, and that null is passed to the text
            // adapter.
            if ((dirtyFlags & 0x882L) != 0) {
                if (payeeDetails != null) {
                    // read payeeDetails.amount
                    amountStr = payeeDetails.getAmount();
                }
            }
            if ((dirtyFlags & 0x902L) != 0) {
                if (payeeDetails != null) {
                    // read payeeDetails.percent
                    payeeDetailsPercent = payeeDetails.getAlternateAmount();
                }
            }
        }
        // A null summary leaves both strings null for the two text views.
        if ((dirtyFlags & 0xe04L) != 0) {
            if ((dirtyFlags & 0xa04L) != 0) {
                if (summary != null) {
                    // read summary.description
                    summaryDescription = summary.getDescription();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (summary != null) {
                    // read summary.startDate
                    summaryStartDate = summary.getStartDate();
                }
            }
        }
        // When itemSet is true, the amount input, both mode buttons and deductionInput are disabled
        // and container is shown. When it is false, the reverse applies.
        if ((dirtyFlags & 0x811L) != 0) {
                    // android:enabled
                    amountInput.setEnabled(declarationItemIsNull4);
                    // android:enabled
                    mboundView1.setEnabled(declarationItemIsNull4);
                    // android:enabled
                    mboundView2.setEnabled(declarationItemIsNull4);
                    // android:enabled
                    deductionInput.setEnabled(declarationItemIsNull4);
                    // android:visibility
                    container.setVisibility(declarationItemGetParticipantVisibility);
        }
        if ((dirtyFlags & 0x882L) != 0) {
                    // android:text
                    TextViewBindingAdapter.setText(amountInput, amountStr);
        }
        // Only a full refresh reattaches the listeners; they never change, so other passes skip
        // this step.
        if ((dirtyFlags & 0x800L) != 0) {
                    // android:onClick
                    mboundView1.setOnClickListener(mCallback4);
                    // android:onClick
                    mboundView2.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x842L) != 0) {
                    // android:textColor
                    mboundView1.setTextColor(buttonButtontextInputEditTextEditTextColorGreen);
                    // android:textColor
                    mboundView2.setTextColor(buttonButtontextInputEditTextEditTextColorWhite);
                    // android:visibility
                    mboundView3.setVisibility(textInputLayouttextInputLayoutVisibleVISIBLEGONE);
                    // android:visibility
                    mboundView5.setVisibility(payeeDetailsStringGetDollarVisibilityTextInputLayoutTextInputLayoutVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
                    // android:text
                    TextViewBindingAdapter.setText(receiptTitleText, summaryDescription);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                    // android:text
                    TextViewBindingAdapter.setText(startDateText, summaryStartDate);
        }
        // The receipt binding gets declaration.item, or null when declaration is null, whenever
        // the declaration object, its field 400 or a full refresh is flagged.
        if ((dirtyFlags & 0x821L) != 0) {
                    mboundView10.setModel(declarationItem);
        }
        if ((dirtyFlags & 0x902L) != 0) {
                    // android:text
                    TextViewBindingAdapter.setText(deductionInput, payeeDetailsPercent);
        }
        // Runs the included binding's pending bindings now, so the receipt model set above shows
        // in this same pass.
        executeBindingsOn(mboundView10);
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentNotNull = false;
        // fragment
        au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditTaxDeductionFragment fragment = this.fragment;

        switch(sourceId) {
            case 1: {
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                            fragment.selectDollarMode();
                }
                break;
            }
            case 2: {
                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {
                            fragment.selectPercentMode();
                }
                break;
            }
        }
    }
}
