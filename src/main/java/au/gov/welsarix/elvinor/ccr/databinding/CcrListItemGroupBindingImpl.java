/*
 * Implements the group binding. On each rebind it reads the group name and banner from the
 * GroupModel, sets text, visibility and background colour on the mapped views, and hands the
 * question RecyclerView and model to Binders.configureQuestions. The model is not observed, so
 * views refresh only after setModel or invalidateAll, and onFieldChange reacts to nothing.
 * mDirtyFlags uses 0x1 for model replacement and 0x2 for full invalidation, and every update in
 * executeBindings is gated on either bit.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.R;

public class CcrListItemGroupBindingImpl extends CcrListItemGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no bound value, so it is located by id into slot 4 of the
        // five-slot view array.
        sViewsWithIds.put(R.id.question_divider, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public CcrListItemGroupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CcrListItemGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. Slots map as 0 root, 1 group label, 2 contact status, 3
        // question list, 4 divider.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Tags of the bound views are cleared once mapping is done.
        this.contactStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewGroupLabel.setTag(null);
        this.reviewQuestions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 gate in executeBindings accepts.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.ccr.views.review.GroupModel) variable);
        }
        else {
            // Ids other than model return false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.ccr.views.review.GroupModel Model) {
        // No listener is registered on the model, so later changes inside it show only after
        // another setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.ccr.views.review.GroupModel Model = mModel;
        java.lang.String modelsGroupName = null;
        boolean modelsGroupNameLengthIntInt0 = false;
        int modelsGroupNameLengthInt_invisibleAndroidIntGONE0 = 0;
        au.gov.welsarix.elvinor.ccr.model.Banner modelBanner = null;
        java.lang.String modelBannerColour = null;
        java.lang.String modelBannerLabel = null;
        int modelBannerVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean modelBannerVisible = false;
        int modelsGroupNameLengthInt = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves name and banner null: the label gets null text and GONE, and
                // the status gets null text, null colour and INVISIBLE.
                if (Model != null) {
                    // read model.groupName
                    modelsGroupName = Model.getGroupName();
                    // read model.banner
                    modelBanner = Model.getBanner();
                }


                // read model.groupName.length()
                modelsGroupNameLengthInt = ((modelsGroupName) != null) ? (modelsGroupName).length() : 0;
                // A null banner leaves visible false, so the status view is treated as hidden.
                if(modelBanner != null) {
                    // read model.banner.visible
                    modelBannerVisible = modelBanner.getVisible();
                    // read model.banner.colour
                    modelBannerColour = modelBanner.getColour();
                    // read model.banner.label
                    modelBannerLabel = modelBanner.getLabel();
                }
            // A visible banner maps to VISIBLE, anything else to INVISIBLE, so a hidden status
            // still keeps its space in the layout.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelBannerVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read model.groupName.length() > 0
            modelsGroupNameLengthIntInt0 = (modelsGroupNameLengthInt) > (0);


            // read model.banner.visible ? View.VISIBLE : View.INVISIBLE
            modelBannerVisibleViewVISIBLEViewINVISIBLE = ((modelBannerVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // A name like "Household" has length 9, so the label is VISIBLE; a null or empty name
            // gives length 0 and GONE, which removes its space.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelsGroupNameLengthIntInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read (model.groupName.length() > 0) ? View.VISIBLE : View.GONE
            modelsGroupNameLengthInt_invisibleAndroidIntGONE0 = ((modelsGroupNameLengthIntInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All six view updates share one gate, so any model replacement or invalidation rewrites
        // every view, including values that did not change.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactStatus, modelBannerLabel);
            this.contactStatus.setVisibility(modelBannerVisibleViewVISIBLEViewINVISIBLE);
            au.gov.welsarix.elvinor.ccr.utils.ColorUtils.setBackgroundHexColor(this.contactStatus, modelBannerColour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewGroupLabel, modelsGroupName);
            this.reviewGroupLabel.setVisibility(modelsGroupNameLengthInt_invisibleAndroidIntGONE0);
            // Receives the model itself, which may be null.
            au.gov.welsarix.elvinor.ccr.Binders.configureQuestions(this.reviewQuestions, Model);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
