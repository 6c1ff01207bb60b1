/*
 * Binds an NDISPresentationModel to two buttons and a loading container, and routes each button's
 * click back to the model. The model supplies five LiveData values: secondary label, primary
 * color, loading, primary label and secondary color. Each is observed under its own local id 0 to
 * 4, with dirty bits 0x1 to 0x10, while 0x20 marks a new model and 0x40 a full rebind.
 * executeBindings re-registers and reads only the LiveData whose masks are hit, then pushes
 * colors, labels and the loading state to the views. Two ClickListener instances with source ids 1
 * and 2 let handleClick tell the buttons apart.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.libs.binders.VisibilityBinder;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.WigglingLinearLayout;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.NDISPresentationModel;

public class NdisPaymentBindingImpl extends NdisBinding implements ClickListener.ClickHandler {

    /**
     * Starts with every bit set, so a pending bind is reported until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout rootLayout;
    public final WigglingLinearLayout wigglingLayout;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener primaryClickListener;
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds = null;

    public NdisPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are gathered: the root layout, the wiggling layout, then the primary and
        // secondary buttons in slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public NdisPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed-source slots, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 5);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wigglingLayout = (WigglingLinearLayout) bindings[1];
        this.wigglingLayout.setTag(null);
        this.primaryButton = (Button) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[3];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // These source ids are the cases in handleClick: 1 for the primary button, 2 for the
        // secondary.
        this.secondaryClickListener = new ClickListener(this, 2);
        this.primaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set, and it is part of every mask, so the next pass
            // re-registers, rereads and rewrites everything and attaches the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((NDISPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresentationModel(NDISPresentationModel PresentationModel) {
        this.presentationModel = PresentationModel;
        synchronized(this) {
            // Sets only the model bit 0x20, which appears in all five LiveData masks, so the next
            // pass moves every observer to the new model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id must match the first argument given to updateLiveDataRegistration in
        // executeBindings; if one side changes without the other, updates set the wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondaryLabel((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangePrimaryColor((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePrimaryLabel((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeSecondaryColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSecondaryLabel(LiveData<Integer> LiveDataSecondaryLabel, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrimaryColor(LiveData<Integer> LiveDataPrimaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(LiveData<Boolean> LiveDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePrimaryLabel(LiveData<Integer> LiveDataPrimaryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryColor(LiveData<Integer> LiveDataSecondaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under the lock means changes made during the bind
            // start a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> LiveDataSecondaryLabel = null;
        Integer LiveDataPrimaryColorGetValue = null;
        NDISPresentationModel PresentationModel = presentationModel;
        // Primitive results stay 0 when the model, the LiveData or its value is missing, since
        // safeUnbox also turns a null Integer into 0.
        int LiveDataPrimaryColorGetValueSafeUnbox = 0;
        LiveData<Integer> LiveDataPrimaryColor = null;
        LiveData<Boolean> LiveDataLoading = null;
        Integer LiveDataPrimaryLabelGetValue = null;
        LiveData<Integer> LiveDataSecondaryColor = null;
        Integer LiveDataSecondaryColorGetValue = null;
        Integer LiveDataSecondaryLabelGetValue = null;
        LiveData<Integer> LiveDataPrimaryLabel = null;
        Boolean LiveDataLoadingGetValue = null;
        int LiveDataSecondaryColorGetValueSafeUnbox = 0;

        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is full rebind 0x40 | model 0x20 | secondary label 0x1; the masks 0x62, 0x64,
            // 0x68 and 0x70 follow the same pattern for the other four sources.
            if ((dirtyFlags & 0x61L) != 0) {
                if (PresentationModel != null) {
                    // read presentationModel.getSecondaryLabel()
                    LiveDataSecondaryLabel = PresentationModel.getSecondaryLabel();
                }
                // Runs even with null, which drops the observer on the previous model's LiveData.
                updateLiveDataRegistration(0, LiveDataSecondaryLabel);

                if (LiveDataSecondaryLabel != null) {
                    // read presentationModel.getSecondaryLabel().getValue()
                    LiveDataSecondaryLabelGetValue = LiveDataSecondaryLabel.getValue();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                if (PresentationModel != null) {
                    // read presentationModel.getPrimaryColor()
                    LiveDataPrimaryColor = PresentationModel.getPrimaryColor();
                }
                updateLiveDataRegistration(1, LiveDataPrimaryColor);

                if (LiveDataPrimaryColor != null) {
                    // read presentationModel.getPrimaryColor().getValue()
                    LiveDataPrimaryColorGetValue = LiveDataPrimaryColor.getValue();
                }

                // read safeUnbox(presentationModel.getPrimaryColor().getValue())
                LiveDataPrimaryColorGetValueSafeUnbox = ViewDataBinding.safeUnbox(LiveDataPrimaryColorGetValue);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                if (PresentationModel != null) {
                    // read presentationModel.getLoading()
                    LiveDataLoading = PresentationModel.getLoading();
                }
                updateLiveDataRegistration(2, LiveDataLoading);

                if (LiveDataLoading != null) {
                    // read presentationModel.getLoading().getValue()
                    LiveDataLoadingGetValue = LiveDataLoading.getValue();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                if (PresentationModel != null) {
                    // read presentationModel.getPrimaryLabel()
                    LiveDataPrimaryLabel = PresentationModel.getPrimaryLabel();
                }
                updateLiveDataRegistration(3, LiveDataPrimaryLabel);

                if (LiveDataPrimaryLabel != null) {
                    // read presentationModel.getPrimaryLabel().getValue()
                    LiveDataPrimaryLabelGetValue = LiveDataPrimaryLabel.getValue();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                if (PresentationModel != null) {
                    // read presentationModel.getSecondaryColor()
                    LiveDataSecondaryColor = PresentationModel.getSecondaryColor();
                }
                updateLiveDataRegistration(4, LiveDataSecondaryColor);

                if (LiveDataSecondaryColor != null) {
                    // read presentationModel.getSecondaryColor().getValue()
                    LiveDataSecondaryColorGetValue = LiveDataSecondaryColor.getValue();
                }

                // read safeUnbox(presentationModel.getSecondaryColor().getValue())
                LiveDataSecondaryColorGetValueSafeUnbox = ViewDataBinding.safeUnbox(LiveDataSecondaryColorGetValue);
            }
        }

        if ((dirtyFlags & 0x64L) != 0) {
            // Passes the raw Boolean, which is null when there is no model or no value yet.
            VisibilityBinder.bind(this.wigglingLayout, LiveDataLoadingGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on a full rebind; the listeners stay valid across model changes because
            // handleClick reads the current model at tap time.
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.primaryButton.setTextColor(LiveDataPrimaryColorGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Labels reach BindingAdapters.setText as Integer values, null when missing.
            BindingAdapters.setText(this.primaryButton,LiveDataPrimaryLabelGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.secondaryButton.setTextColor(LiveDataSecondaryColorGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setText(this.secondaryButton,LiveDataSecondaryLabelGetValue);
        }
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        Boolean ReferenceComparison = null;
        // Reads the model at click time; with no model, a tap is ignored.
        NDISPresentationModel PresentationModel = presentationModel;
        // Source ids other than 1 and 2 fall through the switch with no effect.
        switch(sourceId) {
            case 2: {
                ReferenceComparison = (PresentationModel != null);
                if (ReferenceComparison) {
                    PresentationModel.onSecondaryClicked();
                }
                break;
            }
            case 1: {
                ReferenceComparison = (PresentationModel != null);
                if (ReferenceComparison) {
                    PresentationModel.onPrimaryClicked();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): presentationModel.getSecondaryLabel()
        flag 1 (0x2L): presentationModel.getPrimaryColor()
        flag 2 (0x4L): presentationModel.getLoading()
        flag 3 (0x8L): presentationModel.getPrimaryLabel()
        flag 4 (0x10L): presentationModel.getSecondaryColor()
        flag 5 (0x20L): presentationModel
        flag 6 (0x40L): null
    flag mapping end*/
}
