/*
 * Binds a group model to a header made of a banner title, a group-name subtitle and a question
 * list. setGroup or setVariable stores the group, marks flag 0x1 and asks for a rebind;
 * executeBindings later takes and clears the dirty bits under the lock, reads the group's name and
 * banner, then pushes text, visibility, colour and the list contents into the views. No observable
 * is registered, so only a new setGroup call or invalidateAll refreshes the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import banner.BannerColourAdapter;

public class GroupHeaderBinding extends ReviewGroupBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Index 4 is found by this view id rather than by a binding tag, which is why the divider
        // is the one view whose tag is not cleared below.
        VIEW_ID_MAP.put(au.gov.welsarix.centrelinkexpressplus.R.id.question_divider, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GroupHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills five slots, indices 0 to 4, which the other
        // constructor casts to concrete views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }
    public GroupHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with false, so the caller learns this layout has no
        // such variable.
        if (307 == variableId) {
            setGroup((au.gov.welsarix.elvinor.ccr.views.review.GroupModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable au.gov.welsarix.elvinor.ccr.views.review.GroupModel Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock means bits set by setGroup while the views
            // are being written are kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.ccr.views.review.GroupModel group = mGroup;
        int bannerTextCount = 0;
        int bannerVisibility = 0;
        au.gov.welsarix.elvinor.ccr.model.Banner bannerBanner = null;
        boolean bannerBannerVisible = false;
        java.lang.String bannerBannerColour = null;
        int groupNameVisibility = 0;
        java.lang.String bannerBannerLabel = null;
        java.lang.String groupGroupName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (group != null) {
                // read group.getGroupName()
                groupGroupName = group.getGroupName();
                // read group.getBanner()
                bannerBanner = group.getBanner();
            }
            // The name length, not the banner, decides the subtitle: a null or empty name gives 0,
            // so the subtitle becomes GONE; "Work" gives 4 and VISIBLE.
            bannerTextCount = (groupGroupName != null) ? groupGroupName.length() : 0;


            if ((bannerBanner) != null) {
                // read banner.getVisible()
                bannerBannerVisible = bannerBanner.getVisible();
                // read banner.getColour()
                bannerBannerColour = bannerBanner.getColour();
                // read banner.getLabel()
                bannerBannerLabel = bannerBanner.getLabel();
            }
            // read (banner.getVisible()) ? (View.VISIBLE) : (View.INVISIBLE)
            bannerVisibility = ((bannerBannerVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // the group name is hidden when it is empty
            groupNameVisibility = (bannerTextCount > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bannerBannerLabel);
            this.titleText.setVisibility(bannerVisibility);
            BannerColourAdapter.setColour(this.titleText, bannerBannerColour);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, groupGroupName);
            this.subtitleText.setVisibility(groupNameVisibility);
            // The list is handed the whole group, even when it is null, on each pass that binds
            // the header.
            au.gov.welsarix.elvinor.ccr.Binders.configureQuestions(this.itemList, group);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
