/*
 * Binds a screen of three card layouts, a navigation pager and a content layout to a presentation
 * model that exposes six LiveData values and one click listener. setPresentationModel stores the
 * model, sets bit 0x40 and requests a rebind. executeBindings then reads each LiveData that the
 * dirty bits call for, registers it in its local slot (0 to 5) and writes its value to the
 * matching view. Later emissions come back through onFieldChange, which sends each slot to a
 * handler that sets only that slot's bit, so the next pass rewrites only the matching view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class INMBinding5 extends INMBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views listed here are found by id rather than by a binding tag; the overlay holder lands at
     * index 6 of the bindings array.
     */
    public static final android.util.SparseIntArray sparseIntArray;
    static {
        sparseIntArray = new android.util.SparseIntArray();
        sparseIntArray.put(R.id.overlayFragmentHolder, 6);
    }
    public final android.widget.RelativeLayout rootLayout;

    public final android.widget.LinearLayout contentLayout;

    /**
     * -1 sets every bit, so the first pass writes all views; the bit layout is in the flag mapping
     * comment.
     */
    public long dirtyFlags = -1L;

    public INMBinding5(androidx.databinding.DataBindingComponent component, android.view.View root) {
        // Seven slots: root at 0, cards at 1, 2 and 4, pager at 3, content layout at 5 and overlay
        // holder at 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includedLayouts, sparseIntArray));

    }

    /**
     * Handles slot 5, the right card changes. A value change (fieldId 0) sets 0x20 and returns
     * true; any other fieldId returns false.
     */
    public final boolean onFifthListChanged(androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> data, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Handles slot 2, the left card changes, with bit 0x4.
     */
    public final boolean onThirdListChanged(androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> data, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Handles slot 0, content visibility, with bit 0x1.
     */
    public final boolean onFirstCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> data, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Handles slot 1, page count, with bit 0x2.
     */
    public final boolean onSecondCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> data, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Handles slot 4, selected position, with bit 0x10.
     */
    public final boolean onFourthCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> data, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Handles slot 3, center card changes, with bit 0x8.
     */
    public final boolean onFourthListChanged(androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> data, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }

    public void setPresentationModel(au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        synchronized(this) {
            // 0x40 is part of every inner mask below (0xc0 through 0xe0), so a new model rereads
            // all six values and the listener.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so emissions during the view writes are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel presentationModel = this.presentationModel;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelContentVisibility = null;
        java.lang.Integer presentationModelContentVisibilityGetValue = null;
        int contentVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelPageCount = null;
        java.lang.Integer presentationModelPageCountGetValue = null;
        int pageCount = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> presentationModelSelectedPosition = null;
        java.lang.Integer presentationModelSelectedPositionGetValue = null;
        int selectedPosition = 0;
        au.gov.welsarix.elvinor.common.views.navigation.NavigationPager.OnNavigationItemClickListener presentationModelNavigationItemClickListener = null;
        androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> presentationModelLeftCardChanges = null;
        java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet> presentationModelLeftCardChangesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> presentationModelCenterCardChanges = null;
        java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet> presentationModelCenterCardChangesGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>> presentationModelRightCardChanges = null;
        java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet> presentationModelRightCardChangesGetValue = null;

        // 0xff covers all eight bits, and each inner block tests 0xc0 (model and invalidate) plus
        // its own slot bit. For example, a page count emission leaves flags at 0x2, so only the
        // 0xc2 block runs and only setPageCount is called.
        if ((dirtyFlags & 0xffL) != 0) {

            // The click listener comes from a plain getter, not LiveData, so it has no slot and is
            // reread only on a model change or invalidate.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (presentationModel != null) {
                        // read presentationModel.getNavigationItemClickListener()
                        presentationModelNavigationItemClickListener = presentationModel.getNavigationItemClickListener();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getContentVisibility()
                        presentationModelContentVisibility = presentationModel.getContentVisibility();
                    }
                    // Registers slot 0 even when the LiveData is null, so the slot always tracks
                    // the current model's value.
                    updateLiveDataRegistration(0, presentationModelContentVisibility);


                    if (presentationModelContentVisibility != null) {
                        // read presentationModel.getContentVisibility().getValue()
                        presentationModelContentVisibilityGetValue = presentationModelContentVisibility.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing
                    // model or unset value leaves the content visible.
                    contentVisibility = ViewDataBinding.safeUnbox(presentationModelContentVisibilityGetValue);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getPageCount()
                        presentationModelPageCount = presentationModel.getPageCount();
                    }
                    updateLiveDataRegistration(1, presentationModelPageCount);


                    if (presentationModelPageCount != null) {
                        // read presentationModel.getPageCount().getValue()
                        presentationModelPageCountGetValue = presentationModelPageCount.getValue();
                    }


                    // A null page count also unboxes to 0.
                    pageCount = ViewDataBinding.safeUnbox(presentationModelPageCountGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getLeftCardChanges()
                        presentationModelLeftCardChanges = presentationModel.getLeftCardChanges();
                    }
                    updateLiveDataRegistration(2, presentationModelLeftCardChanges);


                    // The list is passed on as is; a null value reaches bindChangeSets as null.
                    if (presentationModelLeftCardChanges != null) {
                        // read presentationModel.getLeftCardChanges().getValue()
                        presentationModelLeftCardChangesGetValue = presentationModelLeftCardChanges.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getCenterCardChanges()
                        presentationModelCenterCardChanges = presentationModel.getCenterCardChanges();
                    }
                    updateLiveDataRegistration(3, presentationModelCenterCardChanges);


                    if (presentationModelCenterCardChanges != null) {
                        // read presentationModel.getCenterCardChanges().getValue()
                        presentationModelCenterCardChangesGetValue = presentationModelCenterCardChanges.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getSelectedPosition()
                        presentationModelSelectedPosition = presentationModel.getSelectedPosition();
                    }
                    updateLiveDataRegistration(4, presentationModelSelectedPosition);


                    if (presentationModelSelectedPosition != null) {
                        // read presentationModel.getSelectedPosition().getValue()
                        presentationModelSelectedPositionGetValue = presentationModelSelectedPosition.getValue();
                    }


                    // A null selected position becomes 0.
                    selectedPosition = ViewDataBinding.safeUnbox(presentationModelSelectedPositionGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (presentationModel != null) {
                        // read presentationModel.getRightCardChanges()
                        presentationModelRightCardChanges = presentationModel.getRightCardChanges();
                    }
                    updateLiveDataRegistration(5, presentationModelRightCardChanges);


                    if (presentationModelRightCardChanges != null) {
                        // read presentationModel.getRightCardChanges().getValue()
                        presentationModelRightCardChangesGetValue = presentationModelRightCardChanges.getValue();
                    }
            }
        }
        // View writes use the same masks as the reads, so each view is touched only when its value
        // was just read.
        if ((dirtyFlags & 0xc4L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders.bindChangeSets(this.leftCard, presentationModelLeftCardChangesGetValue);
        }
        // contentVisibility is assigned only in the 0xc1 block, and this guard matches it.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.NavigationBindingAdapter.setSelectedPosition(this.pager, selectedPosition);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.NavigationBindingAdapter.setOnNavigationItemClickListener(this.pager, presentationModelNavigationItemClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.NavigationBindingAdapter.setPageCount(this.pager, pageCount);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders.bindChangeSets(this.centerCard, presentationModelCenterCardChangesGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            au.gov.welsarix.elvinor.expressplus.libs.binders.ChangeSetBinders.bindChangeSets(this.rightCard, presentationModelRightCardChangesGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): presentationModel.getContentVisibility()
        flag 1 (0x2L): presentationModel.getPageCount()
        flag 2 (0x4L): presentationModel.getLeftCardChanges()
        flag 3 (0x8L): presentationModel.getCenterCardChanges()
        flag 4 (0x10L): presentationModel.getSelectedPosition()
        flag 5 (0x20L): presentationModel.getRightCardChanges()
        flag 6 (0x40L): presentationModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x80; since every mask includes it, the next pass
                // rereads everything.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sends a slot to the handler that sets that slot's bit: 0 to 0x1, 1 to 0x2, 2
        // to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20.
        switch (localFieldId) {
            case 0 :
                return onFirstCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onSecondCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onThirdListChanged((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>>) object, fieldId);
            case 3 :
                return onFourthListChanged((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>>) object, fieldId);
            case 4 :
                return onFourthCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onFifthListChanged((androidx.lifecycle.LiveData<java.util.List<au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; other ids return false.
        if (307 == variableId) {
                setPresentationModel((au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public INMBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Six local fields, one for each LiveData slot; the cards, pager and overlay holder are
        // handed to the base constructor by bindings index.
        super(bindingComponent, root, 6
            , (au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable) bindings[4]
            , (au.gov.welsarix.elvinor.common.views.navigation.NavigationPager) bindings[3]
            , (au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.CardLayoutBindable) bindings[1]
            );
        // Clears binding tags on the tagged views; the overlay holder, found by id, is left as is.
        this.leftCard.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.pager.setTag(null);
        this.centerCard.setTag(null);
        this.rightCard.setTag(null);
        setRootTag(root);
        // Sets 0x80 and requests the first rebind, which reads and writes every value.
        invalidateAll();
    }

}
