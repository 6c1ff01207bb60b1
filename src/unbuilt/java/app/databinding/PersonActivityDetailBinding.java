/*
 * Shows a person activity's title and description in two text views inside a constraint layout;
 * the text views are fields of the superclass. Setting the activity registers a listener on it.
 * Its property changes arrive through onFieldChange and set dirty flags, and executeBindings
 * re-reads only the properties whose masks match before setting the text. The constructor ends
 * with invalidateAll so the first pass fills both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PersonActivityDetailBinding extends ActivityBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id map, the three slots are filled only from views tagged in the
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 (all bits set) until invalidateAll in the constructor narrows it to the
     * full-refresh bit 0x8.
     */
    public long dirtyFlags = -1;
    public PersonActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));


    }
    public PersonActivityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views at indices 2 and 1 go to the superclass, which sets the descriptionView
        // and titleView fields used below.
        super( bindingComponent, root, 1
                 , (android.widget.TextView) bindings[2]
                 , (android.widget.TextView) bindings[1]
                );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The superclass fields are already assigned by the super call, so their locating tags can
        // be cleared here.
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both 0xb and 0xd, so the next pass sets both title and description.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setActivity((au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.PersonActivity) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setActivity(au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.PersonActivity Activity) {
        // Points listener slot 0 at the new activity, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Activity);
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onActivityChanged((au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.PersonActivity) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole activity. 522 sets the title bit 0x2 and 12 sets the description
     * bit 0x4, per the flag mapping below.
     */
    public final boolean onActivityChanged(au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.PersonActivity Activity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while text is
        // being set is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String activityActivityDescription = null;
        au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.PersonActivity Activity = this.activity;
        java.lang.String activityTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full refresh, activity replaced or description changed. Example: a title
            // change sets 0x2; 0x2 & 0xd is 0, so the description is untouched while 0x2 & 0xb
            // re-sets the title.
            if (((dirtyFlags & 0xdL) != 0)) {

                    // With a null activity both strings stay null, and both text views get null
                    // text.
                    if (Activity != null) {
                        // read Activity.activityDescription
                        activityActivityDescription = Activity.getActivityDescription();
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (Activity != null) {
                        // read Activity.title
                        activityTitle = Activity.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, activityActivityDescription);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, activityTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): activity.title
        flag 2 (0x4L): activity.activityDescription
        flag 3 (0x8L): null
    flag mapping end*/
}
