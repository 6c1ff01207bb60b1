/*
 * Binds a layout with a title text and an action view to an INMPresentationModel, and hands the
 * same model to two included layouts. Each LiveData the model exposes is watched under a local
 * field id. A change to one of them, or a new model, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads only the flagged
 * LiveData, writes the values to the views and finally runs the included bindings. Clicks on the
 * action view are routed back to the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;

import au.gov.welsarix.elvinor.expressplus.libs.binders.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class InmBinding3 extends BaseInmBinding implements ClickListener.ClickHandler {

    /**
     * Five binding slots; setIncludes puts the two included layouts at slots 3 and 4 under the
     * root at slot 0, so mapBindings returns their bindings there.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 title text, 0x2 action visibility, 0x4 title visibility, 0x8 title color, 0x10
     * presentation model, 0x20 full invalidation. Starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    public final INMBinding3 inmCardHistoriesBor;
    public final RelativeLayout rootLayout;
    public final PresentationBinding inmTransferFunds;
    public final View actionView;
    public final TextView titleText;
    /**
     * Created once with source id 1, and attached to the action view only on a full invalidation
     * pass.
     */
    public final View.OnClickListener clickListener;

    static {
        sIncludes.setIncludes(0, new String[]{"inm_card_histories_bor", "inm_transfer_funds"}, new int[]{3, 4},
                new int[]{R.layout.inm_card_histories_bor, R.layout.inm_transfer_funds});
        sViewsWithIds = null;
    }

    public InmBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public InmBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields, matching the ids 0 to 3 that
        // onFieldChange dispatches.
        super(bindingComponent, root, 4);
        this.inmCardHistoriesBor = (INMBinding3) bindings[3];
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.inmCardHistoriesBor);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.inmTransferFunds = (PresentationBinding) bindings[4];
        this.setContainedBinding(this.inmTransferFunds);
        this.actionView = (View) bindings[1];
        this.actionView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings writes every value and
        // attaches the click listener.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings.
        // Returning true tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTextData((LiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeVisibilityData((LiveData) object, fieldId);
            }
            case 2: {
                return this.onChangeTitleVisibilityData((LiveData) object, fieldId);
            }
            case 3: {
                return this.onChangeButtonVisibilityData((LiveData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onChangeVisibilityData(LiveData<Integer> visibilityData, int fieldId) {
        // Only field id 0, the LiveData value itself, counts as a change. Any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTextData(LiveData<String> textData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 3, which executeBindings registers on the title text color, so its
     * bit 0x8 reruns only the color branch.
     */
    public final boolean onChangeButtonVisibilityData(LiveData<Integer> buttonVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitleVisibilityData(LiveData<Integer> titleVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public void setPresentationModel(INMPresentationModel presentationModel) {
        // Bit 0x10 lies in every mask in executeBindings, so a new model re-reads and re-registers
        // all four LiveData and is passed to both included bindings. The click listener is not
        // reattached, because that needs 0x20.
        this.presentationModel = presentationModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        // Uses the same id that setVariable accepts for the model.
        this.notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or either included binding has pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.inmCardHistoriesBor.hasPendingBindings()) {
            return true;
        }
        if (this.inmTransferFunds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any earlier bits, since 0x20 alone passes every
            // mask check.
            this.mDirtyFlags = 32L;
        }
        // The included bindings are invalidated too, so they fully rebind when executeBindingsOn
        // runs them at the end of executeBindings.
        this.inmCardHistoriesBor.invalidateAll();
        this.inmTransferFunds.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes that arrive during binding set
        // fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        INMPresentationModel presentationModel = this.presentationModel;
        String titleTextValue;
        int titleVisibility;
        int actionVisibility;
        Integer titleTextColor;
        // 0x3f matches any bit. With no bits set, every value keeps its default and no view is
        // touched below.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // For example, a new title string sets 0x1, and 0x1 & 0x31 is nonzero. The title
            // LiveData is then re-registered under id 0 and read, while the other three masks fail
            // and those views are left alone.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<String> titleTextData;
                if (presentationModel != null) {
                    titleTextData = presentationModel.getTitleText();
                } else {
                    titleTextData = null;
                }
                // Registering null, when there is no model, drops the watch on a previous model's
                // LiveData in this slot.
                this.updateLiveDataRegistration(0, titleTextData);
                if (titleTextData != null) {
                    titleTextValue = titleTextData.getValue();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<Integer> actionVisibilityData;
                if (presentationModel != null) {
                    actionVisibilityData = presentationModel.getActionVisibility();
                } else {
                    actionVisibilityData = null;
                }
                this.updateLiveDataRegistration(1, actionVisibilityData);
                // safeUnbox turns a null value into 0, which is View.VISIBLE, so a missing model
                // or value leaves the view shown.
                actionVisibility = ViewDataBinding.safeUnbox(actionVisibilityData != null ? actionVisibilityData.getValue() : null);
            } else {
                actionVisibility = 0;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<Integer> titleVisibilityData;
                if (presentationModel != null) {
                    titleVisibilityData = presentationModel.getTitleVisibility();
                } else {
                    titleVisibilityData = null;
                }
                this.updateLiveDataRegistration(2, titleVisibilityData);
                titleVisibility = ViewDataBinding.safeUnbox(titleVisibilityData != null ? titleVisibilityData.getValue() : null);
            } else {
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData<Integer> titleTextColorData;
                if (presentationModel != null) {
                    titleTextColorData = presentationModel.getTitleTextColor();
                } else {
                    titleTextColorData = null;
                }
                this.updateLiveDataRegistration(3, titleTextColorData);
                if (titleTextColorData != null) {
                    titleTextColor = titleTextColorData.getValue();
                } else {
                    titleTextColor = null;
                }
            } else {
                titleTextColor = null;
            }
        } else {
            titleVisibility = 0;
            titleTextColor = null;
            actionVisibility = 0;
            titleTextValue = null;
        }
        // The included layouts need the model only when it changed (0x10) or on full invalidation
        // (0x20).
        if ((dirtyFlags & 0x30L) != 0L) {
            this.inmCardHistoriesBor.setPresentationModel(presentationModel);
            this.inmTransferFunds.setPresentationModel(presentationModel);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            this.actionView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.actionView.setVisibility(actionVisibility);
        }
        // Each view write uses the same mask as its read above, so a value is written only when it
        // was freshly read.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            BindingAdapters.setTextColor(this.titleText, titleTextColor);
        }
        // Runs the included bindings after this one, so they bind with the model set just above.
        ViewDataBinding.executeBindingsOn(this.inmCardHistoriesBor);
        ViewDataBinding.executeBindingsOn(this.inmTransferFunds);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included bindings observe their LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.inmCardHistoriesBor.setLifecycleOwner(lifecycleOwner);
        this.inmTransferFunds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 307 is handled. Any other id returns false and leaves the binding unchanged.
        if (307 == variableId) {
            this.setPresentationModel((INMPresentationModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        INMPresentationModel presentationModel = this.presentationModel;
        if (presentationModel != null) {
            presentationModel.onActionClicked();
        }
    }
}
