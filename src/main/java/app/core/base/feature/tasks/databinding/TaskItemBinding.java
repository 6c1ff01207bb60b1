package app.core.base.feature.tasks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.base.feature.tasks.viewmodel.TaskItemViewModel;

/**
 * Binding of layout/task_item: binds one task row (variable "model"): the highlight strip, the
 * type's icon, the title and the due text in its colour; a tap on the row opens the task.
 */
public class TaskItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final View highlight;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView dueDate;

    @Nullable
    protected TaskItemViewModel mModel;

    public TaskItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.highlight = (View) bindings[1];
        this.icon = (ImageView) bindings[2];
        this.title = (TextView) bindings[3];
        this.dueDate = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        this.highlight.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.dueDate.setTag(null);
        setRootTag(root);
        root.setOnClickListener(view -> {
            TaskItemViewModel model = mModel;
            if (model != null) {
                model.onItemClicked(view);
            }
        });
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (50 == variableId) {
            setModel((TaskItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setModel(@Nullable TaskItemViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public TaskItemViewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        TaskItemViewModel model = mModel;
        if (model == null) {
            return;
        }
        this.highlight.setBackground(model.getHighlightBackground());
        this.icon.setImageDrawable(model.getIcon());
        this.title.setText(model.getTitle());
        this.dueDate.setText(model.getDueDate());
        this.dueDate.setTextColor(model.getDueTextColor());
        this.dueDate.setVisibility(model.getDueDate() == null ? View.GONE : View.VISIBLE);
    }

    // 0x1 model, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
