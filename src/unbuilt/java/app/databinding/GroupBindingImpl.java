package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import banner.BannerColourAdapter;
import app.model3.RecyclerViewBindings;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.Banner;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.GroupModel;

/**
 * Shows a group name, an optional banner title and the group's question items from one model.
 */
public class GroupBindingImpl extends GroupBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The divider has no bound expression and is reached only by id, at index 4.
        viewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.question_divider, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    public GroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. The model is never registered, so changes inside it appear only
        // after setModel is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((GroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(GroupModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        GroupModel model = mModel;
        java.lang.String modelBannerColour = null;
        java.lang.String modelGroupName = null;
        java.lang.String modelBannerLabel = null;
        boolean modelBannerVisible = false;
        Banner modelBanner = null;
        int modelGroupNameLength = 0;
        boolean modelIsNotEmpty = false;
        int modelBannerVisibleViewVISIBLEViewINVISIBLE = 0;
        int modelIsNotEmptyViewVISIBLEViewGONE = 0;

        // 0x3 = model | all. Every view below depends on the model reference alone, so all are set
        // together.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.groupName
                    modelGroupName = model.getGroupName();
                    // read model.banner
                    modelBanner = model.getBanner();
                }


                // A null name stays at length 0, which hides the subtitle below.
                if (modelGroupName != null) {
                    // read model.groupName.length()
                    modelGroupNameLength = modelGroupName.length();
                }


                // A null banner leaves visible false, so the title turns INVISIBLE with null text
                // and colour.
                if (modelBanner != null) {
                    // read model.banner.visible
                    modelBannerVisible = modelBanner.getVisible();
                    // read model.banner.colour
                    modelBannerColour = modelBanner.getColour();
                    // read model.banner.label
                    modelBannerLabel = modelBanner.getLabel();
                }
            // A hidden banner title is INVISIBLE, so it keeps its layout space, unlike the
            // subtitle.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelBannerVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.groupName.length() > 0
                modelIsNotEmpty = modelGroupNameLength > 0;
                // read model.banner.visible ? View.VISIBLE : View.INVISIBLE
                modelBannerVisibleViewVISIBLEViewINVISIBLE = ((modelBannerVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // A name of 3 characters gives length 3 > 0 and a VISIBLE subtitle. A null or
            // zero-length name gives GONE, and its space collapses.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.groupName.length() > 0 ? View.VISIBLE : View.GONE
                modelIsNotEmptyViewVISIBLEViewGONE = ((modelIsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelBannerLabel);
            this.titleView.setVisibility(modelBannerVisibleViewVISIBLEViewINVISIBLE);
            BannerColourAdapter.setColour(this.titleView, modelBannerColour);
            TextViewBindingAdapter.setText(this.subtitleView, modelGroupName);
            this.subtitleView.setVisibility(modelIsNotEmptyViewVISIBLEViewGONE);
            RecyclerViewBindings.bindQuestionItems(this.itemList, model);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): model.banner.visible is false
        flag 3 (0x8L): model.banner.visible is true
        flag 4 (0x10L): model.groupName is empty
        flag 5 (0x20L): model.groupName is not empty
    flag mapping end*/
}
