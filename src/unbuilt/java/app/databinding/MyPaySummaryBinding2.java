/*
 * Binds a pay summary screen's text views, visibility and two button bindings to the LiveData
 * values and button models exposed by a MyPaySummaryViewObservable. Each observed value owns one
 * bit in dirtyFlags. Change callbacks only set bits. executeBindings later reads the set bits,
 * re-fetches just the affected values from the observable and pushes them into the views. Two more
 * bits mark a new observable (0x80000) and a full refresh (0x100000), and both sit in every
 * per-value mask, so either one reruns every block. The included divider and button bindings are
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.mypay.MyPaySummaryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class MyPaySummaryBinding2 extends MyPaySummaryBinding {

    /**
     * Maps the inflated view tree into an array of 21 slots, laid out by the sIncludes table, then
     * hands that array to the constructor below; with sViewsWithIds null, no slot is filled by
     * looking up a view id.
     */
    public MyPaySummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public MyPaySummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 passed up is the number of local field ids, 0 through 18, that onFieldChange
        // dispatches on; slots 0, 3 and 2 of the array go to the superclass constructor.
        super(bindingComponent, root, 19, (ScrollView) bindings[0]
            , (DhsTextView) bindings[3]
            , (DhsTextView) bindings[2]
            );
        // Clears the binding tag the layout left on the view once mapBindings has used it to find
        // the view; the same step follows each plain view assignment below.
        this.scrollView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.titleView = (DhsTextView) bindings[10];
        this.titleView.setTag(null);
        this.divider = (PlainBinding) bindings[18];
        // Slots 18 to 20 hold included bindings rather than views, as set up in sIncludes;
        // setContainedBinding links each one to this binding.
        setContainedBinding(this.divider);
        this.subtitleView = (DhsTextView) bindings[11];
        this.subtitleView.setTag(null);
        this.valueView = (DhsTextView) bindings[12];
        this.valueView.setTag(null);
        this.labelView = (DhsTextView) bindings[13];
        this.labelView.setTag(null);
        this.amountView = (DhsTextView) bindings[14];
        this.amountView.setTag(null);
        this.amountLabelView = (DhsTextView) bindings[15];
        this.amountLabelView.setTag(null);
        this.statusView = (DhsTextView) bindings[16];
        this.statusView.setTag(null);
        this.statusLabelView = (DhsTextView) bindings[17];
        this.statusLabelView.setTag(null);
        this.primaryButton = (ButtonPrimaryBinding) bindings[19];
        setContainedBinding(this.primaryButton);
        this.tertiaryButton = (ButtonTertiaryBinding2) bindings[20];
        setContainedBinding(this.tertiaryButton);
        this.balanceView = (DhsTextView) bindings[4];
        this.balanceView.setTag(null);
        this.balanceLabelView = (DhsTextView) bindings[5];
        this.balanceLabelView.setTag(null);
        this.totalView = (DhsTextView) bindings[6];
        this.totalView.setTag(null);
        this.totalLabelView = (DhsTextView) bindings[7];
        this.totalLabelView.setTag(null);
        this.dateView = (DhsTextView) bindings[8];
        this.dateView.setTag(null);
        this.dateLabelView = (DhsTextView) bindings[9];
        this.dateLabelView.setTag(null);
        this.detailView.setTag(null);
        this.summaryView.setTag(null);
        // setRootTag maps the root view back to this binding, and invalidateAll then forces the
        // first full bind; both need every field above to be assigned first.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of or-ing into them, leaving only the full-refresh bit
        // 0x100000; every mask tested in executeBindings includes that bit, so the next pass
        // updates every view.
        synchronized(this) {
                dirtyFlags = 0x100000L;
        }
        // Included bindings keep their own flags, so each is invalidated separately before this
        // binding asks for a rebind.
        divider.invalidateAll();
        primaryButton.invalidateAll();
        tertiaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any of the three included bindings still
        // has work; false only when all four are clean.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (divider.hasPendingBindings()) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 307 is the only one accepted; a value of another type makes the cast throw
        // ClassCastException, and any other id returns false without touching state.
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((MyPaySummaryViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(@Nullable MyPaySummaryViewObservable viewObservable) {
        // Only the reference is stored and bit 0x80000 set; the observable itself is not
        // registered for callbacks, so only the LiveData and button models read in executeBindings
        // are watched. Because 0x80000 is in every mask, the next pass re-reads every value from
        // the new observable, or clears them all when it is null.
        this.viewObservable = viewObservable;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations only observe while a lifecycle owner is set, so the owner is
        // passed on to each included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.divider.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
        this.tertiaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id under which executeBindings registered the object. The
        // handler for id N sets bit 1 << N: id 3 sets 0x8, id 18 sets 0x40000. Unknown ids return
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onPrimaryModelChanged((ButtonModel) object, fieldId);
            case 1 :
                return onTitleTextChanged((LiveData<String>) object, fieldId);
            case 2 :
                return onDateTextChanged((LiveData<String>) object, fieldId);
            case 3 :
                return onTotalTextChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onAmountVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 5 :
                return onLabelTextChanged((LiveData<String>) object, fieldId);
            case 6 :
                return onSecondaryModelChanged((ButtonModel) object, fieldId);
            case 7 :
                return onDividerVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 8 :
                return onBalanceTextChanged((LiveData<String>) object, fieldId);
            case 9 :
                return onDateVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 10 :
                return onAmountLabelTextChanged((LiveData<String>) object, fieldId);
            case 11 :
                return onValueTextChanged((LiveData<String>) object, fieldId);
            case 12 :
                return onBalanceVisibilityChanged((LiveData<Integer>) object, fieldId);
            case 13 :
                return onSubtitleTextChanged((LiveData<String>) object, fieldId);
            case 14 :
                return onStatusColorChanged((LiveData<Integer>) object, fieldId);
            case 15 :
                return onStatusTextChanged((LiveData<String>) object, fieldId);
            case 16 :
                return onStatusLabelTextChanged((LiveData<String>) object, fieldId);
            case 17 :
                return onBalanceLabelTextChanged((LiveData<String>) object, fieldId);
            case 18 :
                return onFrequencyVisibilityChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only on field id 0, which covers a change of the whole observed object; any other
     * property id returns false and leaves the flags alone. Every handler below follows the same
     * pattern with its own bit.
     */
    public final boolean onPrimaryModelChanged(ButtonModel PrimaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onTitleTextChanged(LiveData<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onDateTextChanged(LiveData<String> DateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onTotalTextChanged(LiveData<String> TotalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onAmountVisibilityChanged(LiveData<Integer> AmountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onLabelTextChanged(LiveData<String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onSecondaryModelChanged(ButtonModel SecondaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onDividerVisibilityChanged(LiveData<Integer> DividerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onBalanceTextChanged(LiveData<String> BalanceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onDateVisibilityChanged(LiveData<Integer> DateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onAmountLabelTextChanged(LiveData<String> AmountLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onValueTextChanged(LiveData<String> ValueText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onBalanceVisibilityChanged(LiveData<Integer> BalanceVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onSubtitleTextChanged(LiveData<String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onStatusColorChanged(LiveData<Integer> StatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onStatusTextChanged(LiveData<String> StatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onStatusLabelTextChanged(LiveData<String> StatusLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    public final boolean onBalanceLabelTextChanged(LiveData<String> BalanceLabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Id 18 is the last one dispatched, so field changes never set 0x80000 or 0x100000; only
     * setViewObservable and invalidateAll set those.
     */
    public final boolean onFrequencyVisibilityChanged(LiveData<Integer> FrequencyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change reported
        // during this pass sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every block below uses the same observable, even if
        // setViewObservable runs during the pass.
        MyPaySummaryViewObservable viewObservable = this.viewObservable;
        ButtonModel tertiaryButtonModel = null;
        ButtonModel primaryButtonModel = null;
        String amountLabelText = null;
        String dateLabelText = null;
        String summaryText = null;
        String labelText = null;
        String detailText = null;
        String valueText = null;
        String subtitleText = null;
        String totalLabelText = null;
        String dateText = null;
        String statusLabelText = null;
        String balanceLabelText = null;
        // Visibilities start at 0, which is View.VISIBLE, and texts at null. A block skipped
        // because its bit is clear leaves its default unused, since the matching setter below is
        // skipped by the same mask.
        int statusVisibility = 0;
        int balanceVisibility = 0;
        int titleVisibility = 0;
        int detailVisibility = 0;
        int amountVisibility = 0;
        int totalVisibility = 0;

        // 0x1fffff covers all 21 bits; this outer test only skips the fetch phase when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Each mask is 0x180000 plus one value bit, so a value is fetched if it changed, if a
            // new observable was set, or on a full refresh. Example: a change under local id 3
            // sets 0x8, and 0x180008 then selects only the summary block here and the summaryView
            // setter below.
            if ((dirtyFlags & 0x180001L) != 0) {
                if (viewObservable != null) {
                    tertiaryButtonModel = viewObservable.getTertiaryButtonModel();
                }
                // Registering under id 0 replaces any object watched there before; passing null
                // when there is no observable drops the old listener.
                updateRegistration(0, tertiaryButtonModel);
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                LiveData<String> amountLabelTextData = null;
                if (viewObservable != null) {
                    amountLabelTextData = viewObservable.getAmountLabelText();
                }
                // The LiveData is registered before its value is read, so later changes to it call
                // onFieldChange with id 1.
                updateLiveDataRegistration(1, amountLabelTextData);
                if (amountLabelTextData != null) {
                    amountLabelText = amountLabelTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<String> dateLabelTextData = null;
                if (viewObservable != null) {
                    dateLabelTextData = viewObservable.getDateLabelText();
                }
                updateLiveDataRegistration(2, dateLabelTextData);
                if (dateLabelTextData != null) {
                    dateLabelText = dateLabelTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData<String> summaryTextData = null;
                if (viewObservable != null) {
                    summaryTextData = viewObservable.getSummaryText();
                }
                updateLiveDataRegistration(3, summaryTextData);
                if (summaryTextData != null) {
                    summaryText = summaryTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                LiveData<Integer> statusVisibilityData = null;
                if (viewObservable != null) {
                    statusVisibilityData = viewObservable.getStatusVisibility();
                }
                updateLiveDataRegistration(4, statusVisibilityData);
                // safeUnbox turns a null LiveData or a null value into 0, so an unset visibility
                // leaves the views shown.
                statusVisibility = ViewDataBinding.safeUnbox(statusVisibilityData != null ? statusVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData<String> labelTextData = null;
                if (viewObservable != null) {
                    labelTextData = viewObservable.getLabelText();
                }
                updateLiveDataRegistration(5, labelTextData);
                if (labelTextData != null) {
                    labelText = labelTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                if (viewObservable != null) {
                    primaryButtonModel = viewObservable.getPrimaryButtonModel();
                }
                updateRegistration(6, primaryButtonModel);
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData<Integer> balanceVisibilityData = null;
                if (viewObservable != null) {
                    balanceVisibilityData = viewObservable.getBalanceVisibility();
                }
                updateLiveDataRegistration(7, balanceVisibilityData);
                balanceVisibility = ViewDataBinding.safeUnbox(balanceVisibilityData != null ? balanceVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData<String> detailTextData = null;
                if (viewObservable != null) {
                    detailTextData = viewObservable.getDetailText();
                }
                updateLiveDataRegistration(8, detailTextData);
                if (detailTextData != null) {
                    detailText = detailTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                LiveData<Integer> titleVisibilityData = null;
                if (viewObservable != null) {
                    titleVisibilityData = viewObservable.getTitleVisibility();
                }
                updateLiveDataRegistration(9, titleVisibilityData);
                titleVisibility = ViewDataBinding.safeUnbox(titleVisibilityData != null ? titleVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                LiveData<String> valueTextData = null;
                if (viewObservable != null) {
                    valueTextData = viewObservable.getValueText();
                }
                updateLiveDataRegistration(10, valueTextData);
                if (valueTextData != null) {
                    valueText = valueTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                LiveData<String> subtitleTextData = null;
                if (viewObservable != null) {
                    subtitleTextData = viewObservable.getSubtitleText();
                }
                updateLiveDataRegistration(11, subtitleTextData);
                if (subtitleTextData != null) {
                    subtitleText = subtitleTextData.getValue();
                }
            }
            // From id 12 onward the value bit moves into the fourth hex digit, so the masks run
            // 0x181000, 0x182000 and on up to 0x1c0000 for id 18.
            if ((dirtyFlags & 0x181000L) != 0) {
                LiveData<Integer> detailVisibilityData = null;
                if (viewObservable != null) {
                    detailVisibilityData = viewObservable.getDetailVisibility();
                }
                updateLiveDataRegistration(12, detailVisibilityData);
                detailVisibility = ViewDataBinding.safeUnbox(detailVisibilityData != null ? detailVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                LiveData<String> totalLabelTextData = null;
                if (viewObservable != null) {
                    totalLabelTextData = viewObservable.getTotalLabelText();
                }
                updateLiveDataRegistration(13, totalLabelTextData);
                if (totalLabelTextData != null) {
                    totalLabelText = totalLabelTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                LiveData<Integer> amountVisibilityData = null;
                if (viewObservable != null) {
                    amountVisibilityData = viewObservable.getAmountVisibility();
                }
                updateLiveDataRegistration(14, amountVisibilityData);
                amountVisibility = ViewDataBinding.safeUnbox(amountVisibilityData != null ? amountVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                LiveData<String> dateTextData = null;
                if (viewObservable != null) {
                    dateTextData = viewObservable.getDateText();
                }
                updateLiveDataRegistration(15, dateTextData);
                if (dateTextData != null) {
                    dateText = dateTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                LiveData<String> statusLabelTextData = null;
                if (viewObservable != null) {
                    statusLabelTextData = viewObservable.getStatusLabelText();
                }
                updateLiveDataRegistration(16, statusLabelTextData);
                if (statusLabelTextData != null) {
                    statusLabelText = statusLabelTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                LiveData<String> balanceLabelTextData = null;
                if (viewObservable != null) {
                    balanceLabelTextData = viewObservable.getBalanceLabelText();
                }
                updateLiveDataRegistration(17, balanceLabelTextData);
                if (balanceLabelTextData != null) {
                    balanceLabelText = balanceLabelTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                LiveData<Integer> totalVisibilityData = null;
                if (viewObservable != null) {
                    totalVisibilityData = viewObservable.getTotalVisibility();
                }
                updateLiveDataRegistration(18, totalVisibilityData);
                totalVisibility = ViewDataBinding.safeUnbox(totalVisibilityData != null ? totalVisibilityData.getValue() : null);
            }
        }
        // The apply phase tests the same masks as the fetch phase, so a view is only written when
        // its value was just fetched. One titleVisibility value drives both the title and subtitle
        // views.
        if ((dirtyFlags & 0x180200L) != 0) {
            this.titleView.setVisibility(titleVisibility);
            this.subtitleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelText);
        }
        // amountVisibility, registered under id 14, drives both the amount and amount label views
        // together.
        if ((dirtyFlags & 0x184000L) != 0) {
            this.amountView.setVisibility(amountVisibility);
            this.amountLabelView.setVisibility(amountVisibility);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            TextViewBindingAdapter.setText(this.amountLabelView, amountLabelText);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            this.statusView.setVisibility(statusVisibility);
            this.statusLabelView.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            TextViewBindingAdapter.setText(this.statusLabelView, statusLabelText);
        }
        // Button models are handed to the included bindings' setViewModel; those bindings apply
        // them in their own executeBindings.
        if ((dirtyFlags & 0x180040L) != 0) {
            this.primaryButton.setViewModel(primaryButtonModel);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            this.tertiaryButton.setViewModel(tertiaryButtonModel);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            this.balanceView.setVisibility(balanceVisibility);
            this.balanceLabelView.setVisibility(balanceVisibility);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            TextViewBindingAdapter.setText(this.balanceLabelView, balanceLabelText);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            this.totalView.setVisibility(totalVisibility);
            this.totalLabelView.setVisibility(totalVisibility);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            TextViewBindingAdapter.setText(this.totalLabelView, totalLabelText);
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, dateText);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            TextViewBindingAdapter.setText(this.dateLabelView, dateLabelText);
        }
        // detailView text and visibility have separate bits, 0x100 and 0x1000, so either can
        // update without the other.
        if ((dirtyFlags & 0x180100L) != 0) {
            TextViewBindingAdapter.setText(this.detailView, detailText);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            this.detailView.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            TextViewBindingAdapter.setText(this.summaryView, summaryText);
        }
        // Included bindings run last, after their models were set above, so new models are bound
        // in this same pass.
        executeBindingsOn(divider);
        executeBindingsOn(primaryButton);
        executeBindingsOn(tertiaryButton);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final DhsTextView titleView;
    @NonNull
    public final PlainBinding divider;
    @NonNull
    public final DhsTextView subtitleView;
    @NonNull
    public final DhsTextView valueView;
    @NonNull
    public final DhsTextView labelView;
    @NonNull
    public final DhsTextView amountView;
    @NonNull
    public final DhsTextView amountLabelView;
    @NonNull
    public final DhsTextView statusView;
    @NonNull
    public final DhsTextView statusLabelView;
    /**
     * Included bindings, not views; their layouts sit inside containerLayout at slot 1, per
     * sIncludes.
     */
    @NonNull
    public final ButtonPrimaryBinding primaryButton;
    @NonNull
    public final ButtonTertiaryBinding2 tertiaryButton;
    @NonNull
    public final DhsTextView balanceView;
    @NonNull
    public final DhsTextView balanceLabelView;
    @NonNull
    public final DhsTextView totalView;
    @NonNull
    public final DhsTextView totalLabelView;
    @NonNull
    public final DhsTextView dateView;
    @NonNull
    public final DhsTextView dateLabelView;
    /**
     * Static tables read by mapBindings in the first constructor; they are shared by every
     * instance.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 to 17 for views and 18 to 20 for the divider, primary and tertiary layouts,
        // all included inside the view at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"dhs_divider", "dhs_bt_button_primary", "dhs_bt_button_tertiary"},
            new int[] {18, 19, 20},
            new int[] {R.layout.dhs_divider, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_tertiary});
        sViewsWithIds = null;
    }
    /* flag mapping
        flag 0 (0x1L): viewObservable.tertiaryButtonModel
        flag 1 (0x2L): viewObservable.amountLabelText
        flag 2 (0x4L): viewObservable.dateLabelText
        flag 3 (0x8L): viewObservable.summaryText
        flag 4 (0x10L): viewObservable.statusVisibility
        flag 5 (0x20L): viewObservable.labelText
        flag 6 (0x40L): viewObservable.primaryButtonModel
        flag 7 (0x80L): viewObservable.balanceVisibility
        flag 8 (0x100L): viewObservable.detailText
        flag 9 (0x200L): viewObservable.titleVisibility
        flag 10 (0x400L): viewObservable.valueText
        flag 11 (0x800L): viewObservable.subtitleText
        flag 12 (0x1000L): viewObservable.detailVisibility
        flag 13 (0x2000L): viewObservable.totalLabelText
        flag 14 (0x4000L): viewObservable.amountVisibility
        flag 15 (0x8000L): viewObservable.dateText
        flag 16 (0x10000L): viewObservable.statusLabelText
        flag 17 (0x20000L): viewObservable.balanceLabelText
        flag 18 (0x40000L): viewObservable.totalVisibility
        flag 19 (0x80000L): viewObservable
        flag 20 (0x100000L): invalidateAll
    flag mapping end*/
}
