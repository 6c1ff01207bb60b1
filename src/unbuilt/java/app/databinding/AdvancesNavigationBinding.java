/*
 * Binds an advances presentation model to a layout that holds a navigation pager, two card
 * layouts, a content layout and an overlay frame. The constructor looks the views up once from the
 * root view. Setting a model, or a change in any of the model's five LiveData values, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under a
 * lock. It re-reads and re-observes only the values whose bits are set, and pushes them into the
 * views through binding adapters. A new model (0x20) or a full invalidate (0x40) makes every value
 * be re-read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

@SuppressWarnings("unchecked")
public class AdvancesNavigationBinding extends AdvancesPresentationBinding  {

    /**
     * No included layouts, so null is what mapBindings receives for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the view whose id is overlayFragmentHolder into slot 5 of the bindings array; the
     * superclass gets it as a FrameLayout and no value is ever bound to it here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlayFragmentHolder, 5);
    }
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout contentLayout;
    /**
     * Bits 0x1 to 0x10 stand for the five LiveData fields in onFieldChange order, 0x20 for a new
     * model and 0x40 for a full invalidate; every read and write happens inside
     * synchronized(this), and the starting value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public AdvancesNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fills a six-slot array from the root, matching the indices 0 to 5 that the other
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdvancesNavigationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching ids 0 to 4 used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (au.gov.welsarix.elvinor.common.views.navigation.NavigationPager) bindings[3]
            , (au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.pager.setTag(null);
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough because 0x40 is included in every mask
                // that executeBindings tests, so every value is re-read anyway.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (307 == variableId) {
            setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancesPresentationModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresentationModel(au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancesPresentationModel presentationModel) {
        // The field is stored before the flag is set so a rebind triggered by the flag reads the
        // new model; the same id 307 is then announced to property observers.
        this.presentationModel = presentationModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings; an unknown
        // slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFullScreen((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNavigationVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeOverlayChangeSet((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>>) object, fieldId);
            case 3 :
                return onChangeNavigationXml((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeChangeSet((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingFullScreen(androidx.lifecycle.LiveData<java.lang.Integer> LoadingFullScreen, int fieldId) {
        // Only fieldId 0 marks the value dirty; returning true tells the caller a rebind is
        // needed, false leaves the binding alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNavigationVisibility(androidx.lifecycle.LiveData<java.lang.Integer> NavigationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOverlayChangeSet(androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> OverlayChangeSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNavigationXml(androidx.lifecycle.LiveData<java.lang.Integer> NavigationXml, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChangeSet(androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> ChangeSet, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while binding runs
            // sets a fresh bit and leads to another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelLoadingFullScreen = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelNavigationVisibility = null;
        androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> presentationModelOverlayChangeSet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelNavigationXml = null;
        androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> presentationModelChangeSet = null;
        int presentationModelLoadingFullScreenGetValue = 0;
        au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel.AdvancesPresentationModel presentationModel = this.presentationModel;
        int presentationModelNavigationVisibilityGetValue = 0;
        java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet> presentationModelOverlayChangeSetGetValue = null;
        int presentationModelNavigationXmlGetValue = 0;
        java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet> presentationModelChangeSetGetValue = null;
        au.gov.welsarix.elvinor.common.views.navigation.NavigationPager.OnNavigationItemClickListener presentationModelNavClickListener = null;

        // 0x7f covers all seven bits; with none set, no model value is read and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // navClickListener is a plain field, not LiveData, so only a new model or a full
            // invalidate (0x60) makes it be read again.
            if((dirtyFlags & 0x60L) != 0) {
                if(presentationModel != null) {
                    // read presentationModel.navClickListener
                    presentationModelNavClickListener = presentationModel.navClickListener;
                }
            }


            // Example: when only liveLoadingFullScreen changes, dirtyFlags is 0x1; 0x1 & 0x61 is
            // nonzero so it is re-read, while 0x1 & 0x62 and the other masks are zero, so no other
            // value or view is touched.
            if((dirtyFlags & 0x61L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.liveLoadingFullScreen
                    presentationModelLoadingFullScreen = presentationModel.liveLoadingFullScreen;
                }
                // Runs even when the model is null, so the slot then holds null in place of the
                // old model's LiveData and that LiveData stops driving this binding.
                updateLiveDataRegistration(0, presentationModelLoadingFullScreen);


                if (presentationModelLoadingFullScreen != null) {
                    // read presentationModel.liveLoadingFullScreen.getValue()
                    presentationModelLoadingFullScreenGetValue = ViewDataBinding.safeUnbox(presentationModelLoadingFullScreen.getValue());
                }
            }
            if((dirtyFlags & 0x62L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.liveNavigationVisibility
                    presentationModelNavigationVisibility = presentationModel.liveNavigationVisibility;
                }
                updateLiveDataRegistration(1, presentationModelNavigationVisibility);


                if (presentationModelNavigationVisibility != null) {
                    // read presentationModel.liveNavigationVisibility.getValue()
                    presentationModelNavigationVisibilityGetValue = ViewDataBinding.safeUnbox(presentationModelNavigationVisibility.getValue());
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.liveOverlayChangeSet
                    presentationModelOverlayChangeSet = presentationModel.liveOverlayChangeSet;
                }
                updateLiveDataRegistration(2, presentationModelOverlayChangeSet);


                if (presentationModelOverlayChangeSet != null) {
                    // read presentationModel.liveOverlayChangeSet.getValue()
                    presentationModelOverlayChangeSetGetValue = presentationModelOverlayChangeSet.getValue();
                }
            }
            if((dirtyFlags & 0x68L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.liveNavigationXml
                    presentationModelNavigationXml = presentationModel.liveNavigationXml;
                }
                updateLiveDataRegistration(3, presentationModelNavigationXml);


                if (presentationModelNavigationXml != null) {
                    // read presentationModel.liveNavigationXml.getValue()
                    presentationModelNavigationXmlGetValue = ViewDataBinding.safeUnbox(presentationModelNavigationXml.getValue());
                }
            }
            if((dirtyFlags & 0x70L) != 0) {
                if (presentationModel != null) {
                    // read presentationModel.liveChangeSet
                    presentationModelChangeSet = presentationModel.liveChangeSet;
                }
                updateLiveDataRegistration(4, presentationModelChangeSet);


                if (presentationModelChangeSet != null) {
                    // read presentationModel.liveChangeSet.getValue()
                    presentationModelChangeSetGetValue = presentationModelChangeSet.getValue();
                }
            }
        }
        // The Integer is used as a visibility value as is; with no model or a null value it is 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x61L) != 0) {

            this.contentLayout.setVisibility(presentationModelLoadingFullScreenGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The pager's navigation resource, its click listener and its visibility are each set
            // only when their own bit or the model or invalidate bit is set.
            au.gov.welsarix.elvinor.expressplus.libs.binders.NavigationBindingAdapter.setNavigationXml(this.pager, presentationModelNavigationXmlGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.NavigationBindingAdapter.setNavigationClickListener(this.pager, presentationModelNavClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.NavigationBindingAdapter.setNavigationVisibility(this.pager, presentationModelNavigationVisibilityGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The left card shows the overlay change set and the right card the main change set; a
            // missing model or value is passed on as null.
            au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders.setChangeSet(this.leftCard, presentationModelOverlayChangeSetGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders.setChangeSet(this.rightCard, presentationModelChangeSetGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presentationModel.liveLoadingFullScreen
        flag 1 (0x2L): presentationModel.liveNavigationVisibility
        flag 2 (0x4L): presentationModel.liveOverlayChangeSet
        flag 3 (0x8L): presentationModel.liveNavigationXml
        flag 4 (0x10L): presentationModel.liveChangeSet
        flag 5 (0x20L): presentationModel
        flag 6 (0x40L): null
    flag mapping end*/
}
