/*
 * Binds a task list card from a TaskListPresentationModel. Setting the model marks the binding
 * dirty and requests a rebind. executeBindings reads the tasks LiveData and a plain date value and
 * passes both to TaskBindings.bindTaskData for the status container; it also sets the visibility
 * of that container and two cards from three LiveData values. Each LiveData is registered under
 * its own id 0 to 3, and callbacks through onFieldChange set bit 1 << id in mDirtyFlags. Bits 16
 * (new model) and 32 (full invalidation) appear in every mask. The layout has no included
 * bindings, so nothing is forwarded to a child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask;
import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskListPresentationModel;

import app.tasks.binding.TaskBindings;

import com.google.android.material.card.MaterialCardView;

import java.util.Date;
import java.util.List;

public class TaskListItemBinding extends TaskListItemBindingBase {

    /**
     * Both are null: no included layouts and no views found only by id, so mapBindings fills the
     * four slots from tagged views alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mcard;
    /**
     * Bits 1, 2, 4 and 8 track registrations 0 to 3, 16 a new model and 32 invalidation; the
     * starting -1 is replaced when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView mtaskCard;
    public final MaterialCardView msecondaryCard;

    @Override
    public void setTaskPresentationModel(TaskListPresentationModel taskListPresentationModel) {
        this.taskPresentationModel = taskListPresentationModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    /**
     * Reached for registration 3, the secondary card visibility; bit 8 is in mask 56.
     */
    public final boolean onChangeTaskCount(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Reached for registration 1, the task card visibility; bit 2 is in mask 50.
     */
    public final boolean onChangeTaskDate(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Reached for registration 0, the task list; bit 1 is in mask 49, so the list and the date are
     * fetched again.
     */
    public final boolean onChangeTaskList(LiveData<List<DHSTask>> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reached for registration 2, the container visibility; bit 4 is in mask 52.
     */
    public final boolean onChangeTaskStatus(LiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Snapshot and reset under one lock, so a change flagged mid-pass is kept for the next
            // pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TaskListPresentationModel taskListPresentationModel = this.taskPresentationModel;
        Date date;
        int i;
        int i1;
        int i2;
        List<DHSTask> taskList;
        // 63 covers all six bits, so the else branch runs only when nothing is dirty.
        if ((j & 63) != 0) {
            if ((j & 49) != 0) {
                LiveData<List<DHSTask>> liveData4;
                if (taskListPresentationModel != null) {
                    liveData4 = taskListPresentationModel.getTasks();
                    // The date is a plain value and is not observed, so changing it alone triggers
                    // no rebind; it is read again only with the task list, under mask 49.
                    date = taskListPresentationModel.getDate();
                } else {
                    liveData4 = null;
                    date = null;
                }
                // Re-registering moves the listener to the current LiveData, or drops it when the
                // model is null.
                updateLiveDataRegistration(0, liveData4);
                if (liveData4 != null) {
                    taskList = liveData4.getValue();
                } else {
                    taskList = null;
                }
            } else {
                taskList = null;
                date = null;
            }
            if ((j & 50) != 0) {
                LiveData<Integer> liveData3;
                if (taskListPresentationModel != null) {
                    liveData3 = taskListPresentationModel.getTaskCardVisibility();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(1, liveData3);
                // safeUnbox gives 0, View.VISIBLE, when there is no value, so the task card shows
                // by default; a held 8 (View.GONE) hides it.
                i1 = ViewDataBinding.safeUnbox(liveData3 != null ? liveData3.getValue() : null);
            } else {
                i1 = 0;
            }
            if ((j & 52) != 0) {
                LiveData<Integer> liveData2;
                if (taskListPresentationModel != null) {
                    liveData2 = taskListPresentationModel.getTaskContainerVisibility();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(2, liveData2);
                i2 = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            } else {
                i2 = 0;
            }
            if ((j & 56) != 0) {
                LiveData<Integer> liveData;
                if (taskListPresentationModel != null) {
                    liveData = taskListPresentationModel.getSecondaryCardVisibility();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                i = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                i = 0;
            }
        } else {
            i1 = 0;
            i = 0;
            date = null;
            i2 = 0;
            taskList = null;
        }
        // On a full pass, the container's visibility is set before its task data is bound.
        if ((j & 52) != 0) {
            this.taskStatusContainer.setVisibility(i2);
        }
        if ((j & 49) != 0) {
            // With a null model, or a LiveData holding no value, bindTaskData is handed a null
            // list; the date is null with a null model.
            TaskBindings.bindTaskData(this.taskStatusContainer, taskList, date);
        }
        if ((j & 50) != 0) {
            this.mtaskCard.setVisibility(i1);
        }
        if ((j & 56) != 0) {
            this.msecondaryCard.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child binding, pending state is just the dirty flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 32 alone, which every mask contains, so the next pass refreshes all
            // views.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Registration id n routes to the handler that sets bit 1 << n; other ids return false.
        if (i == 0) {
            return onChangeTaskList((LiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeTaskDate((LiveData) obj, i2);
        }
        if (i == 2) {
            return onChangeTaskStatus((LiveData) obj, i2);
        }
        if (i != 3) {
            return false;
        }
        return onChangeTaskCount((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 307 is handled; other ids return false.
        if (307 != i) {
            return false;
        }
        setTaskPresentationModel((TaskListPresentationModel) obj);
        return true;
    }

    public TaskListItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills four slots: 0 the root, 1 the container, and 2 and 3 the two cards.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public TaskListItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The LinearLayout in slot 1 goes to the base class; 4 is the number of local field ids,
        // matching registrations 0 to 3.
        super(dataBindingComponent, view, 4, (LinearLayout) objArr[1]);
        // The tags that located these views during mapping are cleared once each view is held.
        this.taskStatusContainer.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[0];
        this.mcard = linearLayout2;
        linearLayout2.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) objArr[2];
        this.mtaskCard = materialCardView;
        materialCardView.setTag(null);
        MaterialCardView materialCardView2 = (MaterialCardView) objArr[3];
        this.msecondaryCard = materialCardView2;
        materialCardView2.setTag(null);
        setRootTag(view);
        // Sets bit 32 so the first pass binds every view.
        invalidateAll();
    }
}
