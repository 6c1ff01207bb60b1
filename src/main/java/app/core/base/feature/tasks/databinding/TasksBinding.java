package app.core.base.feature.tasks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.tasks.presentationmodel.TasksPresentationModel;

/**
 * Binding of layout/tasks_view: binds the task list model (variable "model"): the open-task count,
 * the loading indicator while tasks load, the empty text or the list once they have loaded. Slot 0
 * observes the model.
 */
public class TasksBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView taskCount;
    @NonNull
    public final View loading;
    @NonNull
    public final TextView empty;
    @NonNull
    public final LinearLayout taskList;

    @Nullable
    protected TasksPresentationModel mModel;

    public TasksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TasksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.taskCount = (TextView) bindings[1];
        this.loading = (View) bindings[2];
        this.empty = (TextView) bindings[3];
        this.taskList = (LinearLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.taskCount.setTag(null);
        this.loading.setTag(null);
        this.empty.setTag(null);
        this.taskList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (50 == variableId) {
            setModel((TasksPresentationModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable TasksPresentationModel model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public TasksPresentationModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TasksPresentationModel model = mModel;
        if (model == null) {
            return;
        }
        this.taskCount.setText(getRoot().getContext().getString(R.string.tasks_list_count, model.getTaskCount()));
        this.loading.setVisibility(model.isLoading() ? View.VISIBLE : View.GONE);
        this.empty.setVisibility(model.isShowingEmpty() ? View.VISIBLE : View.GONE);
        this.taskList.setVisibility(model.isShowingList() ? View.VISIBLE : View.GONE);
    }

    // 0x1 model properties, 0x2 model, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
