/*
 * Binds a summary layout to a SummaryViewModel. setModel or setVariable stores the model and
 * registers it for change callbacks, onFieldChange turns those callbacks into bits in the shared
 * dirtyFlags field, and executeBindings later copies the model's activity types list into the
 * first text view. dirtyFlags is guarded by synchronizing on the binding: setters and callbacks
 * add bits, and executeBindings takes and clears them in one step. Any of the three bits (0x1
 * model set or changed, 0x2 model field 14 changed, 0x4 full invalidation) makes the text be
 * re-read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.activitytest.viewmodels.SummaryViewModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ActivityTypesSummaryBinding extends SummaryBinding9  {

    public static final IncludedLayouts includes = null;
    /**
     * Maps the two paragraph view ids to binding slots 2 and 3, so mapBindings places those views
     * where the constructor reads them.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_paragraph_1, 2);
        viewIds.put(R.id.tv_paragraph_2, 3);
    }
    // views
    public final ConstraintLayout root;

    public ActivityTypesSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: slot 0 is the root layout, and slots 1 to 3 are the
        // text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public ActivityTypesSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.firstTextView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirtyFlags with 0x4, so the first pass runs and sets the
        // text, which stays null until a model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(SummaryViewModel Model) {
        // Registering in slot 0 routes the model's property callbacks to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SummaryViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(SummaryViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set while this pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelActivityTypesList = null;
        SummaryViewModel Viewmodel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                    if (Viewmodel != null) {
                        modelActivityTypesList = Viewmodel.getActivityTypesList();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, modelActivityTypesList);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
