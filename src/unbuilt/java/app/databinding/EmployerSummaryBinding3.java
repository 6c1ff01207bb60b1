/*
 * Binds an employer summary model and a presenter to a title and a list. The model is observed as
 * slot 0, and onChangeModel turns its notifications into separate bits for a whole-model change,
 * the name and the dirty state; setPresenter only marks its own bit. executeBindings then sets the
 * title from the name, tells the list adapter whether the model is dirty, and rebinds the list
 * source from model and presenter, each only when its bits say so.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.binding.BindingAdapters;

public class EmployerSummaryBinding3 extends EmployerSummaryBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    public EmployerSummaryBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the container, the title and the list, at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }
    public EmployerSummaryBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.list = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (307 == variableId) {
            setModel((au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryModel Model) {
        // Registration comes first so notifications from the previous model stop and those from
        // the new one reach onChangeModel; the model is kept in mSummaryModel.
        updateRegistration(0, Model);
        this.mSummaryModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * The presenter is not observed; replacing it marks 0x2, which only the list source mask 0x13
     * checks.
     */
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryModel Model, int fieldId) {
        // Id 0 is a whole-model notification and marks 0x1, which every mask below includes; 311
        // marks only the name bit and 143 only the dirty-state bit, as the flag mapping lists.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryModel model = mSummaryModel;
        java.lang.String sourceAdapterName = null;
        boolean isDirty = false;
        au.gov.welsarix.elvinor.expressplus.services.res.employersummary.EmployerSummaryContract.Presenter presenter = mPresenter;


        // 0x1f is every bit, so this outer test only skips the reads when nothing at all is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {
                    if (model != null) {
                        // read model.name
                        sourceAdapterName = model.getName();
                    }
                }
                // With a null model isDirty stays false, so the adapter is told the model is not
                // dirty.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.isDirty()
                        isDirty = model.isDirty();
                    }
                }
        }
        // Example: a name notification sets 0x4; 0x15 matches it while 0x19 and 0x13 do not, so
        // only the title text is rewritten and the list is left alone.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, sourceAdapterName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on a dirty-state notification, a new model or invalidateAll, with the value
            // just read.
            BindingAdapters.notifyAdapterChanged(this.list, isDirty);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The list source is rebound when either the model or the presenter is replaced, but
            // not on name or dirty-state notifications.
            BindingAdapters.bindEmployerSource(this.list, model, presenter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model.name
        flag 3 (0x8L): model.isDirty()
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
