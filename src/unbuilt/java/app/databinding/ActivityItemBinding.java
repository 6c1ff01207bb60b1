/*
 * Binds an activity model's title and description to two text views and tracks what changed as
 * bits in dirtyFlags. Setting the model, or a property change reported by it, sets a flag and
 * schedules a rebind. executeBindings later snapshots and clears the flags, then re-reads only the
 * properties whose masks match. invalidateAll forces every property to refresh, and the
 * constructor calls it so the first pass fills both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityItemBinding extends MainStateBinding  {

    /**
     * With no include table and no id map, mapBindings fills its three slots only from views
     * tagged in the layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView descriptionView;

    /**
     * Starts at -1 (all bits set), so the binding reports pending work until invalidateAll narrows
     * it to the full-refresh bit 0x8.
     */
    public long dirtyFlags = -1;
    public ActivityItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns a three-element array of the tagged views,
        // which the second constructor unpacks.
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));


    }
    public ActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 1
                );

        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate each view leaves the views untagged
        // once they are captured.
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);

        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit and lies in both masks 0xb and 0xd, so the next pass
            // re-reads and re-sets both title and description.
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
            setModel((activityitem.ActivityModel) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setModel(activityitem.ActivityModel Model) {
        // Points listener slot 0 at the new model, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        // state is an inherited field and is the value executeBindings reads.
        this.state = Model;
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
                return onModelChanged((activityitem.ActivityModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole model as changed. 99 and 196 set the title bit 0x2 and the
     * description bit 0x4, as listed in the flag mapping below.
     */
    public final boolean onModelChanged(activityitem.ActivityModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being set marks bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        activityitem.ActivityModel state = this.state;
        java.lang.String modelDescription = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full refresh, model replaced or description changed. Example: a
            // description-only change sets 0x4; 0x4 & 0xb is 0, so the title is neither re-read
            // nor re-set.
            if (((dirtyFlags & 0xdL) != 0)) {

                    // With a null model both strings stay null, and the text views are given null
                    // text.
                    if (state != null) {
                        // read model.description
                        modelDescription = state.getDescription();
                    }
            }
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (state != null) {
                        // read model.title
                        modelTitle = state.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, modelDescription);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.description
        flag 3 (0x8L): null
    flag mapping end*/
}
