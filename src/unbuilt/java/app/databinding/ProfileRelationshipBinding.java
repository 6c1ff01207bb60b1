/*
 * Concrete binding that shows a ProfileRelationshipViewObservable in a ConstraintLayout of seven
 * text views and a divider. The model supplies seven LiveData values: four strings set as text and
 * three integers used as visibility. setViewObservable stores the model and marks it dirty.
 * executeBindings then fetches each LiveData whose group is dirty, registers it under its own
 * local field id, and updates only the views tied to that group. Value changes come back through
 * onFieldChange and the matching handler, and mDirtyFlags, guarded by synchronized(this), carries
 * the state between setter, handlers and binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.centrelinkexpressplus.R;

public class ProfileRelationshipBinding extends ProfileRelationshipBindingBase  {

    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding tag, so mapBindings finds it by id and puts it in slot 8; no
        // value is ever bound to it.
        sViewsWithIds.put(R.id.v_divider1, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ProfileRelationshipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root ConstraintLayout at 0, seven tagged text views at 1 to 7, and the
        // divider at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ProfileRelationshipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, one per LiveData registered in
        // executeBindings under ids 0 to 6.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Each bound view has its binding tag cleared after lookup; the divider, found by id, is
        // left as is.
        this.labelText.setTag(null);
        this.badgeCount.setTag(null);
        this.countText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.vText.setTag(null);
        this.vText2.setTag(null);
        setRootTag(root);
        // Ends with a full invalidation so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x100 is part of every group mask in executeBindings,
                // so the next pass reads all seven values and sets every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a LiveData change that has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 307, the id setViewObservable notifies; for any other id it returns
        // false.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.relationship.ProfileRelationshipViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.relationship.ProfileRelationshipViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            // Flag 7 (0x80) is in every group mask, so replacing the model re-fetches all seven
            // LiveData objects and moves each registration to the new ones.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(307);
        // requestRebind schedules executeBindings rather than running it inline, so several
        // changes can share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the first argument of each updateLiveDataRegistration call: 0
        // header, 1 count, 2 subtitle, 3 label, 4 badgeCount, 5 visibilityCount, 6 footerText.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLabelChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onBadgeCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onVisibilityCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onFooterTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only the one bit for its LiveData, so the next pass redoes just the groups
     * whose mask holds that bit.
     */
    public final boolean onHeaderChanged(androidx.lifecycle.LiveData<java.lang.String> headerLiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for the whole observed value. Only then is the bit set and true
            // returned; other ids return false and request no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> countLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(androidx.lifecycle.LiveData<java.lang.String> subtitleLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLabelChanged(androidx.lifecycle.LiveData<java.lang.String> labelLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onBadgeCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> badgeCountLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onVisibilityCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> visibilityCountLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onFooterTextChanged(androidx.lifecycle.LiveData<java.lang.String> footerTextLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A LiveData change during the pass sets
            // new bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every group in this pass works from the same
        // instance.
        au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.relationship.ProfileRelationshipViewObservable viewObservable = this.viewObservable;
        java.lang.Integer countLiveDataValue = null;
        int badgeCountLiveDataValueInt = 0;
        java.lang.String subtitleLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> footerTextLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> labelLiveData = null;
        java.lang.String labelLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> badgeCountLiveData = null;
        java.lang.Integer badgeCountLiveDataValue = null;
        java.lang.String headerTextLiveDataValue = null;
        java.lang.Integer visibilityCountLiveDataValue = null;
        java.lang.String footerTextLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.String> subtitleLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> visibilityCountLiveData = null;
        int visibilityCountLiveDataValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> headerTextLiveData = null;
        int countLiveDataValueInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> countLiveData = null;

        // 0x1ff covers flags 0 to 8, so this block runs whenever any bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each group mask is its own bit plus 0x80 (model) and 0x100 (invalidateAll), e.g.
            // 0x181 = 0x1 | 0x80 | 0x100 for the header.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.headerText
                        headerTextLiveData = viewObservable.getHeaderText();
                    }
                    // Replaces any earlier field-0 registration; with a null model, null is
                    // registered and the value stays null. LiveData changes reach onFieldChange
                    // only while a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, headerTextLiveData);


                if (headerTextLiveData != null) {
                    // read viewObservable.headerText.getValue()
                    headerTextLiveDataValue = headerTextLiveData.getValue();
                }
            }
            // A null model, null LiveData or null value unboxes to 0 through safeUnbox, and 0 is
            // View.VISIBLE, so the count views then show.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.count
                        countLiveData = viewObservable.getCount();
                    }
                    updateLiveDataRegistration(1, countLiveData);


                if (countLiveData != null) {
                    // read viewObservable.count.getValue()
                    countLiveDataValue = countLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewObservable.count.getValue())
                countLiveDataValueInt = ViewDataBinding.safeUnbox(countLiveDataValue);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.subtitle
                        subtitleLiveData = viewObservable.getSubtitle();
                    }
                    updateLiveDataRegistration(2, subtitleLiveData);


                if (subtitleLiveData != null) {
                    // read viewObservable.subtitle.getValue()
                    subtitleLiveDataGetValue = subtitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.label
                        labelLiveData = viewObservable.getLabel();
                    }
                    updateLiveDataRegistration(3, labelLiveData);


                if (labelLiveData != null) {
                    // read viewObservable.label.getValue()
                    labelLiveDataGetValue = labelLiveData.getValue();
                }
            }
            // badgeCount feeds visibility, not text: its unboxed value goes to both labelText and
            // badgeCount.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.badgeCount
                        badgeCountLiveData = viewObservable.getBadgeCount();
                    }
                    updateLiveDataRegistration(4, badgeCountLiveData);


                if (badgeCountLiveData != null) {
                    // read viewObservable.badgeCount.getValue()
                    badgeCountLiveDataValue = badgeCountLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewObservable.badgeCount.getValue())
                badgeCountLiveDataValueInt = ViewDataBinding.safeUnbox(badgeCountLiveDataValue);
            }
            // visibilityCount decides the visibility of titleText and vText.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.visibilityCount
                        visibilityCountLiveData = viewObservable.getVisibilityCount();
                    }
                    updateLiveDataRegistration(5, visibilityCountLiveData);


                if (visibilityCountLiveData != null) {
                    // read viewObservable.visibilityCount.getValue()
                    visibilityCountLiveDataValue = visibilityCountLiveData.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewObservable.visibilityCount.getValue())
                visibilityCountLiveDataValueInt = ViewDataBinding.safeUnbox(visibilityCountLiveDataValue);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.footerText
                        footerTextLiveData = viewObservable.getFooterText();
                    }
                    updateLiveDataRegistration(6, footerTextLiveData);


                if (footerTextLiveData != null) {
                    // read viewObservable.footerText.getValue()
                    footerTextLiveDataValue = footerTextLiveData.getValue();
                }
            }
        }
        // Only views whose group bit is set are touched. A label change sets 0x8, which matches
        // 0x188 and no other mask here, so only labelText's text is set.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelLiveDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The Integer goes straight to setVisibility, so the LiveData has to hold View.VISIBLE
            // (0), INVISIBLE (4) or GONE (8). labelText's visibility follows badgeCount while its
            // text follows label.
            this.labelText.setVisibility(badgeCountLiveDataValueInt);
            this.badgeCount.setVisibility(badgeCountLiveDataValueInt);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // vText2 and countText share the count visibility; vText2's text comes from footerText
            // further down.
            this.vText2.setVisibility(countLiveDataValueInt);
            this.countText.setVisibility(countLiveDataValueInt);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // titleText's visibility comes from visibilityCount and its text from the header, so
            // each can change without the other.
            this.titleText.setVisibility(visibilityCountLiveDataValueInt);
            this.vText.setVisibility(visibilityCountLiveDataValueInt);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, headerTextLiveDataValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.vText2, footerTextLiveDataValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.headerText
        flag 1 (0x2L): viewObservable.count
        flag 2 (0x4L): viewObservable.subtitle
        flag 3 (0x8L): viewObservable.label
        flag 4 (0x10L): viewObservable.badgeCount
        flag 5 (0x20L): viewObservable.visibilityCount
        flag 6 (0x40L): viewObservable.footerText
        flag 7 (0x80L): viewObservable
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
