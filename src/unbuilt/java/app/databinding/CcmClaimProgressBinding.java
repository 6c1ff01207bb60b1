/*
 * Binds a CcmClaimModel to a progress layout made of three included state bindings, three labels,
 * a divider view and a third container. The model's three CcmStatusModel states are handed to the
 * included bindings. Each state's LiveData label, label visibility and container visibility, plus
 * the model's own container visibility, are registered in observable slots 1 to 5 and 8 to 10, so
 * value changes set dirty bits. executeBindings reads only the LiveData whose bits are dirty,
 * writes those values to the views and then runs the three includes. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are all passed on to the includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import adapters.LabelVisibilityAdapter;
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.CcmClaimModel;
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.CcmStatusModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CcmClaimProgressBinding extends CcmModelBinding2 {

    /**
     * Both tables are built in the static block at the end and are read by mapBindings in the
     * first constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout containerLayout;
    /**
     * Bits follow the flag mapping comment near the end of the class: 0x800 is a new model and
     * 0x1000 a full rebind, and every mask used in executeBindings contains both.
     */
    public long dirtyFlags = -1;

    public CcmClaimProgressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped: index 0 is the root, 5 to 7 are the three includes listed in
        // sIncludes, 8 is the divider listed in sViewsWithIds, and 1 to 4 are the remaining bound
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CcmClaimProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, local ids 0 to 10, each dispatched in
        // onFieldChange; the array indexes passed here match the layout tables built in the static
        // block.
        super(bindingComponent, root, 11,
                (CcmModelBinding3) bindings[5],
                (View) bindings[8],
                (TextView) bindings[2],
                (CcmModelBinding3) bindings[6],
                (View) bindings[1],
                (TextView) bindings[3],
                (CcmModelBinding3) bindings[7],
                (TextView) bindings[4]);
        // Marks each include as contained by this binding, so its own rebind requests are
        // forwarded here and it is executed from this class's executeBindings.
        setContainedBinding(firstState);
        firstLabel.setTag(null);
        setContainedBinding(secondState);
        thirdContainer.setTag(null);
        secondLabel.setTag(null);
        setContainedBinding(thirdState);
        thirdLabel.setTag(null);
        containerLayout = (ConstraintLayout) bindings[0];
        containerLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and invalidates the includes, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only id 307 is handled; any other id returns false so the caller knows it was not
        // applied.
        if (307 == variableId) {
            setCcmModel((CcmClaimModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setCcmModel(@Nullable CcmClaimModel ccmModel) {
        // The model itself is not registered in a slot, so only this setter (bit 0x800) picks up a
        // new model; its LiveData are registered later, in executeBindings.
        this.ccmModel = ccmModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a LiveData change that arrives during this
        // pass sets new bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CcmClaimModel ccmModel1 = this.ccmModel;
        LiveData<Integer> ccmModelGetContainerVisibility = null;
        int ccmModelGetContainerVisibilityGetValueSafeUnboxInt0 = 0;
        CcmStatusModel ccmModelFirstState = null;
        LiveData<String> ccmModelFirstStateGetLabel = null;
        String ccmModelFirstStateGetLabelGetValue = null;
        LiveData<Integer> ccmModelFirstStateGetLabelVisibility = null;
        int ccmModelFirstStateGetLabelVisibilityGetValueSafeUnboxInt = 0;
        CcmStatusModel ccmModelSecondState = null;
        LiveData<String> ccmModelSecondStateGetLabel = null;
        String ccmModelSecondStateGetLabelGetValue = null;
        LiveData<Integer> ccmModelSecondStateGetLabelVisibility = null;
        int ccmModelSecondStateGetLabelVisibilityGetValueSafeUnboxInt = 0;
        CcmStatusModel ccmModelThirdState = null;
        LiveData<String> ccmModelThirdStateGetLabel = null;
        String ccmModelThirdStateGetLabelGetValue = null;
        LiveData<Integer> ccmModelThirdStateGetLabelVisibility = null;
        int ccmModelThirdStateGetLabelVisibilityGetValueSafeUnboxInt = 0;
        LiveData<Integer> ccmModelThirdStateGetContainerVisibility = null;
        int ccmModelThirdStateGetContainerVisibilityGetValueSafeUnboxInt = 0;
        // 0x1F3E covers the LiveData, model and full-rebind bits; bits 0x1, 0x40 and 0x80 lie
        // outside it, so those bits alone read nothing from the model.
        long mediator = dirtyFlags & 0x1F3EL;
        if (mediator != 0) {
            // 0x1810 is full rebind, new model or the model's container visibility; example: a new
            // value in that LiveData sets 0x10, so this block and the containerLayout update are
            // the only ones that match.
            if ((dirtyFlags & 0x1810L) != 0) {
                ccmModelGetContainerVisibility = (ccmModel1 != null) ? ccmModel1.getContainerVisibility() : null;
                // Re-registering slot 4 moves observation to the current model's LiveData, so a
                // replaced model's LiveData no longer sets bits here.
                updateLiveDataRegistration(4, ccmModelGetContainerVisibility);
                // safeUnbox turns a null LiveData or null value into 0, which is View.VISIBLE, so
                // missing visibility data leaves the view shown.
                ccmModelGetContainerVisibilityGetValueSafeUnboxInt0 = safeUnbox(ccmModelGetContainerVisibility != null ? ccmModelGetContainerVisibility.getValue() : null);
            }
            // 0x1D20 is the union of the three third-state masks nested below, so getThirdState is
            // called once when any of them is dirty.
            if ((dirtyFlags & 0x1D20L) != 0) {
                ccmModelThirdState = (ccmModel1 != null) ? ccmModel1.getThirdState() : null;
                if ((dirtyFlags & 0x1820L) != 0) {
                    ccmModelThirdStateGetLabelVisibility = ccmModelThirdState != null ? ccmModelThirdState.getLabelVisibility() : null;
                    updateLiveDataRegistration(5, ccmModelThirdStateGetLabelVisibility);
                    ccmModelThirdStateGetLabelVisibilityGetValueSafeUnboxInt = safeUnbox(ccmModelThirdStateGetLabelVisibility != null ? ccmModelThirdStateGetLabelVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                    ccmModelThirdStateGetLabel = ccmModelThirdState != null ? ccmModelThirdState.getLabel() : null;
                    updateLiveDataRegistration(8, ccmModelThirdStateGetLabel);
                    // Labels are not unboxed; a null LiveData or null value gives null text.
                    ccmModelThirdStateGetLabelGetValue = ccmModelThirdStateGetLabel != null ? ccmModelThirdStateGetLabel.getValue() : null;
                }
                if ((dirtyFlags & 0x1C00L) != 0) {
                    ccmModelThirdStateGetContainerVisibility = ccmModelThirdState != null ? ccmModelThirdState.getContainerVisibility() : null;
                    updateLiveDataRegistration(10, ccmModelThirdStateGetContainerVisibility);
                    ccmModelThirdStateGetContainerVisibilityGetValueSafeUnboxInt = safeUnbox(ccmModelThirdStateGetContainerVisibility != null ? ccmModelThirdStateGetContainerVisibility.getValue() : null);
                }
            }
            if ((dirtyFlags & 0x1A02L) != 0) {
                // 0x1A02 joins the two first-state masks, 0x1802 for the label and 0x1A00 for its
                // visibility, so the state is fetched once.
                ccmModelFirstState = (ccmModel1 != null) ? ccmModel1.getFirstState() : null;
                if ((dirtyFlags & 0x1802L) != 0) {
                    ccmModelFirstStateGetLabel = ccmModelFirstState != null ? ccmModelFirstState.getLabel() : null;
                    updateLiveDataRegistration(1, ccmModelFirstStateGetLabel);
                    ccmModelFirstStateGetLabelGetValue = ccmModelFirstStateGetLabel != null ? ccmModelFirstStateGetLabel.getValue() : null;
                }
                if ((dirtyFlags & 0x1A00L) != 0) {
                    ccmModelFirstStateGetLabelVisibility = ccmModelFirstState != null ? ccmModelFirstState.getLabelVisibility() : null;
                    updateLiveDataRegistration(9, ccmModelFirstStateGetLabelVisibility);
                    // Slot 9 holds the first state's label visibility; its changes set 0x200,
                    // which only the 0x1A00 mask contains.
                    ccmModelFirstStateGetLabelVisibilityGetValueSafeUnboxInt = safeUnbox(ccmModelFirstStateGetLabelVisibility != null ? ccmModelFirstStateGetLabelVisibility.getValue() : null);
                }
            }
            if ((dirtyFlags & 0x180CL) != 0) {
                // 0x180C is the union of the second-state masks 0x1804 and 0x1808.
                ccmModelSecondState = (ccmModel1 != null) ? ccmModel1.getSecondState() : null;
                if ((dirtyFlags & 0x1804L) != 0) {
                    ccmModelSecondStateGetLabelVisibility = ccmModelSecondState != null ? ccmModelSecondState.getLabelVisibility() : null;
                    updateLiveDataRegistration(2, ccmModelSecondStateGetLabelVisibility);
                    ccmModelSecondStateGetLabelVisibilityGetValueSafeUnboxInt = safeUnbox(ccmModelSecondStateGetLabelVisibility != null ? ccmModelSecondStateGetLabelVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                    ccmModelSecondStateGetLabel = ccmModelSecondState != null ? ccmModelSecondState.getLabel() : null;
                    updateLiveDataRegistration(3, ccmModelSecondStateGetLabel);
                    ccmModelSecondStateGetLabelGetValue = ccmModelSecondStateGetLabel != null ? ccmModelSecondStateGetLabel.getValue() : null;
                }
            }

        }
        // The states are handed to the includes only on a new model or full rebind; on other
        // passes a state may be fetched for its LiveData, but it is not pushed again.
        if ((dirtyFlags & 0x1800L) != 0) {
            firstState.setCcmModel(ccmModelFirstState);
            secondState.setCcmModel(ccmModelSecondState);
            thirdState.setCcmModel(ccmModelThirdState);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(firstLabel, ccmModelFirstStateGetLabelGetValue);
        }
        if ((dirtyFlags & 0x1A00L) != 0) {
            LabelVisibilityAdapter.setVisibility(firstLabel, ccmModelFirstStateGetLabelVisibilityGetValueSafeUnboxInt);
        }
        if ((dirtyFlags & 0x1C00L) != 0) {
            // thirdContainer and thirdLabel both take the third state's container visibility;
            // thirdLabel's adapter call under 0x1820 runs later in this method, so with both bits
            // dirty the adapter call is applied last.
            thirdContainer.setVisibility(ccmModelThirdStateGetContainerVisibilityGetValueSafeUnboxInt);
            thirdLabel.setVisibility(ccmModelThirdStateGetContainerVisibilityGetValueSafeUnboxInt);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(secondLabel, ccmModelSecondStateGetLabelGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            LabelVisibilityAdapter.setVisibility(secondLabel, ccmModelSecondStateGetLabelVisibilityGetValueSafeUnboxInt);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(thirdLabel, ccmModelThirdStateGetLabelGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            LabelVisibilityAdapter.setVisibility(thirdLabel, ccmModelThirdStateGetLabelVisibilityGetValueSafeUnboxInt);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // The whole layout follows the model's own container visibility, which is 0 (visible)
            // when the model or its LiveData is null.
            containerLayout.setVisibility(ccmModelGetContainerVisibilityGetValueSafeUnboxInt0);
        }
        // Includes run after their inputs are set above, so they bind the new state models in the
        // same pass.
        executeBindingsOn(firstState);
        executeBindingsOn(secondState);
        executeBindingsOn(thirdState);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1000 alone already selects every update in
            // executeBindings.
            dirtyFlags = 0x1000L;
        }
        // Included bindings keep their own dirty bits, so they must be invalidated separately.
        firstState.invalidateAll();
        secondState.invalidateAll();
        thirdState.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts, because this binding's executeBindings is what runs
        // them.
        if (firstState.hasPendingBindings()) {
            return true;
        }
        if (secondState.hasPendingBindings()) {
            return true;
        }
        if (thirdState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 5 and 8 to 10 match the updateLiveDataRegistration calls in executeBindings,
        // and each handler sets the bit the flag mapping gives that slot; for example, slot 2 is
        // the second state's label visibility and sets 0x4, which the 0x1804 mask turns into a
        // secondLabel visibility update.
        switch (localFieldId) {
            case 0:
                return onFirstStateChanged((CcmModelBinding3) object, fieldId);
            case 1:
                return onLabelOneChanged((LiveData<String>) object, fieldId);
            case 2:
                return onCountTwoChanged((LiveData<Integer>) object, fieldId);
            case 3:
                return onLabelTwoChanged((LiveData<String>) object, fieldId);
            case 4:
                return onCountOneChanged((LiveData<Integer>) object, fieldId);
            case 5:
                return onCountThreeChanged((LiveData<Integer>) object, fieldId);
            case 6:
                return onSecondStateChanged((CcmModelBinding3) object, fieldId);
            case 7:
                return onThirdStateChanged((CcmModelBinding3) object, fieldId);
            case 8:
                return onLabelThreeChanged((LiveData<String>) object, fieldId);
            case 9:
                return onCountFourChanged((LiveData<Integer>) object, fieldId);
            case 10:
                return onCountFiveChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Like every handler below, only field id 0 counts; other ids return false and request no
     * rebind.
     */
    public final boolean onFirstStateChanged(CcmModelBinding3 ccmModelFirstState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLabelOneChanged(LiveData<String> labelOneLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountTwoChanged(LiveData<Integer> labelThreeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLabelTwoChanged(LiveData<String> labelTwoLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountOneChanged(LiveData<Integer> ccmModelContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is the third state's label visibility; bit 0x20 is picked up by the 0x1820 mask.
     */
    public final boolean onCountThreeChanged(LiveData<Integer> labelThreeContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondStateChanged(CcmModelBinding3 ccmModelSecondState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdStateChanged(CcmModelBinding3 ccmModelThirdState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is the third state's label LiveData; bit 0x100 drives the 0x1900 text update of
     * thirdLabel.
     */
    public final boolean onLabelThreeChanged(LiveData<String> labelThreeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountFourChanged(LiveData<Integer> theResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is the third state's container visibility; bit 0x400 drives both thirdContainer and
     * thirdLabel through the 0x1C00 mask.
     */
    public final boolean onCountFiveChanged(LiveData<Integer> labelTwoContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, since LiveData registrations only observe while a
        // lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        firstState.setLifecycleOwner(lifecycleOwner);
        secondState.setLifecycleOwner(lifecycleOwner);
        thirdState.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): firstState
        flag 1 (0x2L): ccmModel.firstState.label
        flag 2 (0x4L): ccmModel.secondState.labelVisibility
        flag 3 (0x8L): ccmModel.secondState.label
        flag 4 (0x10L): ccmModel.containerVisibility
        flag 5 (0x20L): ccmModel.thirdState.labelVisibility
        flag 6 (0x40L): secondState
        flag 7 (0x80L): thirdState
        flag 8 (0x100L): ccmModel.thirdState.label
        flag 9 (0x200L): ccmModel.firstState.labelVisibility
        flag 10 (0x400L): ccmModel.thirdState.containerVisibility
        flag 11 (0x800L): ccmModel
        flag 12 (0x1000L): null
    flag mapping end*/

    static {
        // Nine entries, matching the view count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view at index 0 holds three copies of the same state layout, bound at indexes 5, 6
        // and 7.
        sIncludes.setIncludes(0, new String[]{"ccm_claim_progress_state", "ccm_claim_progress_state", "ccm_claim_progress_state"}, new int[]{5, 6, 7}, new int[]{R.layout.ccm_claim_progress_state, R.layout.ccm_claim_progress_state, R.layout.ccm_claim_progress_state});
        sViewsWithIds = new SparseIntArray();
        // The divider is found by its view id rather than by a tag and lands at index 8.
        sViewsWithIds.put(R.ViewIds.claim_progress_state_1_devider, 8);
    }
}
