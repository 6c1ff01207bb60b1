/*
 * Binds an income types list screen: a RecyclerView plus an included action bar binding. Two
 * variables feed it. IncomeTypesModel is an observable watched in local slot 0, and the presenter
 * is handed to both the list and the action bar. Model property changes mark bits that refresh
 * only the list's data. The included action bar is invalidated, checked for pending work, given
 * the lifecycle owner and executed along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.inc.incometypes.IncomeTypesContract;
import au.gov.welsarix.elvinor.expressplus.services.inc.incometypes.IncomeTypesModel;

import adapters.IncomeTypesBindingAdapters;

import java.util.List;

public class IncomeTypesBindingImpl extends IncomeTypesBinding {

    /**
     * Three slots: the root layout, the RecyclerView, and the included action bar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    public static final SparseIntArray sViewsWithIds;

    static {
        // The included action bar layout is placed in slot 2 inside root slot 0 and bound as its
        // own child.
        sIncludes.setIncludes(0, new String[]{"inc_include_incometypes_view_actionbar"}, new int[]{2}, new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.inc_include_incometypes_view_actionbar});
        sViewsWithIds = null;
    }

    /**
     * Bit layout: 1 = model replaced or changed as a whole, 2 = presenter replaced, 4 = model
     * property 250 changed, 8 = full invalidation.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final RecyclerView incomeTypesList;
    public final IncomeTypesActionBarBinding actionBar;

    public IncomeTypesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public IncomeTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);

        actionBar = (IncomeTypesActionBarBinding) bindings[2];
        // Becomes a child binding, so it runs in this binding's rebind cycle.
        setContainedBinding(this.actionBar);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        incomeTypesList = (RecyclerView) bindings[1];
        incomeTypesList.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The action bar is invalidated too, so that a full refresh covers it.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the action bar counts as pending work here.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 307 sets the model and 379 sets the presenter; any other id returns false.
        if (307 == variableId) {
            setIncomeTypesModel((IncomeTypesModel) variable);
        } else if (379 == variableId) {
            setPresenter((IncomeTypesContract.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIncomeTypesModel(IncomeTypesModel incomeTypesModel) {
        // Moves the property-change listener in slot 0 onto the new model, so that its
        // notifications reach onChangeIncomeTypesModel.
        updateRegistration(0, incomeTypesModel);
        this.incomeTypesModel = incomeTypesModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(IncomeTypesContract.Presenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 2 is only in mask 10, so a new presenter is pushed out again without touching
            // the list data.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncomeTypesModel((IncomeTypesModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncomeTypesModel(IncomeTypesModel IncomeTypesModel, int fieldId) {
        // Field id 0 marks a change to the whole object and sets bit 1; property 250 sets bit 4.
        // Both are in mask 13, so either one reloads the income types list.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        List incomeTypesModelIncomeTypes = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        IncomeTypesModel incomeTypesModel = this.incomeTypesModel;
        IncomeTypesContract.Presenter presenter = this.presenter;

        // Mask 13 is 8 | 4 | 1. For example, a presenter-only change gives dirtyFlags 2, and 2 &
        // 13 is 0, so getIncomeTypes is not called.
        if ((dirtyFlags & 13) != 0) {


            if (incomeTypesModel != null) {
                incomeTypesModelIncomeTypes = incomeTypesModel.getIncomeTypes();
            }
        }
        // Mask 10 is 8 | 2: the presenter is applied on full binds and when it is replaced.
        if ((dirtyFlags & 10) != 0) {
            this.actionBar.setPresenter(presenter);
            IncomeTypesBindingAdapters.bindPresenter(this.incomeTypesList, presenter);
        }
        if ((dirtyFlags & 13) != 0) {
            IncomeTypesBindingAdapters.setIncomeTypes(this.incomeTypesList, incomeTypesModelIncomeTypes);
        }
        // Runs the action bar's pending bindings after its presenter has been set above.
        executeBindingsOn(actionBar);
    }
}
