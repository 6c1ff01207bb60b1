/*
 * Binds a task card to a TaskModalPresentationModel. Its texts, text colours and a colour strip
 * come from the model, two visibilities come from LiveData the model exposes, and a tap on the
 * root layout passes the tapped view to the model's showModalFromView. The model is registered as
 * observable, and each LiveData is re-registered whenever it is refetched, so a change in either
 * reaches onFieldChange, sets one bit in mDirtyFlags and triggers a rebind. executeBindings then
 * masks those bits to refetch and update only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskModalPresentationModel;
import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.card.MaterialCardView;

public class TaskItemBinding extends CovidBinding5 implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        // These three views have no binding tag, so mapBindings finds them by id and puts them in
        // slots 7, 8 and 9 of the ten-slot array.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.bm_tasks_item_icon, 7);
        VIEW_ID_MAP.put(R.id.bm_tasks_item_ll, 8);
        VIEW_ID_MAP.put(R.id.bm_tasks_item_link, 9);
    }
    // views
    public final MaterialCardView cardView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final View.OnClickListener clickListener;

    public TaskItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_ID_MAP));
    }
    public TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field ids: 0 for the model, and 1 and 2 for the two LiveData visibilities,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[6]
            , (View) bindings[2]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Views captured through the superclass constructor get their binding tags cleared here as
        // well.
        this.receiptNumberText.setTag(null);
        this.colorStripView.setTag(null);
        this.timestampText.setTag(null);
        this.messageText.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Overwrites the all-ones start value with just the initial-binding bit 0x8, which every
        // mask in executeBindings includes, so the first pass sets every view and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled; any other id returns false.
        if (307 == variableId) {
            setTaskModel((TaskModalPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskModel(TaskModalPresentationModel taskModel) {
        // Registering the model under id 0 means that later whole-object changes in it set bit 0x1
        // through onChangeTaskModel, not only calls to this setter.
        updateRegistration(0, taskModel);
        this.taskModel = taskModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTaskModel((TaskModalPresentationModel) object, fieldId);
            case 1 :
                // The unchecked casts hold because ids 1 and 2 are only ever registered with
                // LiveData, in executeBindings.
                return onChangeFirstCount((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeSecondCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTaskModel(TaskModalPresentationModel taskModel, int fieldId) {
        // fieldId 0 is the whole-object change id (BR._all), and LiveData changes also arrive with
        // it; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstCount(LiveData<Integer> firstCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondCount(LiveData<Integer> secondCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Copying and clearing the flags under the lock keeps bits set during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        TaskPresentationModel taskModel = this.taskModel;
        String taskModelTitle;
        String taskModelDescribeDue;
        int firstCountVisibility;
        String taskModelIcon;
        int taskModelSubtitleColor;
        int secondCountVisibility;
        int taskModelActionColor;

        // 0xf is every bit, so this branch runs on any change; the else defaults are unused,
        // because each push below needs one of these bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is the model bit or the initial bind; text and colours are read only then, and
            // they stay null or 0 when no model is set.
            if ((dirtyFlags & 0x9L) != 0 && taskModel != null) {
                taskModelTitle = taskModel.getTitle();
                taskModelDescribeDue = taskModel.describeDue();
                taskModelIcon = taskModel.getIcon();
                taskModelActionColor = taskModel.getActionColor();
                taskModelSubtitleColor = taskModel.getSubtitleColor();
            } else {
                taskModelTitle = null;
                taskModelDescribeDue = null;
                taskModelIcon = null;
                taskModelActionColor = 0;
                taskModelSubtitleColor = 0;
            }
            // 0xb is the model, the first LiveData or the initial bind. Example: if only the
            // overdue LiveData emits, dirtyFlags is 0x2, so 0xb matches while 0x9 and 0xd don't,
            // and only timestampText's visibility is set below.
            if ((dirtyFlags & 0xbL) != 0) {
                LiveData<Integer> firstCount;
                if (taskModel != null) {
                    firstCount = taskModel.getOverdueVisibilityData();
                } else {
                    firstCount = null;
                }
                // Re-registering after each refetch moves the observer to whatever LiveData the
                // model now returns, or drops it when that is null.
                updateLiveDataRegistration(1, firstCount);
                // safeUnbox turns a null LiveData or a null value into 0, which as a visibility is
                // View.VISIBLE.
                firstCountVisibility = ViewDataBinding.safeUnbox(firstCount != null ? firstCount.getValue() : null);
            } else {
                firstCountVisibility = 0;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Integer> secondCount;
                if (taskModel != null) {
                    secondCount = taskModel.getDueTextVisibilityData();
                } else {
                    secondCount = null;
                }
                updateLiveDataRegistration(2, secondCount);
                secondCountVisibility = ViewDataBinding.safeUnbox(secondCount != null ? secondCount.getValue() : null);
            } else {
                secondCountVisibility = 0;
            }
        } else {
            taskModelActionColor = 0;
            secondCountVisibility = 0;
            firstCountVisibility = 0;
            taskModelTitle = null;
            taskModelIcon = null;
            taskModelSubtitleColor = 0;
            taskModelDescribeDue = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.receiptNumberText, taskModelDescribeDue);
            this.receiptNumberText.setTextColor(taskModelSubtitleColor);
            // The action colour paints the strip, wrapped as a drawable by
            // Converters.convertColorToDrawable, and also colours timestampText.
            ViewBindingAdapter.setBackground(this.colorStripView, Converters.convertColorToDrawable(taskModelActionColor));
            this.timestampText.setTextColor(taskModelActionColor);
            TextViewBindingAdapter.setText(this.messageText, taskModelTitle);
            TextViewBindingAdapter.setText(this.titleView, taskModelIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.receiptNumberText.setVisibility(secondCountVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.timestampText.setVisibility(firstCountVisibility);
        }
        // Only passes carrying the initial-binding bit 0x8, which invalidateAll sets, attach the
        // listener; it stays on the root layout after that.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        TaskModalPresentationModel taskModel = this.taskModel;
        // The field is read once into a local so a concurrent setter can't null it between the
        // check and the call; the id argument is ignored, and the tapped view is passed on.
        boolean taskModelNotNull = taskModel != null;
        if (taskModelNotNull) {
            taskModel.showModalFromView(callbackArg_1);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): taskModel
        flag 1 (0x2L): taskModel.getOverdueVisibilityData()
        flag 2 (0x4L): taskModel.getDueTextVisibilityData()
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
