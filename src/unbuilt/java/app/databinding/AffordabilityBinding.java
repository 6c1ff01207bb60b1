/*
 * Binds an affordability presentation model to a card layout. A Boolean LiveData sets the card's
 * enabled state, a LiveData holding a ChangeSet list is handed to the card through
 * ChangeSetBinders, and a tap on the card calls onSelectAffordability on the model.
 * setPresentationModel marks the model dirty and requests a rebind. executeBindings then fetches
 * both LiveData, registers them in observer slots 0 and 1 and applies their current values. Later
 * changes to either LiveData set only their own dirty bit through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AffordabilityPresentationModel;

import java.util.List;

public class AffordabilityBinding extends AffordabilityBinding9 implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout container;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener;
    // State
    public long dirtyFlags = -1L;

    public AffordabilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AffordabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observer slots. bindings[1] is the card, stored by the superclass as cardLayout, and
        // bindings[0] is the outer container.
        super(bindingComponent, root, 2, (CardLayoutBindable) bindings[1]
            );
        this.cardLayout.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bits: 0x1 enabled LiveData changed, 0x2 change sets changed, 0x4 new model, 0x8 full
        // invalidation. -1 holds every bit until invalidateAll runs in the constructor.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPresentationModel(@Nullable AffordabilityPresentationModel affordabilityModel) {
        // The model's LiveData are not registered here. That happens in the next executeBindings,
        // because 0x4 is part of both fetch masks.
        this.affordabilityModel = affordabilityModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((AffordabilityPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledDataChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                // Slot 1 is only registered with the change-sets LiveData in executeBindings, so
                // the object passed for it has that type.
                return onChangeSetsChanged((LiveData<List<ChangeSet>>) object, fieldId);
        }
        return false;
    }

    public final boolean onEnabledDataChanged(LiveData<Boolean> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSetsChanged(LiveData<List<ChangeSet>> ObservableData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabledDataGetValue = null;
        AffordabilityPresentationModel affordabilityModel = this.affordabilityModel;
        List<ChangeSet> changeSetsDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1. For example, a change-sets update alone (0x2) skips this branch
            // and leaves the enabled state as it was.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> enabledData = null;
                if (affordabilityModel != null) {
                    enabledData = affordabilityModel.getAnswerEnabled();
                }
                this.updateLiveDataRegistration(0, enabledData);

                // With no model, no LiveData or no value, the Boolean stays null and is passed as
                // null to bindEnabled.
                if (enabledData != null) {
                    enabledDataGetValue = enabledData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<List<ChangeSet>> changeSetsData = null;
                if (affordabilityModel != null) {
                    changeSetsData = affordabilityModel.getChangeSets();
                }
                this.updateLiveDataRegistration(1, changeSetsData);

                if (changeSetsData != null) {
                    changeSetsDataGetValue = changeSetsData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached once per full invalidation. The click handler reads the model when tapped,
            // so setting a new model needs no new listener.
            this.cardLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ChangeSetBinders.bindEnabled(this.cardLayout, enabledDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ChangeSetBinders.bindChangeSets(this.cardLayout, changeSetsDataGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AffordabilityPresentationModel affordabilityModel = this.affordabilityModel;
        boolean affordabilityModelJavaLangObjectNull = false;

        // Taps while no model is set are ignored.
        affordabilityModelJavaLangObjectNull = (affordabilityModel) != (null);
        if (affordabilityModelJavaLangObjectNull) {
            affordabilityModel.onSelectAffordability();
        }
    }
}
