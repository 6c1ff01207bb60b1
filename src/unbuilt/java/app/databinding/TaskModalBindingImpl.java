/*
 * Binds a task dialog to a TaskDialogPresentationModel. The model and two LiveData counts are
 * observed as local fields 0, 1 and 2, and each raises its own dirty bit. executeBindings reads
 * the model's texts, colors and visibility flags when the model changes. It reads each count again
 * when the model or that count changes and uses its value directly as a view visibility. Close,
 * cancel and save clicks are routed back to the model through BindingClickListener source ids 1, 2
 * and 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TaskModalBindingImpl extends TaskDetailsBinding implements app.listeners.BindingClickListener.ClickCallbackOwner {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar has no binding expression but is passed to the superclass, so its id is
        // mapped to index 11.
        sViewsWithIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.modal_title_bar, 11);
    }
    // bit 0: task model, bit 1: primary count, bit 2: secondary count, bit 3: initial binding
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageButton closeButton;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView primaryLabel;
    public final android.widget.TextView descriptionLabel;
    public final android.widget.TextView secondaryLabel;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;

    public TaskModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve views are mapped, indices 0 to 11, including the id-only title bar at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TaskModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots are reserved: the model at 0 and the two LiveData counts at 1
        // and 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            );
        // cancelButton, hintText, saveButton, subtitleText and titleText come from the superclass
        // constructor arguments, so only their tags are cleared here.
        this.cancelButton.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[2];
        this.closeButton.setTag(null);
        this.descriptionLabel = (android.widget.TextView) bindings[7];
        this.descriptionLabel.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryLabel = (android.widget.TextView) bindings[6];
        this.primaryLabel.setTag(null);
        this.saveButton.setTag(null);
        this.secondaryLabel = (android.widget.TextView) bindings[8];
        this.secondaryLabel.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Cancel gets source id 2, save gets 3 and close gets 1; each id selects one model
        // callback in _internalCallbackOnClick.
        mCallback2 = new app.listeners.BindingClickListener(this, 2);
        mCallback3 = new app.listeners.BindingClickListener(this, 3);
        mCallback4 = new app.listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 3 alone marks the initial binding. Every mask in executeBindings (0x9, 0xb, 0xd,
            // 0x8) includes it, so every view is written.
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
        if (307 == variableId) {
            setTaskModel((au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskDialogPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTaskModel(au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskDialogPresentationModel taskModel) {
        // Registers the model as local field 0 so that its property-change callbacks reach
        // onTaskModelChange.
        updateRegistration(0, taskModel);
        this.mTaskModel = taskModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which observable fired: 0 is the model, 1 the primary count, 2
        // the secondary count.
        switch (localFieldId) {
            case 0 :
                return onTaskModelChange((au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskDialogPresentationModel) object, fieldId);
            case 1 :
                return onPrimaryCountChange((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onSecondaryCountChange((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onTaskModelChange(au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskDialogPresentationModel taskModel, int fieldId) {
        // Only field id 0, a whole-object change, is handled; other property ids return false and
        // leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrimaryCountChange(androidx.lifecycle.LiveData<java.lang.Integer> primaryCount, int fieldId) {
        // A LiveData value change arrives as field id 0 and raises bit 1, which the 0xb mask uses
        // to refresh only the hint visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondaryCountChange(androidx.lifecycle.LiveData<java.lang.Integer> secondaryCount, int fieldId) {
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
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskDialogPresentationModel taskModel = mTaskModel;
        int secondaryLabelVisibility;
        int hintVisibility;
        int footerVisibility;
        int saveButtonVisibility;
        java.lang.String taskModelActionButtonText;
        java.lang.String taskModelSecondaryLabel;
        java.lang.String taskModelTitle;
        java.lang.String taskModelTitleText;
        int primaryLabelVisibility;
        int taskModelTitleTextColor;
        int taskModelPrimaryColor;
        int cancelButtonVisibility;
        java.lang.String taskModelDescription;
        java.lang.String taskModelCancelButtonText;
        java.lang.String taskModelCancelLabel;

        // 0xf is bits 0 to 3. When none is set, the outer else gives every value its default and
        // no view is touched, since each later mask is inside 0xf.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is the model bit plus the initial-binding bit; only these cause the model's own
            // getters to be read.
            long taskModelDirtyFlags = dirtyFlags & 0x9L;
            if (taskModelDirtyFlags != 0) {
                boolean taskModelSecondaryLabelVisible;
                boolean taskModelPrimaryLabelVisible;
                boolean taskModelShowPrivacyNotice;
                boolean taskModelShowItemWarning;
                // All getters are read at once, so any model change refreshes every text, color
                // and label visibility together.
                if (taskModel != null) {
                    taskModelSecondaryLabelVisible = taskModel.isSecondaryLabelVisible();
                    taskModelDescription = taskModel.getDescription();
                    taskModelCancelButtonText = taskModel.getCancelButtonText();
                    taskModelCancelLabel = taskModel.getCancelLabel();
                    taskModelActionButtonText = taskModel.getActionButtonText();
                    taskModelSecondaryLabel = taskModel.getSecondaryLabel();
                    taskModelTitle = taskModel.getTitle();
                    taskModelTitleText = taskModel.getTitleText();
                    taskModelPrimaryLabelVisible = taskModel.isPrimaryLabelVisible();
                    taskModelTitleTextColor = taskModel.getTitleTextColor();
                    taskModelPrimaryColor = taskModel.getPrimaryColor();
                    taskModelShowPrivacyNotice = taskModel.showPrivacyNotice();
                    taskModelShowItemWarning = taskModel.showItemWarning();
                } else {
                    taskModelSecondaryLabelVisible = false;
                    taskModelDescription = null;
                    taskModelCancelButtonText = null;
                    taskModelCancelLabel = null;
                    taskModelActionButtonText = null;
                    taskModelSecondaryLabel = null;
                    taskModelTitle = null;
                    taskModelTitleText = null;
                    taskModelPrimaryLabelVisible = false;
                    taskModelTitleTextColor = 0;
                    taskModelPrimaryColor = 0;
                    taskModelShowPrivacyNotice = false;
                    taskModelShowItemWarning = false;
                }
                if (taskModelDirtyFlags != 0) {
                    // These higher bits are ORed only into the local copy; the stored mDirtyFlags
                    // was already cleared.
                    dirtyFlags |= taskModelSecondaryLabelVisible ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= taskModelPrimaryLabelVisible ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= taskModelShowPrivacyNotice ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= taskModelShowItemWarning ? 0x800L : 0x400L;
                }
                // The save button defaults to GONE (8) and becomes VISIBLE (0) only when the model
                // reports an item warning.
                saveButtonVisibility = 8;
                if (taskModelSecondaryLabelVisible) {
                    secondaryLabelVisibility = 0;
                } else {
                    secondaryLabelVisibility = 8;
                }
                if (taskModelPrimaryLabelVisible) {
                    primaryLabelVisibility = 0;
                } else {
                    primaryLabelVisibility = 8;
                }
                // The cancel button follows showPrivacyNotice: VISIBLE when true, GONE when false.
                if (taskModelShowPrivacyNotice) {
                    cancelButtonVisibility = 0;
                } else {
                    cancelButtonVisibility = 8;
                }
                if (taskModelShowItemWarning) {
                    saveButtonVisibility = 0;
                }
            } else {
                // A count-only change skips the model getters. These defaults are never applied,
                // because every write that uses them is guarded by mask 0x9, which is not set in
                // this case.
                secondaryLabelVisibility = 0;
                taskModelDescription = null;
                saveButtonVisibility = 0;
                taskModelCancelButtonText = null;
                taskModelCancelLabel = null;
                taskModelActionButtonText = null;
                taskModelSecondaryLabel = null;
                taskModelTitle = null;
                taskModelTitleText = null;
                primaryLabelVisibility = 0;
                taskModelTitleTextColor = 0;
                taskModelPrimaryColor = 0;
                cancelButtonVisibility = 0;
            }
            // 0xb is bits 0, 1 and 3, so a new model, a primary count change or the initial
            // binding rereads the primary count.
            if ((dirtyFlags & 0xbL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> primaryCount;
                if (taskModel != null) {
                    primaryCount = taskModel.getPrimaryCount();
                } else {
                    primaryCount = null;
                }
                // The registration is renewed on every pass, because a new model can return a
                // different LiveData instance.
                updateLiveDataRegistration(1, primaryCount);
                // safeUnbox turns a null LiveData or a null value into 0, which as a visibility
                // means VISIBLE. A value of 8 hides the hint.
                hintVisibility = androidx.databinding.ViewDataBinding.safeUnbox(primaryCount != null ? primaryCount.getValue() : null);
            } else {
                hintVisibility = 0;
            }
            // 0xd is bits 0, 2 and 3, so the secondary count follows the same pattern with its own
            // change bit.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> secondaryCount;
                if (taskModel != null) {
                    secondaryCount = taskModel.getSecondaryCount();
                } else {
                    secondaryCount = null;
                }
                updateLiveDataRegistration(2, secondaryCount);
                // The count's unboxed value is used directly as the footer visibility, so only 0,
                // 4 or 8 give a defined View state.
                footerVisibility = androidx.databinding.ViewDataBinding.safeUnbox(secondaryCount != null ? secondaryCount.getValue() : null);
            } else {
                footerVisibility = 0;
            }
        } else {
            taskModelTitle = null;
            taskModelActionButtonText = null;
            taskModelCancelButtonText = null;
            taskModelPrimaryColor = 0;
            cancelButtonVisibility = 0;
            taskModelTitleTextColor = 0;
            saveButtonVisibility = 0;
            taskModelTitleText = null;
            taskModelSecondaryLabel = null;
            taskModelCancelLabel = null;
            taskModelDescription = null;
            primaryLabelVisibility = 0;
            secondaryLabelVisibility = 0;
            hintVisibility = 0;
            footerVisibility = 0;
        }

        // Every model-derived text, color and visibility is written in one block guarded by 0x9,
        // so a count-only change leaves them all untouched.
        if ((dirtyFlags & 0x9L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taskModelTitleText);
                this.titleText.setTextColor(taskModelTitleTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, taskModelTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, taskModelActionButtonText);
                this.saveButton.setVisibility(saveButtonVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, taskModelCancelButtonText);
                this.cancelButton.setVisibility(cancelButtonVisibility);
                this.hintText.setTextColor(taskModelPrimaryColor);
                // primaryLabel receives the model's secondary label text, and secondaryLabel
                // receives the cancel label.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryLabel, taskModelSecondaryLabel);
                this.primaryLabel.setVisibility(primaryLabelVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabel, taskModelDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryLabel, taskModelCancelLabel);
                this.secondaryLabel.setVisibility(secondaryLabelVisibility);
        }
        // Click listeners are installed only on the initial binding; they read mTaskModel when
        // clicked, so a model change needs no reinstall.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(mCallback2);
            this.closeButton.setOnClickListener(mCallback4);
            this.saveButton.setOnClickListener(mCallback3);
        }
        // The hint visibility is applied separately so that a primary count change (bit 1) updates
        // only this view.
        if ((dirtyFlags & 0xbL) != 0) {
            this.hintText.setVisibility(hintVisibility);
        }
        // Likewise, a secondary count change (bit 2) updates only the footer.
        if ((dirtyFlags & 0xdL) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id maps to one model callback: 1 dismiss (close button), 2 cancel, 3 action
        // (save button); with a null model the click is ignored.
        switch(sourceId) {
            case 1: {
                boolean taskModelJavaLangObjectNull = false;
                au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskDialogPresentationModel taskModel = mTaskModel;
                taskModelJavaLangObjectNull = (taskModel) != (null);
                if (taskModelJavaLangObjectNull) {
                    taskModel.onDismissClicked();
                }
                break;
            }
            case 2: {
                boolean taskModelJavaLangObjectNull = false;
                au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskDialogPresentationModel taskModel = mTaskModel;
                taskModelJavaLangObjectNull = (taskModel) != (null);
                if (taskModelJavaLangObjectNull) {
                    taskModel.onCancelClicked();
                }
                break;
            }
            case 3: {
                boolean taskModelJavaLangObjectNull = false;
                au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskDialogPresentationModel taskModel = mTaskModel;
                taskModelJavaLangObjectNull = (taskModel) != (null);
                if (taskModelJavaLangObjectNull) {
                    taskModel.onActionClicked();
                }
                break;
            }
        }
    }
}
