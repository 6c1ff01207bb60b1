/*
 * Binds an absences details screen to an AbsencesDetailsViewObservable. Four LiveData values from
 * that observable fill a financial-year text, a message box and two text views, and the message
 * box is hidden when the information text is empty. Setting the observable flags a dirty bit and
 * schedules a rebind. executeBindings then reads and clears the flags under the lock,
 * re-subscribes to whichever LiveData the observable now returns, and writes only the views whose
 * bits were set. Each LiveData is observed in its own registration slot, 0 to 3, and a change in a
 * slot comes back through onFieldChange, which sets the matching bit and so leads to another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.AbsencesDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class AbsencesDetailsBinding2 extends AbsencesDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two linear-layout ids to slots 5 and 6 of the bindings array that mapBindings
     * fills; the first constructor hands those two slots to the parent.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_regular_absences, 5);
        sViewsWithIds.put(R.id.ll_special_absences, 6);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final TextView financialYearText;
    @NonNull
    public final DhsMessageBox messageBox;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView crnText;
    // dirty flag bits, one for each observed LiveData and one for the variable
    private static final long DIRTY_BIT_viewObservableName = 0x1L;
    private static final long DIRTY_BIT_viewObservableCrn = 0x2L;
    private static final long DIRTY_BIT_viewObservableInformationText = 0x4L;
    private static final long DIRTY_BIT_viewObservableFinancialYearTitle = 0x8L;
    /**
     * Set when a different observable is assigned; every recompute and every view update tests it
     * next to its own LiveData bit, so a new observable refreshes all four views.
     */
    private static final long DIRTY_BIT_viewObservable = 0x10L;
    // set by invalidateAll so that every binding is executed again
    private static final long DIRTY_BIT_INVALIDATE_ALL = 0x20L;
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * Constructor that receives an array object to bind the views and more.
     *
     * @param bindingComponent Binding Component
     * @param root             The root View for this binding
     * @param bindings         The array with the views and more to bind
     */
    public AbsencesDetailsBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The count 4 reserves one registration slot per observed LiveData, matching slots 0 to 3
        // used in executeBindings; slots 5 and 6 of the array are the two layouts passed to the
        // parent.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing each bound view's tag removes the marker that mapBindings matched to place the
        // view in its slot; the same is done for every bound view below.
        this.scrollView.setTag(null);
        this.financialYearText = (TextView) bindings[1];
        this.financialYearText.setTag(null);
        this.messageBox = (DhsMessageBox) bindings[2];
        this.messageBox.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.crnText = (TextView) bindings[4];
        this.crnText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the initial all-ones dirtyFlags with the invalidate-all bit alone and schedules
        // the first pass; that bit is part of every mask in executeBindings, so all four views are
        // written once.
        invalidateAll();
    }

    public AbsencesDetailsBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Collects 7 views: indices 0 to 4 are the scroll view, financial-year text, message box,
        // name text and crn text as cast above, and 5 and 6 are the layouts found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Only the observable is stored here; the LiveData it returns are registered later in
     * executeBindings. A null observable leaves all text views blank and the message box GONE
     * after the next pass.
     */
    public void setViewObservable(@Nullable final AbsencesDetailsViewObservable viewObservable) {
        this.absencesObservable = viewObservable;
        synchronized (this) {
            // Flags the change under the same lock executeBindings uses to read and clear the
            // flags, so a change cannot fall between that read and the reset.
            dirtyFlags |= DIRTY_BIT_viewObservable;
        }
        // Tells property listeners of this binding that variable id 307, the id setVariable routes
        // here, changed.
        notifyPropertyChanged(307);
        // Schedules a pass rather than binding at once, so several setter calls before the next
        // frame fold into one executeBindings run.
        super.requestRebind();
    }

    /**
     * Works in two phases: first it computes a value for each group whose bits are set, then it
     * writes each view under the same mask, so a view is only touched when its own LiveData or the
     * observable changed. Example: when only the name LiveData posts a value, onNameChanged sets
     * bit 0x1; this pass reads getName() again and updates nameText alone, leaving the other three
     * views untouched.
     */
    @Override
    public void executeBindings() {
        final java.lang.String viewObservableFinancialYearTitleGetValue;
        final java.lang.String viewObservableCrnGetValue;
        final androidx.lifecycle.LiveData<java.lang.CharSequence> viewObservableInformationText;
        final androidx.lifecycle.LiveData<java.lang.String> viewObservableName;
        final int messageBoxAndroidViewVISIBLEViewGONE;
        long dirtyFlags;
        final androidx.lifecycle.LiveData<java.lang.String> viewObservableFinancialYearTitle;
        final androidx.lifecycle.LiveData<java.lang.String> viewObservableCrn;
        final java.lang.String viewObservableNameGetValue;
        // Takes a snapshot of the flags and resets them inside one lock; a bit set by a change
        // that arrives during this pass survives for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AbsencesDetailsViewObservable viewObservable = absencesObservable;

        if ((dirtyFlags & (DIRTY_BIT_viewObservableName | DIRTY_BIT_viewObservableCrn | DIRTY_BIT_viewObservableInformationText | DIRTY_BIT_viewObservableFinancialYearTitle | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {

            if ((dirtyFlags & (DIRTY_BIT_viewObservableName | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (viewObservable != null) {
                    // read viewObservable.getName()
                    viewObservableName = viewObservable.getName();
                } else {
                    viewObservableName = null;
                }
                // Moves slot 0's observer to the LiveData just read, dropping any earlier one;
                // null leaves the slot empty. LiveData is only observed while a lifecycle owner is
                // set on the binding, and later values arrive as another pass rather than here.
                updateLiveDataRegistration(0, viewObservableName);
                if (viewObservableName != null) {
                    // read viewObservable.getName().getValue()
                    viewObservableNameGetValue = viewObservableName.getValue();
                } else {
                    viewObservableNameGetValue = null;
                }
            } else {
                viewObservableName = null;
                viewObservableNameGetValue = null;
            }

            if ((dirtyFlags & (DIRTY_BIT_viewObservableCrn | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (viewObservable != null) {
                    // read viewObservable.getCrn()
                    viewObservableCrn = viewObservable.getCrn();
                } else {
                    viewObservableCrn = null;
                }
                updateLiveDataRegistration(1, viewObservableCrn);
                if (viewObservableCrn != null) {
                    // read viewObservable.getCrn().getValue()
                    viewObservableCrnGetValue = viewObservableCrn.getValue();
                } else {
                    viewObservableCrnGetValue = null;
                }
            } else {
                viewObservableCrn = null;
                viewObservableCrnGetValue = null;
            }

            if ((dirtyFlags & (DIRTY_BIT_viewObservableInformationText | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (viewObservable != null) {
                    // read viewObservable.getInformationText()
                    viewObservableInformationText = viewObservable.getInformationText();
                } else {
                    viewObservableInformationText = null;
                }
                // Slot 2 watches the information text, so each new value re-runs this block and
                // recomputes the message box visibility as well.
                updateLiveDataRegistration(2, viewObservableInformationText);

                final java.lang.CharSequence viewObservableInformationTextGetValue;
                if (viewObservableInformationText != null) {
                    // read viewObservable.getInformationText().getValue()
                    viewObservableInformationTextGetValue = viewObservableInformationText.getValue();
                } else {
                    viewObservableInformationTextGetValue = null;
                }
                // the message box is only shown when there is information text
                final boolean viewObservableInformationTextGetValueLengthHintJavaLangIntegerJavaLangIntegerZero =
                        ((viewObservableInformationTextGetValue != null) ? viewObservableInformationTextGetValue.length() : 0) > 0;
                if ((dirtyFlags & (DIRTY_BIT_viewObservableInformationText | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                    if (viewObservableInformationTextGetValueLengthHintJavaLangIntegerJavaLangIntegerZero) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Null text counts as length 0, so null and an empty string both give GONE, which
                // also frees the box's layout space; a value such as "Note" gives VISIBLE.
                messageBoxAndroidViewVISIBLEViewGONE = (viewObservableInformationTextGetValueLengthHintJavaLangIntegerJavaLangIntegerZero) ?
                        (View.VISIBLE) :
                        (View.GONE);
            } else {
                viewObservableInformationText = null;
                // The visibility write below uses the same mask as this branch, so this 0 never
                // reaches the message box.
                messageBoxAndroidViewVISIBLEViewGONE = 0;
            }

            if ((dirtyFlags & (DIRTY_BIT_viewObservableFinancialYearTitle | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
                if (viewObservable != null) {
                    // read viewObservable.getFinancialYearTitle()
                    viewObservableFinancialYearTitle = viewObservable.getFinancialYearTitle();
                } else {
                    viewObservableFinancialYearTitle = null;
                }
                updateLiveDataRegistration(3, viewObservableFinancialYearTitle);
                if (viewObservableFinancialYearTitle != null) {
                    // read viewObservable.getFinancialYearTitle().getValue()
                    viewObservableFinancialYearTitleGetValue = viewObservableFinancialYearTitle.getValue();
                } else {
                    viewObservableFinancialYearTitleGetValue = null;
                }
            } else {
                viewObservableFinancialYearTitle = null;
                viewObservableFinancialYearTitleGetValue = null;
            }

        } else {
            // Reached when no bit is set; each view update below tests a subset of these bits, so
            // none of them runs either.
            viewObservableFinancialYearTitleGetValue = null;
            viewObservableCrnGetValue = null;
            viewObservableName = null;
            viewObservableInformationText = null;
            viewObservableFinancialYearTitle = null;
            viewObservableNameGetValue = null;
            messageBoxAndroidViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & (DIRTY_BIT_viewObservableFinancialYearTitle | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            TextViewBindingAdapter.setText(this.financialYearText, viewObservableFinancialYearTitleGetValue);
        }
        if ((dirtyFlags & (DIRTY_BIT_viewObservableInformationText | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            this.messageBox.setVisibility(messageBoxAndroidViewVISIBLEViewGONE);
            // The LiveData object itself is passed, not the value read above; that value was only
            // used to choose the visibility.
            this.messageBox.setMessageBoxText((androidx.lifecycle.LiveData) viewObservableInformationText);
        }
        if ((dirtyFlags & (DIRTY_BIT_viewObservableName | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, viewObservableNameGetValue);
        }
        if ((dirtyFlags & (DIRTY_BIT_viewObservableCrn | DIRTY_BIT_viewObservable | DIRTY_BIT_INVALIDATE_ALL)) != 0L) {
            TextViewBindingAdapter.setText(this.crnText, viewObservableCrnGetValue);
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set; sIncludes is null, so there are no
     * included child bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 307 to setViewObservable and returns false for any other id, so the caller learns
     * this layout has no such variable; a value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(final int variableId, final @Nullable Object value) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((AbsencesDetailsViewObservable) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Overwrites rather than ORs the flags: the invalidate-all bit is in every mask, so keeping
     * other bits would change nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = DIRTY_BIT_INVALIDATE_ALL;
        }
        requestRebind();
    }

    /**
     * Slot numbers follow the updateLiveDataRegistration calls: 0 name, 1 crn, 2 information text,
     * 3 financial-year title. Returning true lets the library request a rebind; an unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1:
                return onCrnChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onInformationTextChanged((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 3:
                return onFinancialYearTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * LiveData changes are reported with field id 0, so only that id marks the name bit; the
     * LiveData argument is not needed because executeBindings calls getName() again.
     */
    public final boolean onNameChanged(final androidx.lifecycle.LiveData<java.lang.String> modelViewObservableName, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_viewObservableName;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same scheme as onNameChanged, for slot 1 and the crn bit.
     */
    public final boolean onCrnChanged(final androidx.lifecycle.LiveData<java.lang.String> modelViewObservableCrn, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_viewObservableCrn;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same scheme for slot 2; the resulting pass also recomputes the message box visibility.
     */
    public final boolean onInformationTextChanged(final androidx.lifecycle.LiveData<java.lang.CharSequence> modelViewObservableInformationText, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_viewObservableInformationText;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same scheme for slot 3, which refreshes financialYearText only.
     */
    public final boolean onFinancialYearTitleChanged(final androidx.lifecycle.LiveData<java.lang.String> modelViewObservableFinancialYearTitle, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= DIRTY_BIT_viewObservableFinancialYearTitle;
                }
                return true;
            }
        }
        return false;
    }
}
