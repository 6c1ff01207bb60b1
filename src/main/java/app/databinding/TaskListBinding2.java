/*
 * Holds a layout whose only view is a RecyclerView, handed to the parent constructor, plus a
 * TaskListViewObservable variable. No observable is registered, and executeBindings only clears
 * the dirty bits. Setting the observable therefore stores it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccm.tasklist.TaskListViewObservable;

@SuppressWarnings("unchecked")
public class TaskListBinding2 extends TaskListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1;

    public TaskListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                1, sIncludes, sViewsWithIds));
    }

    public TaskListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 registration slots: nothing is watched, which is why onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0

                , (RecyclerView) bindings[0]


        );


        taskList.setTag(null);


        setRootTag(root);


        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, but no view reads it, so the requested rebind only
            // resets the bits.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Stores the value without setting a dirty bit, notifying listeners or requesting a rebind.
     */
    public void setObservable(TaskListViewObservable Observable) {

        this.viewObservable = Observable;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean localVariableSet = true;
        // Variable 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setObservable((TaskListViewObservable) variable);
        } else {
            localVariableSet = false;
        }
        return localVariableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    // Listener Stub Implementations

}
