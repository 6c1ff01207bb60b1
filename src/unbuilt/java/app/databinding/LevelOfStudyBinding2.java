/*
 * Binds a level-of-study observable onto a layout with a message box, a frame holding an included
 * option-list binding, and next and cancel buttons. The observable supplies three observed
 * sources: a visibility LiveData, a selection list model for the included binding and a message
 * LiveData. Each source is registered in its own local slot, so its changes set a dirty bit
 * through onFieldChange. executeBindings applies only the sources whose bits are set, then runs
 * the included binding's pass. The bits are 0x1 visibility, 0x2 level state, 0x4 message, 0x8 new
 * observable and 0x10 full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class LevelOfStudyBinding2 extends LevelOfStudyBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // There are six binding slots. The view in slot 1, the frame, carries an include of
        // dhs_index_option_list_question_bt_text whose binding lands in slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, 
                    new String[] {"dhs_index_option_list_question_bt_text"},
                    new int[] {3},
                    new int[] {R.layout.dhs_index_option_list_question_bt_text});
        viewIdMap = new android.util.SparseIntArray();
        // The buttons are found by id: next goes in slot 4 and cancel in slot 5.
        viewIdMap.put(R.id.btn_next, 4);
        viewIdMap.put(R.id.btn_cancel, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final app.databinding.IndexOptionsBinding3 optionListBinding;

    public LevelOfStudyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    public LevelOfStudyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three registrations made in executeBindings; slot 5
        // (cancel) is passed before slot 4 (next).
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[4]
                , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionListBinding = (app.databinding.IndexOptionsBinding3) bindings[3];
        // Links the included binding to this one as its container.
        setContainedBinding(this.optionListBinding);
        this.messageBox.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is refreshed as well, so a full refresh also reaches the option
        // list.
        optionListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setLevelOfStudyObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.levelofstudy.LevelOfStudyViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLevelOfStudyObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.levelofstudy.LevelOfStudyViewObservable LevelOfStudyObservable) {
            // Only the dirty bit is set here; the LiveData and model registrations move to the new
            // observable's sources on the next executeBindings.
            this.mLevelOfStudyObservable = LevelOfStudyObservable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData under the same
        // lifecycle.
        optionListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids follow the registration slots in executeBindings: 0 is visibility, 1
                // is level state and 2 is message.
                return onVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onMessageModelChanged((au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel) object, fieldId);
            case 2 :
                return onMessageTextChanged((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Integer> Visibility, int fieldId) {
        // Only fieldId 0 marks the visibility bit; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageModelChanged(au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel MessageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageTextChanged(androidx.lifecycle.LiveData<java.lang.CharSequence> MessageText, int fieldId) {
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
        java.lang.Integer levelOfStudyObservableVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> levelOfStudyObservableMessage = null;
        int levelOfStudyObservableVisibilityGetValueInt = 0;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.levelofstudy.LevelOfStudyViewObservable levelOfStudyObservable = this.mLevelOfStudyObservable;
        java.lang.CharSequence levelOfStudyObservableMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> levelOfStudyObservableVisibility = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel levelOfStudyObservableLevelState = null;

        // 0x1f matches any bit. Each inner block tests its own mask, and every one of those masks
        // includes 0x8 and 0x10, so a new observable or a full refresh re-reads all three sources.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (levelOfStudyObservable != null) {
                        // read levelOfStudyObservable.Visibility
                        levelOfStudyObservableVisibility = levelOfStudyObservable.getVisibility();
                    }
                    // This runs even with null, so slot 0 follows the current observable's source
                    // and leaves nothing observed when there is none.
                    updateLiveDataRegistration(0, levelOfStudyObservableVisibility);


                // A missing source or a null value unboxes to 0, which is View.VISIBLE, so the
                // message box shows by default.
                if (levelOfStudyObservableVisibility != null) {
                    // read levelOfStudyObservable.Visibility.getValue()
                    levelOfStudyObservableVisibilityGetValue = levelOfStudyObservableVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(levelOfStudyObservable.Visibility.getValue())
                levelOfStudyObservableVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(levelOfStudyObservableVisibilityGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (levelOfStudyObservable != null) {
                        // read levelOfStudyObservable.levelState
                        levelOfStudyObservableLevelState = levelOfStudyObservable.getLevelState();
                    }
                    // Registering the model in slot 1 makes its property changes set 0x2, so the
                    // option list receives the model again.
                    updateRegistration(1, levelOfStudyObservableLevelState);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (levelOfStudyObservable != null) {
                        // read levelOfStudyObservable.message
                        levelOfStudyObservableMessage = levelOfStudyObservable.getMessage();
                    }
                    updateLiveDataRegistration(2, levelOfStudyObservableMessage);


                if (levelOfStudyObservableMessage != null) {
                    // read levelOfStudyObservable.message.getValue()
                    levelOfStudyObservableMessageGetValue = levelOfStudyObservableMessage.getValue();
                }
            }
        }
        // For example, a level-state change leaves dirtyFlags at 0x2. 0x2 & 0x1a is nonzero, so
        // the model is pushed, while 0x2 & 0x19 and 0x2 & 0x1c are 0, so the message box is left
        // alone.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.optionListBinding.setModel(levelOfStudyObservableLevelState);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.messageBox.setVisibility(levelOfStudyObservableVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The LiveData itself, not its current value, is handed to the message box.
            this.messageBox.setMessageBoxText(levelOfStudyObservableMessage);
        }
        // This runs after setModel, so the included binding's pass sees the model just set.
        executeBindingsOn(optionListBinding);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
