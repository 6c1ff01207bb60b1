/*
 * Feeds an ActivityModel's income list and an edit-income presenter into a RecyclerView through
 * two binding adapters. The model is observed at local field 0, and its income list, read during
 * executeBindings, is observed at local field 1. As a result, both a replaced model and a changed
 * list set dirty bits that call bindIncomeItems again. The presenter is stored without observation
 * and only reaches bindIncomeClickListener when it is set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fie.edit.ActivityModel;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent;

public class CombinedIncomeBinding3 extends EditIncomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // No view needs an id lookup; both slots of the two-slot array are matched from layout
        // tags.
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    public final RecyclerView incomeRecyclerView;
    @NonNull
    public final LinearLayout rootLayout;

    public CombinedIncomeBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }
    public CombinedIncomeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local field ids are used: 0 for the model and 1 for its income list.
        super(bindingComponent, root, 2
            );
        this.incomeRecyclerView = (RecyclerView) bindings[1];
        this.incomeRecyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings tests (0xb and 0xc), so this forces
                // both the list and the click listener to be bound.
                mDirtyFlags = 0x8L;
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
        // Variable id 307 carries the model and 379 the presenter; any other id returns false.
        if (307 == variableId) {
            setModel((ActivityModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ActivityModel Model) {
        // Only the model is registered here; the list inside it is registered in executeBindings,
        // once it has been read.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract.Presenter Presenter) {
        // The presenter is not registered as an observable, so changes inside it never trigger a
        // rebind; only calling this setter again does.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ActivityModel) object, fieldId);
            case 1 :
                return onChangeModelIncomeList((androidx.databinding.ObservableArrayList<au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(ActivityModel Model, int fieldId) {
        // Only field id 0, a whole-object change, is acted on; a change to a single property of
        // the model returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelIncomeList(androidx.databinding.ObservableArrayList<au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent> ModelIncomeList, int fieldId) {
        // List change notifications arrive with field id 0, so any add, remove or replace marks
        // bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityModel model = mModel;
        au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract.Presenter presenter = mPresenter;
        ObservableArrayList<CombinedIncomeComponent> modelIncomeList = null;

        // 0xb is model, list and invalidate-all. Example: adding an item sets 0x2. Since 0x2 & 0xb
        // is nonzero, the list is reread and bindIncomeItems runs, while 0x2 & 0xc is zero, so the
        // click listener is left alone.
        if ((dirtyFlags & 0xbL) != 0) {



                    if (model != null) {
                        // read model.getIncomeList()
                        modelIncomeList = model.getIncomeList();
                    }
                    // Registering on each pass follows whichever list the model now holds; with a
                    // null model the list is null and local field 1 is unregistered.
                    updateRegistration(1, modelIncomeList);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives null when no model is set.
            au.gov.welsarix.elvinor.expressplus.services.fie.BindingAdapters.bindIncomeItems(this.incomeRecyclerView, modelIncomeList);
        }
        // 0xc is presenter and invalidate-all; a null presenter is passed through as is.
        if ((dirtyFlags & 0xcL) != 0) {

            au.gov.welsarix.elvinor.expressplus.services.fie.BindingAdapters.bindIncomeClickListener(this.incomeRecyclerView, presenter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.getIncomeList()
        flag 2 (0x4L): presenter
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
