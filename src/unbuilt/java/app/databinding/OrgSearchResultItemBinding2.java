/*
 * Shows four text values from an OrgSearchResultItemPresentationModel in four TextViews, each
 * taken from a LiveData<String> that the model returns. setPresentationModel stores the model and
 * sets 0x10. executeBindings then reads each LiveData, registers it in its own local slot and
 * writes its current value to the matching view. A later value in one LiveData reaches
 * onFieldChange for that slot and sets one bit, which marks only that view for the next pass. All
 * bits live in mDirtyFlags, guarded by this object's lock and cleared at the start of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.OrgSearchResultItemPresentationModel;

public class OrgSearchResultItemBinding2 extends OrgSearchResultItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final TextView quaternaryText;
    /**
     * Holds bits 0x1 to 0x8 for the four LiveData slots, 0x10 for a new model and 0x20 for
     * invalidateAll; it starts fully set until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    static{
        // No included layouts and no id lookups: mapBindings places the root at index 0 and the
        // four TextViews at indexes 1 to 4.
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public OrgSearchResultItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    public OrgSearchResultItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local slot count, one slot for each LiveData registered in executeBindings.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag((Object)null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag((Object)null);
        this.tertiaryText = (TextView) bindings[3];
        this.tertiaryText.setTag((Object)null);
        this.quaternaryText = (TextView) bindings[4];
        this.quaternaryText.setTag((Object)null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is included in every mask in executeBindings (0x31, 0x32, 0x34, 0x38), so the next pass
     * re-reads and re-registers all four LiveData.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 307, cast to OrgSearchResultItemPresentationModel; any other id
     * returns false, and a value of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setPresentationModel((OrgSearchResultItemPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeTertiaryText((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeQuaternaryText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeSecondaryText((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the three handlers after it, this one treats only field id 0 as a change, sets its
     * slot's bit and returns true; any other id returns false.
     */
    public final boolean onChangePrimaryText(LiveData<String> PresentationModelPrimaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTertiaryText(LiveData<String> PresentationModelTertiaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQuaternaryText(LiveData<String> PresentationModelQuaternaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryText(LiveData<String> PresentationModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The model itself is not registered; 0x10 is in every mask, so replacing it makes the next
     * pass fetch, re-register and display all four LiveData from the new model.
     */
    public void setPresentationModel(@Nullable OrgSearchResultItemPresentationModel PresentationModel) {
        this.orgSearchResultItem = PresentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, or a LiveData that holds no value yet, each text stays null and is
        // written as null to its view.
        java.lang.String PresentationModelPrimaryTextGet = null;
        java.lang.String PresentationModelTertiaryTextGet = null;
        java.lang.String PresentationModelQuaternaryTextGet = null;
        OrgSearchResultItemPresentationModel PresentationModel = this.orgSearchResultItem;
        androidx.lifecycle.LiveData<java.lang.String> PresentationModelQuaternaryText = null;
        java.lang.String PresentationModelSecondaryTextGet = null;
        androidx.lifecycle.LiveData<java.lang.String> PresentationModelSecondaryText = null;
        androidx.lifecycle.LiveData<java.lang.String> PresentationModelTertiaryText = null;
        androidx.lifecycle.LiveData<java.lang.String> PresentationModelPrimaryText = null;

        // Example: a new value in the primary LiveData sets 0x1, and 0x1 & 0x31 is non-zero, so
        // only the primary LiveData is read again and only primaryText is rewritten.
        if ((dirtyFlags & 0x31L) != 0) {



                if (PresentationModel != null) {
                    // read presentationModel.getPrimaryText()
                    PresentationModelPrimaryText = PresentationModel.getPrimaryText();
                }
                // Registering after each fresh read moves slot 0's observer to whatever LiveData
                // the current model returns, or to nothing when the model is null; observing a
                // LiveData this way depends on a lifecycle owner being set on the binding.
                updateLiveDataRegistration(0, PresentationModelPrimaryText);


                if (PresentationModelPrimaryText != null) {
                    // read presentationModel.getPrimaryText().getValue()
                    PresentationModelPrimaryTextGet = PresentationModelPrimaryText.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (PresentationModel != null) {
                    // read presentationModel.getTertiaryText()
                    PresentationModelTertiaryText = PresentationModel.getTertiaryText();
                }
                updateLiveDataRegistration(1, PresentationModelTertiaryText);


                if (PresentationModelTertiaryText != null) {
                    // read presentationModel.getTertiaryText().getValue()
                    PresentationModelTertiaryTextGet = PresentationModelTertiaryText.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (PresentationModel != null) {
                    // read presentationModel.getQuaternaryText()
                    PresentationModelQuaternaryText = PresentationModel.getQuaternaryText();
                }
                updateLiveDataRegistration(2, PresentationModelQuaternaryText);


                if (PresentationModelQuaternaryText != null) {
                    // read presentationModel.getQuaternaryText().getValue()
                    PresentationModelQuaternaryTextGet = PresentationModelQuaternaryText.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (PresentationModel != null) {
                    // read presentationModel.getSecondaryText()
                    PresentationModelSecondaryText = PresentationModel.getSecondaryText();
                }
                updateLiveDataRegistration(3, PresentationModelSecondaryText);


                if (PresentationModelSecondaryText != null) {
                    // read presentationModel.getSecondaryText().getValue()
                    PresentationModelSecondaryTextGet = PresentationModelSecondaryText.getValue();
                }
        }
        // Views are written only when their mask matched, so unchanged texts are left as they are.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, PresentationModelPrimaryTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, PresentationModelSecondaryTextGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tertiaryText, PresentationModelTertiaryTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.quaternaryText, PresentationModelQuaternaryTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presentationModel.getPrimaryText()
        flag 1 (0x2L): presentationModel.getTertiaryText()
        flag 2 (0x4L): presentationModel.getQuaternaryText()
        flag 3 (0x8L): presentationModel.getSecondaryText()
        flag 4 (0x10L): presentationModel
        flag 5 (0x20L): null
    flag mapping end*/
}
