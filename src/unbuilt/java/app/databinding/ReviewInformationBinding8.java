/*
 * Binds two buttons to a ReviewViewObservable: each button's label, visibility and tap come from
 * the ButtonModel the observable returns for it. The primary and secondary ButtonModels are
 * observed in slots 0 and 1, and their changes are split into dirty bits: 1 and 2 for field 0, 8
 * and 32 for field 270, 16 and 64 for field 545, with 4 for a new observable and 128 for a full
 * rebind. executeBindings re-reads a button only when one of its bits is set and writes only the
 * label or visibility whose mask was hit. Taps are routed by source id and look the button up
 * again at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.viewobservables.ReviewViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReviewInformationBinding8 extends ReviewBinding5 implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The one view found by id rather than by tag; it lands at index 3 of the bindings array
        // and is handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.riv_fragment_review_information_view, 3);
    }

    /**
     * Created with source id 2, the id onClick treats as the secondary button; clickListener1
     * likewise carries id 1 for the primary.
     */
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener1;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    public long mDirtyFlags = -1L;

    public ReviewInformationBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four entries: three tagged views at indices 0 to 2 and the id-mapped view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    public ReviewInformationBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, 0 for the primary ButtonModel and 1 for the secondary.
        super(bindingComponent, root, 2, (ReviewInformationView) bindings[3]);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.primaryButton = (Button) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[2];
        this.secondaryButton.setTag(null);
        this.setRootTag(root);
        // The listeners are ready before invalidateAll schedules the pass that attaches them.
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every mask used by executeBindings, so one pass refreshes both buttons
            // and attaches both listeners.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; other ids return false.
        if (307 == variableId) {
            this.setViewObservable((ReviewViewObservable) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewObservable(@Nullable ReviewViewObservable ViewObservable) {
        // The observable is not itself observed; bit 4 sits in both read masks, so the next pass
        // fetches both ButtonModels again and moves slots 0 and 1 to them.
        this.observable = ViewObservable;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean let;

        // Slot 0 is the primary ButtonModel and slot 1 the secondary; other slots report no
        // change.
        switch (localFieldId) {
            case 0:
                let = this.onPrimaryChanged((ButtonModel) object, fieldId);
                break;
            case 1:
                let = this.onSecondaryChanged((ButtonModel) object, fieldId);
                break;
            default:
                let = false;
                break;
        }

        return let;
    }

    public final boolean onPrimaryChanged(ButtonModel Button, int fieldId) {
        boolean let;

        // Field 0 sets bit 1, refreshing label and visibility; field 270 sets bit 8, refreshing
        // only the label (mask 141); field 545 sets bit 16, refreshing only the visibility (mask
        // 149). Other ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                let = true;
                break;
            case 270:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }

                let = true;
                break;
            case 545:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    public final boolean onSecondaryChanged(ButtonModel Button, int fieldId) {
        boolean let;

        // Same split for the secondary button: field 0 sets bit 2 for both, 270 sets bit 32 for
        // the label (mask 166), 545 sets bit 64 for the visibility (mask 198).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                let = true;
                break;
            case 270:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }

                let = true;
                break;
            case 545:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }

                let = true;
                break;
            default:
                let = false;
        }

        return let;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock so changes arriving during the pass set bits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Visibility defaults to 0, View.VISIBLE, and keeps it when the observable or the button
        // is null; labels default to null.
        int secondaryButtonVisibility = 0;
        ReviewViewObservable observable = this.observable;
        String primaryButtonObservableGetLabel = null;
        ButtonModel primaryButton = null;
        String secondaryButtonLabel = null;
        ButtonModel secondaryButton = null;
        int primaryButtonVisibility = 0;

        long flag = dirtyFlags & 255L;
        if (flag != 0L) {
            // 157 is bits 1, 4, 8, 16 and 128. Example: primary field 545 changed, dirtyFlags =
            // 16; 16 & 157 re-fetches the primary button, 16 & 149 = 16 reads its visibility, 16 &
            // 141 = 0 skips the label, and below only setVisibility runs for it.
            long flag0 = dirtyFlags & 157L;
            if (flag0 != 0L) {

                if (observable != null) {
                    primaryButton = observable.getPrimaryButton();
                }

                // Re-registered on each read so slot 0 follows the current primary ButtonModel; a
                // null one clears the slot.
                this.updateRegistration(0, primaryButton);
                if ((dirtyFlags & 149L) != 0L) {
                    if (primaryButton != null) {
                        primaryButtonVisibility = primaryButton.getVisibility();
                    }
                }

                if ((dirtyFlags & 141L) != 0L) {
                    if (primaryButton != null) {
                        primaryButtonObservableGetLabel = primaryButton.getLabel();
                    }
                }
            }

            // 230 is bits 2, 4, 32, 64 and 128, the secondary button's counterpart of 157.
            long flag1 = dirtyFlags & 230L;
            if (flag1 != 0L) {

                if (observable != null) {
                    secondaryButton = observable.getSecondaryButton();
                }

                this.updateRegistration(1, secondaryButton);
                if ((dirtyFlags & 198L) != 0L) {
                    if (secondaryButton != null) {
                        secondaryButtonVisibility = secondaryButton.getVisibility();
                    }
                }

                if ((dirtyFlags & 166L) != 0L) {
                    if (secondaryButton != null) {
                        secondaryButtonLabel = secondaryButton.getLabel();
                    }
                }
            }
        }

        // Attached only on a full rebind; the same listener objects stay in place afterwards.
        if ((dirtyFlags & 128L) != 0L) {
            this.primaryButton.setOnClickListener(this.clickListener1);
            this.secondaryButton.setOnClickListener(this.clickListener2);
        }


        // Each write reuses the mask of its read, so a value left at its default because the read
        // was skipped is never written.
        if ((dirtyFlags & 141L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonObservableGetLabel);
        }

        if ((dirtyFlags & 149L) != 0L) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
        }

        if ((dirtyFlags & 166L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonLabel);
        }

        if ((dirtyFlags & 198L) != 0L) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
        }

    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean buttonNotNull = false;
        boolean observableNotNull = false;
        ReviewViewObservable observable;
        // The button is fetched from the observable at tap time, so the tap goes to whatever
        // ButtonModel is current; with no observable or button nothing happens, and a source id
        // other than 1 or 2 is ignored.
        switch (sourceId) {
            case 1:
                observable = this.observable;
                observableNotNull = observable != null;
                if (observableNotNull) {
                    ButtonModel button = observable.getPrimaryButton();
                    buttonNotNull = button != null;
                    if (buttonNotNull) {
                        button.onClick();
                    }
                }
                break;
            case 2:
                observable = this.observable;
                observableNotNull = observable != null;
                if (observableNotNull) {
                    ButtonModel button = observable.getSecondaryButton();
                    buttonNotNull = button != null;
                    if (buttonNotNull) {
                        button.onClick();
                    }
                }
                break;
        }

    }
}
