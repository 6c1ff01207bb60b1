/*
 * Puts the employer name of an EmployerModel into the summary row's TextView. setModel registers a
 * listener on the model in slot 0, marks bit 0x1 and schedules a rebind, and invalidateAll marks
 * bit 0x2. executeBindings takes and clears both bits under the lock and sets the name whenever
 * either one was set. Among the model's own notifications, only a whole-object change marks the
 * row dirty, so a change reported for a single property does not refresh the name.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;

public class ErdiListItemEmployerSummaryBindingImpl extends ErdiListItemEmployerSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // summary_description carries no bound expression, so it is reached by its id at slot 2.
        // Slots 0 and 1 are the root and the name view.
        sViewsWithIds.put(R.id.summary_description, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so all bits are pending until the constructor's invalidateAll sets 0x2. Bit 0x1
     * stands for a new or wholly changed model.
     */
    private long mDirtyFlags = -1L;

    public ErdiListItemEmployerSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 3 views in all: the root ConstraintLayout, the name TextView and the
        // description LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ErdiListItemEmployerSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the lookup tags on the root and name views once they have been mapped.
        this.rootLayout.setTag(null);
        this.tvEmployerName.setTag(null);
        setRootTag(root);
        // No model exists yet, so this first pass sets the name text to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable exists in this layout, so any other id returns false.
        if (BR.model == variableId) {
            setModel((EmployerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable EmployerModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((EmployerModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(EmployerModel Model, int fieldId) {
        // Any other property id returns false without marking a bit, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String employerName = null;
        // A null model leaves employerName null, which clears the name text.
        EmployerModel model = mModel;

        // 0x3 covers both the model bit and the full-refresh bit, so either one causes the name to
        // be read again.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.employerName
                    employerName = model.getEmployerName();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployerName, employerName);
        }
    }
}
