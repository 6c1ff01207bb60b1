/*
 * Binds an address summary observable to a scrolling screen that includes two primary buttons, two
 * link buttons and a review information view. The summary arrives through setVariable or
 * setAddressSummary, which marks it dirty and requests a rebind. executeBindings then reads four
 * button models from the summary, registers each one for change callbacks and hands it to an
 * included binding. Setters and change callbacks share mDirtyFlags under synchronized blocks, and
 * each pass takes and clears those flags before doing any work.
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
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacBaseObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addresssummary.AddressSummaryViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Dirty bits: 1, 8, 16 and 32 follow the button models registered in slots 0, 3, 4 and 5; 2, 4, 64
 * and 128 follow slots 1, 2, 6 and 7; 256 marks a new address summary. 512 is set only by
 * invalidateAll and is part of every mask tested in executeBindings, so it forces a full refresh.
 */
public class AacFragmentAddressDetailsSummaryBinding extends AddressSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the review view's id to its index, 6, in the array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ScrollView mboundView0;
    public final LinearLayout mboundView1;
    // Bit mask of the bindings that still have to be re-evaluated.
    public long mDirtyFlags = -1L;

    public AacFragmentAddressDetailsSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven objects indexed as the static tables describe: 0 the
        // ScrollView, 1 the LinearLayout, 2 to 5 the included button bindings and 6 the review
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AacFragmentAddressDetailsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 sizes the registration slots, numbered 0 to 7, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 8, (app.databinding.ButtonPrimaryBinding) bindings[2], (app.databinding.ButtonPrimaryBinding) bindings[3], (ReviewInformationView) bindings[6], (app.databinding.BtLinkButtonBinding) bindings[4], (app.databinding.BtLinkButtonBinding) bindings[5]);

        // Makes each included binding a child of this one; executeBindings later runs them through
        // executeBindingsOn.
        this.setContainedBinding(this.leftButton);
        this.setContainedBinding(this.rightButton);
        this.setContainedBinding(this.topLink);
        this.setContainedBinding(this.bottomLink);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, and invalidateAll then queues the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 512 alone is enough: every mask in executeBindings
            // includes it, so all four button models are re-read and pushed.
            this.mDirtyFlags = 512L;
        }

        this.leftButton.invalidateAll();
        this.rightButton.invalidateAll();
        this.topLink.invalidateAll();
        this.bottomLink.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then each included binding in turn,
        // and returns at the first one with pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.leftButton.hasPendingBindings()) {
            return true;
        } else if (this.rightButton.hasPendingBindings()) {
            return true;
        } else if (this.topLink.hasPendingBindings()) {
            return true;
        } else {
            return this.bottomLink.hasPendingBindings();
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.leftButton.setLifecycleOwner(owner);
        this.rightButton.setLifecycleOwner(owner);
        this.topLink.setLifecycleOwner(owner);
        this.bottomLink.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 307 is the only variable id this layout accepts; any other id returns false so the
        // caller knows it was not taken.
        if (307 == variableId) {
            this.setAddressSummary((AddressSummaryViewObservable) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setAddressSummary(@Nullable AddressSummaryViewObservable AddressSummary) {
        // Sets only bit 256. The summary itself gets no registration slot, so later changes inside
        // it are seen only through the four button models that executeBindings registers.
        this.addressSummary = AddressSummary;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot maps to one handler
        // and one dirty bit.
        switch (localFieldId) {
            case 0:
                return this.onSummaryLabelChanged((ButtonModel) object, fieldId);
            case 1:
                return this.onFirstButtonChanged((app.databinding.BtLinkButtonBinding) object, fieldId);
            case 2:
                return this.onSecondButtonChanged((app.databinding.BtLinkButtonBinding) object, fieldId);
            case 3:
                return this.onSummaryAltChanged((ButtonModel) object, fieldId);
            case 4:
                return this.onSummaryChanged((ButtonModel) object, fieldId);
            case 5:
                return this.onSummaryStateChanged((ButtonModel) object, fieldId);
            case 6:
                return this.onPrimaryButtonChanged((app.databinding.ButtonPrimaryBinding) object, fieldId);
            case 7:
                return this.onSecondaryButtonChanged((app.databinding.ButtonPrimaryBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Like every handler here, it reacts only to fieldId 0, a change of the whole object, and
     * returns false for any other field id without touching the flags.
     */
    public final boolean onPrimaryButtonChanged(app.databinding.ButtonPrimaryBinding ButtonPrimaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onSecondaryButtonChanged(app.databinding.ButtonPrimaryBinding ButtonPrimaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onFirstButtonChanged(app.databinding.BtLinkButtonBinding BtLinkButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onSecondButtonChanged(app.databinding.BtLinkButtonBinding BtLinkButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 16 is only in mask 784, so the next pass re-reads getExtraButtonOne, re-registers it in
     * slot 4 and gives it to leftButton, while the other three buttons are left as they are.
     */
    public final boolean onSummaryChanged(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onSummaryStateChanged(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onSummaryAltChanged(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onSummaryLabelChanged(ButtonModel ButtonModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them in one locked step, so a change
            // arriving during the pass stays set in mDirtyFlags instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ButtonModel summaryLabelProperty = null;
        ButtonModel firstButtonProperty = null;
        ButtonModel secondButtonProperty = null;
        ButtonModel summaryAltProperty = null;
        // Read once into a local, so one pass never mixes two summaries.
        AbstractAacBaseObservable addressSummary = this.addressSummary;
        // 825 is the union of the four masks below (769, 776, 784, 800); if none of their bits is
        // set, no model is re-read.
        long secondButtonField = dirtyFlags & 825L;
        if (secondButtonField != 0L) {
            boolean summaryLabelField = (dirtyFlags & 769L) != 0L;
            if (summaryLabelField) {
                // With no summary the property stays null, slot 0's registration is cleared, and
                // the bottom link is given null.
                if (addressSummary != null) {
                    summaryLabelProperty = addressSummary.getBottomButtonTwo();
                }

                this.updateRegistration(0, summaryLabelProperty);
            }

            secondButtonField = dirtyFlags & 776L;
            if (secondButtonField != 0L) {
                if (addressSummary != null) {
                    firstButtonProperty = addressSummary.getBottomButtonOne();
                }

                this.updateRegistration(3, firstButtonProperty);
            }

            secondButtonField = dirtyFlags & 784L;
            if (secondButtonField != 0L) {
                if (addressSummary != null) {
                    secondButtonProperty = addressSummary.getExtraButtonOne();
                }

                this.updateRegistration(4, secondButtonProperty);
            }

            secondButtonField = dirtyFlags & 800L;
            if (secondButtonField != 0L) {
                if (addressSummary != null) {
                    summaryAltProperty = addressSummary.getExtraButtonTwo();
                }

                this.updateRegistration(5, summaryAltProperty);
            }
        }

        // Each push is guarded by the same mask that loaded its model, so a button is never handed
        // the null default of a model that was not re-read.
        if ((dirtyFlags & 784L) != 0L) {
            this.leftButton.setViewModel(secondButtonProperty);
        }

        if ((dirtyFlags & 800L) != 0L) {
            this.rightButton.setViewModel(summaryAltProperty);
        }

        if ((dirtyFlags & 776L) != 0L) {
            this.topLink.setModel(firstButtonProperty);
        }

        if ((dirtyFlags & 769L) != 0L) {
            this.bottomLink.setModel(summaryLabelProperty);
        }

        // Runs the included bindings after their models are set, so the new models reach their
        // views in this same pass.
        executeBindingsOn(this.leftButton);
        executeBindingsOn(this.rightButton);
        executeBindingsOn(this.topLink);
        executeBindingsOn(this.bottomLink);
    }

    static {
        // Seven slots, matching the count passed to mapBindings. The four layouts are included
        // inside the LinearLayout at index 1 and land at indices 2 to 5, two using the primary
        // layout and two the secondary one.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"dhs_bt_button_primary", "dhs_bt_button_primary", "dhs_bt_button_secondary", "dhs_bt_button_secondary"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_primary, R.layout.dhs_bt_button_secondary, R.layout.dhs_bt_button_secondary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aac_fragment_review_information_view, 6);
    }

}
