/*
 * Binds a ReceiptViewObservable2 to a scroll layout of text views and a review-information view.
 * The observable exposes eight LiveData values, four visibility integers and four strings, which
 * drive the visibility and text of those views. Replacing the observable, or any observed LiveData
 * changing, sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears the bits under the lock and re-reads only the LiveData whose own bit, the observable bit
 * or the invalidate bit is set. It moves the observers to the current LiveData and writes the
 * values to the views. The constructor ends with invalidateAll, so the first pass fills every
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.viewobservables.ReceiptViewObservable2;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HistoryListBinding extends ReviewInformationBinding2  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag: fragment_history_list lands at
     * index 9 of the bindings array, which becomes the LinearLayout handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_history_list, 9);
    }
    // views
    @NonNull
    public final android.widget.ScrollView scrollRoot;
    @NonNull
    public final android.widget.TextView approvedCountText;
    @NonNull
    public final android.widget.TextView recordCountText;
    @NonNull
    public final android.widget.TextView approvedTitleText;
    @NonNull
    public final android.widget.TextView pendingCountText;
    @NonNull
    public final android.widget.TextView pendingTitleText;
    @NonNull
    public final android.widget.TextView totalCountText;
    @NonNull
    public final android.widget.TextView totalTitleText;

    /**
     * Fills a ten-slot array in one pass over the root, and the other constructor indexes into it:
     * slots 0 to 8 are views located by their binding tags, and slot 9 is the view found through
     * sViewsWithIds.
     */
    public HistoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public HistoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots observed, matching local field ids 0 to 7 in
        // onFieldChange; bindings[9] and bindings[8] become the superclass's LinearLayout and
        // reviewInformation view.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[9]
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView) bindings[8]
            );
        // Each view's tag is cleared once mapBindings has used it to locate the view; slot 9 was
        // found by id and carries no such tag, so it is left alone.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.approvedCountText = (android.widget.TextView) bindings[1];
        this.approvedCountText.setTag(null);
        this.recordCountText = (android.widget.TextView) bindings[2];
        this.recordCountText.setTag(null);
        this.approvedTitleText = (android.widget.TextView) bindings[3];
        this.approvedTitleText.setTag(null);
        this.pendingCountText = (android.widget.TextView) bindings[4];
        this.pendingCountText.setTag(null);
        this.pendingTitleText = (android.widget.TextView) bindings[5];
        this.pendingTitleText.setTag(null);
        this.totalCountText = (android.widget.TextView) bindings[6];
        this.totalCountText.setTag(null);
        this.totalTitleText = (android.widget.TextView) bindings[7];
        this.totalTitleText.setTag(null);
        this.reviewInformation.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after every view field is set, because the bits it sets make the first
        // executeBindings pass touch all of them.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x200 (flag 9). Every group mask in executeBindings contains 0x200,
     * so the next pass re-reads the observable and all eight LiveData. For example, 0x200 & 0x310
     * is nonzero, so approvedCountText gets its text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings; views change when the scheduled pass runs.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones value the field starts with.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 307 is handled, and its value must be a ReceiptViewObservable2 or null, or
     * the cast throws ClassCastException; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((ReceiptViewObservable2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 8 (0x100), which is part of every group mask. A new or null observable therefore
     * makes the next pass fetch all eight LiveData again and move their observers to the new
     * instances.
     */
    @Override
    public void setViewObservable(@Nullable ReceiptViewObservable2 viewObservable) {
        this.mViewObservable = viewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding hear of variable 307 before the rebind is scheduled.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration. Slot 0 is
     * numberVisibility, 1 noDetailsVisibility, 2 detailsVisibility, 3 number, 4 title, 5
     * dateStamp, 6 description and 7 dateVisibility. Each handler sets the flag of the same
     * number, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstCountChanged((LiveData<Integer>) object, fieldId);
            case 1 :
                return onSecondCountChanged((LiveData<Integer>) object, fieldId);
            case 2 :
                return onThirdCountChanged((LiveData<Integer>) object, fieldId);
            case 3 :
                return onFirstTitleChanged((LiveData<String>) object, fieldId);
            case 4 :
                return onSecondTitleChanged((LiveData<String>) object, fieldId);
            case 5 :
                return onThirdTitleChanged((LiveData<String>) object, fieldId);
            case 6 :
                return onFourthTitleChanged((LiveData<String>) object, fieldId);
            case 7 :
                return onFourthCountChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole LiveData value changed
    public final boolean onFirstCountChanged(LiveData<Integer> viewObservableNumberVisibility, int fieldId) {
        // Slot 0, numberVisibility: any fieldId other than 0 returns false, while true tells
        // ViewDataBinding to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps bits that other changes set before the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks noDetailsVisibility (0x2), which the next pass applies to totalCountText and
     * totalTitleText.
     */
    public final boolean onSecondCountChanged(LiveData<Integer> viewObservableNoDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 marks detailsVisibility (0x4), which shows or hides reviewInformation.
     */
    public final boolean onThirdCountChanged(LiveData<Integer> viewObservableDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 marks number (0x8), whose string becomes approvedTitleText's text.
     */
    public final boolean onFirstTitleChanged(LiveData<String> viewObservableNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 marks title (0x10), whose string becomes approvedCountText's text.
     */
    public final boolean onSecondTitleChanged(LiveData<String> viewObservableTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 marks dateStamp (0x20), whose string becomes pendingTitleText's text.
     */
    public final boolean onThirdTitleChanged(LiveData<String> viewObservableDateStamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 marks description (0x40), whose string becomes totalTitleText's text.
     */
    public final boolean onFourthTitleChanged(LiveData<String> viewObservableDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 marks dateVisibility (0x80), applied to pendingCountText and pendingTitleText.
     */
    public final boolean onFourthCountChanged(LiveData<Integer> viewObservableDateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing in one locked step means a change arriving while the views are
        // being written sets a fresh bit and schedules another pass instead of being wiped by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null or 0 default when its group is skipped. The write steps below
        // use the same masks, so a skipped default never reaches a view.
        androidx.lifecycle.LiveData<java.lang.Integer> viewObservableNumberVisibility = null;
        java.lang.Integer viewObservableNumberVisibilityValue = null;
        int viewObservableNumberVisibilityInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewObservableNoDetailsVisibility = null;
        java.lang.Integer viewObservableNoDetailsVisibilityValue = null;
        int viewObservableNoDetailsVisibilityInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewObservableDetailsVisibility = null;
        java.lang.Integer viewObservableDetailsVisibilityValue = null;
        int viewObservableDetailsVisibilityInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewObservableDateVisibility = null;
        java.lang.Integer viewObservableDateVisibilityValue = null;
        int viewObservableDateVisibilityInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewObservableNumber = null;
        java.lang.String viewObservableNumberValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewObservableTitle = null;
        java.lang.String viewObservableTitleValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewObservableDateStamp = null;
        java.lang.String viewObservableDateStampValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewObservableDescription = null;
        java.lang.String viewObservableDescriptionValue = null;
        // Read once, so the whole pass works against a single observable.
        au.gov.welsarix.elvinor.expressplus.viewobservables.ReceiptViewObservable2 viewObservable = this.mViewObservable;

        // 0x3ff covers all ten flags.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each group mask is its own low bit plus 0x300 (observable and invalidate bits). For
            // example, a title change sets 0x10; only 0x10 & 0x310 is nonzero, so only the title
            // group runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    // With no observable the LiveData stays null, and the registration below then
                    // drops the old observer for this slot.
                    if (viewObservable != null) {
                        // read viewObservable.numberVisibility
                        viewObservableNumberVisibility = viewObservable.getNumberVisibility();
                    }
                    // Registering before reading means a later change to this LiveData reaches
                    // onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewObservableNumberVisibility);


                    // A missing LiveData or an unset value leaves the Integer null; safeUnbox
                    // turns that into 0, which equals View.VISIBLE, so both bound views are shown.
                    if (viewObservableNumberVisibility != null) {
                        // read viewObservable.numberVisibility.getValue()
                        viewObservableNumberVisibilityValue = viewObservableNumberVisibility.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewObservable.numberVisibility.getValue())
                    viewObservableNumberVisibilityInt = ViewDataBinding.safeUnbox(viewObservableNumberVisibilityValue);
            }
            // Same pattern for slot 1; its integer drives the two total views.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.noDetailsVisibility
                        viewObservableNoDetailsVisibility = viewObservable.getNoDetailsVisibility();
                    }
                    updateLiveDataRegistration(1, viewObservableNoDetailsVisibility);


                    if (viewObservableNoDetailsVisibility != null) {
                        // read viewObservable.noDetailsVisibility.getValue()
                        viewObservableNoDetailsVisibilityValue = viewObservableNoDetailsVisibility.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewObservable.noDetailsVisibility.getValue())
                    viewObservableNoDetailsVisibilityInt = ViewDataBinding.safeUnbox(viewObservableNoDetailsVisibilityValue);
            }
            // Slot 2 feeds the visibility of reviewInformation.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.detailsVisibility
                        viewObservableDetailsVisibility = viewObservable.getDetailsVisibility();
                    }
                    updateLiveDataRegistration(2, viewObservableDetailsVisibility);


                    if (viewObservableDetailsVisibility != null) {
                        // read viewObservable.detailsVisibility.getValue()
                        viewObservableDetailsVisibilityValue = viewObservableDetailsVisibility.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewObservable.detailsVisibility.getValue())
                    viewObservableDetailsVisibilityInt = ViewDataBinding.safeUnbox(viewObservableDetailsVisibilityValue);
            }
            // The string groups skip unboxing, so a missing observable, LiveData or value passes
            // null to the text adapter.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.number
                        viewObservableNumber = viewObservable.getNumber();
                    }
                    updateLiveDataRegistration(3, viewObservableNumber);


                    if (viewObservableNumber != null) {
                        // read viewObservable.number.getValue()
                        viewObservableNumberValue = viewObservableNumber.getValue();
                    }
            }
            // Slot 4, title, is read here and written to approvedCountText below.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.title
                        viewObservableTitle = viewObservable.getTitle();
                    }
                    updateLiveDataRegistration(4, viewObservableTitle);


                    if (viewObservableTitle != null) {
                        // read viewObservable.title.getValue()
                        viewObservableTitleValue = viewObservableTitle.getValue();
                    }
            }
            // Slot 5, dateStamp, feeds pendingTitleText's text.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.dateStamp
                        viewObservableDateStamp = viewObservable.getDateStamp();
                    }
                    updateLiveDataRegistration(5, viewObservableDateStamp);


                    if (viewObservableDateStamp != null) {
                        // read viewObservable.dateStamp.getValue()
                        viewObservableDateStampValue = viewObservableDateStamp.getValue();
                    }
            }
            // Slot 6, description, feeds totalTitleText's text.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.description
                        viewObservableDescription = viewObservable.getDescription();
                    }
                    updateLiveDataRegistration(6, viewObservableDescription);


                    if (viewObservableDescription != null) {
                        // read viewObservable.description.getValue()
                        viewObservableDescriptionValue = viewObservableDescription.getValue();
                    }
            }
            // Slot 7, dateVisibility, feeds the two pending views.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.dateVisibility
                        viewObservableDateVisibility = viewObservable.getDateVisibility();
                    }
                    updateLiveDataRegistration(7, viewObservableDateVisibility);


                    if (viewObservableDateVisibility != null) {
                        // read viewObservable.dateVisibility.getValue()
                        viewObservableDateVisibilityValue = viewObservableDateVisibility.getValue();
                    }
                    // read ViewDataBinding.safeUnbox(viewObservable.dateVisibility.getValue())
                    viewObservableDateVisibilityInt = ViewDataBinding.safeUnbox(viewObservableDateVisibilityValue);
            }
        }
        // The write phase reuses the read masks, so each view is updated only when its value was
        // re-read in this pass.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approvedCountText, viewObservableTitleValue);
        }
        // numberVisibility drives both recordCountText and approvedTitleText.
        if ((dirtyFlags & 0x301L) != 0) {

            this.recordCountText.setVisibility(viewObservableNumberVisibilityInt);
            this.approvedTitleText.setVisibility(viewObservableNumberVisibilityInt);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // approvedTitleText takes its visibility from the block above and its text from
            // number.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approvedTitleText, viewObservableNumberValue);
        }
        // dateVisibility drives both pendingCountText and pendingTitleText.
        if ((dirtyFlags & 0x380L) != 0) {

            this.pendingCountText.setVisibility(viewObservableDateVisibilityInt);
            this.pendingTitleText.setVisibility(viewObservableDateVisibilityInt);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingTitleText, viewObservableDateStampValue);
        }
        // noDetailsVisibility drives both totalCountText and totalTitleText.
        if ((dirtyFlags & 0x302L) != 0) {

            this.totalCountText.setVisibility(viewObservableNoDetailsVisibilityInt);
            this.totalTitleText.setVisibility(viewObservableNoDetailsVisibilityInt);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTitleText, viewObservableDescriptionValue);
        }
        // detailsVisibility shows or hides the whole reviewInformation view.
        if ((dirtyFlags & 0x304L) != 0) {

            this.reviewInformation.setVisibility(viewObservableDetailsVisibilityInt);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.numberVisibility
        flag 1 (0x2L): viewObservable.noDetailsVisibility
        flag 2 (0x4L): viewObservable.detailsVisibility
        flag 3 (0x8L): viewObservable.number
        flag 4 (0x10L): viewObservable.title
        flag 5 (0x20L): viewObservable.dateStamp
        flag 6 (0x40L): viewObservable.description
        flag 7 (0x80L): viewObservable.dateVisibility
        flag 8 (0x100L): viewObservable
        flag 9 (0x200L): null
    flag mapping end*/
}
