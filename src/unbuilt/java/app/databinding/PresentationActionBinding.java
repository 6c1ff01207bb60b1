/*
 * Drives an action bar from a DLSPresentationModel. levelOne picks which of the level-one button
 * and the icon button is visible, and the done button's enabled state and text colour follow
 * typeSelectedStatus and selectionColour. The model is observed as local field 0, and
 * onChangeModel turns each reported property id into dirty bits. executeBindings tests those bits
 * with masks, so a change recomputes only the views that depend on it. Tapping done calls the
 * model's onDoneClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsIconButton;
import au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PresentationActionBinding extends PresentationActionBindingBase implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray sparseIds;

    public final View.OnClickListener mCallback;

    /**
     * Bits: 0x1 model replaced or changed as a whole; 0x2, 0x4 and 0x8 set by property ids in
     * onChangeModel; 0x40 full refresh. Masks: 0x43 visibility, 0x45 done enabled, 0x49 done
     * colour, 0x40 alone the listener.
     */
    public long mDirtyFlags;

    static {
        includedLayouts = null;
        sparseIds = new SparseIntArray();
        // The title view is reached only through this id map, in slot 4, so it can still be handed
        // to the base class.
        sparseIds.put(R.id.action_bar_title, 4);
    }
    public PresentationActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIds));
    }
    public PresentationActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, the model alone.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (DhsIconButton) bindings[2]
            , (Button) bindings[1]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.iconButton.setTag(null);
        this.levelOneButton.setTag(null);
        this.doneButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback = new ClickListener(this, 1);
        // Runs after mCallback exists, because the first pass attaches it to the done button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested in executeBindings, so one pass sets the
                // visibility, the enabled state, the colour and the listener.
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
            setModel((au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DLSPresentationModel Model) {
        // Moves observation to the new model, so its property notices reach onChangeModel as local
        // field 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(DLSPresentationModel Model, int fieldId) {
        // Field id 0 means the whole model changed. It sets 0x1, which is part of every data mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0xeL;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 444) {
            synchronized(this) {
                    mDirtyFlags |= 0xcL;
            }
            return true;
        }
        else if (fieldId == 445) {
            synchronized(this) {
                    mDirtyFlags |= 0xcL;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelTypeSelectedStatus = false;
        int modelLevelOneVISIBLEModelLevelTwoGONE = 0;
        DLSPresentationModel model = mModel;
        boolean modelLevelOne = false;
        int modelLevelOneGONEModelLevelTwoVISIBLE = 0;
        int modelSelectionColour = 0;

        // 0x7f joins every data bit with the full-refresh bit, so the model is read only when
        // something is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {

                if ((dirtyFlags & 0x45L) != 0) {
                        if (model != null) {
                            // read model.typeSelectedStatus
                            modelTypeSelectedStatus = model.getTypeSelectedStatus();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (model != null) {
                            // read model.selectedLevelTwoTypePosition
                            model.getSelectedLevelTwoTypePosition();
                        }
                }
                // Example: levelOne true gives levelOneButton VISIBLE and iconButton GONE, and
                // false swaps them, so exactly one of the two is shown. A null model leaves
                // levelOne false, so the icon button shows.
                if ((dirtyFlags & 0x43L) != 0) {
                        if (model != null) {
                            // read model.levelOne
                            modelLevelOne = model.getLevelOne();
                        }
                    if((dirtyFlags & 0x43L) != 0) {
                        if(modelLevelOne) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read model.levelOne ? VISIBLE : GONE
                    modelLevelOneVISIBLEModelLevelTwoGONE = ((modelLevelOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.levelOne ? GONE : VISIBLE
                    modelLevelOneGONEModelLevelTwoVISIBLE = ((modelLevelOne) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (model != null) {
                            // read model.selectionColour
                            modelSelectionColour = model.getSelectionColour();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (model != null) {
                            // read model.selectedLevelOneTypePosition
                            model.getSelectedLevelOneTypePosition();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {

            this.iconButton.setVisibility(modelLevelOneGONEModelLevelTwoVISIBLE);
            this.levelOneButton.setVisibility(modelLevelOneVISIBLEModelLevelTwoGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // With a null model the status stays false and the done button is disabled.
            this.doneButton.setEnabled(modelTypeSelectedStatus);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // With a null model the colour stays 0, which as an ARGB int is fully transparent.
            this.doneButton.setTextColor(modelSelectionColour);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full refresh. mCallback routes the tap to onClick with callback
            // id 1.
            this.doneButton.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        // model
        DLSPresentationModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            // With no model set the tap is dropped.
            model.onDoneClicked();
        }
    }

}
