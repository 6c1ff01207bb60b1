/*
 * Binds a screen with a content frame that includes a button-bar layout, and a message box whose
 * visibility follows LiveData. The transition-to-work observable supplies two observed sources:
 * its message-visibility LiveData in slot 0 and its yes-no selection model in slot 1.
 * executeBindings rereads each source only when its own bit, the observable bit or a full
 * invalidate is set. It then pushes the model into the included binding, sets the message box
 * visibility and binds the child.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;

public class TransitionToWorkBinding2 extends TransitionToWorkBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the content frame, includes one layout whose root fills slot 3. The root scroll
        // view is slot 0, the message box is slot 2, and the buttons are found by id into slots 4
        // and 5.
        includedLayouts.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text"},
            new int[] {3},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text});
        {
            final android.util.SparseIntArray views = new android.util.SparseIntArray();
            views.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_next, 4);
            views.put(au.gov.welsarix.centrelinkexpressplus.R.id.btn_cancel, 5);
            viewIds = views;
        }
    }

    public final android.widget.ScrollView scrollView;
    public final ButtonBarBinding optionList;
    /**
     * Bits: 0x1 the LiveData, 0x2 the selection model, 0x4 the observable, 0x8 a full invalidate;
     * -1 is replaced by 0x8 once the constructor runs invalidateAll.
     */
    public long dirtyFlags = -1L;

    public TransitionToWorkBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root ) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 6, includedLayouts, viewIds));
    }

    public TransitionToWorkBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local observable slots, matching the LiveData and the model that executeBindings
        // registers.
        super(bindingComponent, root, 2, (android.widget.Button) bindings[5] 
            , (android.widget.Button) bindings[4] 
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox) bindings[2] 
            , (android.widget.FrameLayout) bindings[1] 
        );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.optionList = (ButtonBarBinding) bindings[3];
        setContainedBinding(this.optionList);
        this.messageBox.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        optionList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (optionList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setTransitionToWork((au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.transitiontowork.TransitionToWorkViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTransitionToWork(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.transitiontowork.TransitionToWorkViewObservable TransitionToWork) {
        this.transitionToWork = TransitionToWork;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds the LiveData and slot 1 the model, so the unchecked cast
                // follows from the registration order in executeBindings.
                return onDataChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onModelChanged((SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.LiveData<java.lang.Integer> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelChanged(SelectionListModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int transitionToWorkMessageVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> transitionToWorkMessageVisibility = null;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.transitiontowork.TransitionToWorkViewObservable transitionToWork = this.transitionToWork;
        SelectionListModel transitionToWorkYesNoState = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is the LiveData bit, the observable bit or a full invalidate; the model bit
                // is left out, so a model change does not reread visibility.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (transitionToWork != null) {
                            // read transitionToWork.messageVisibility
                            transitionToWorkMessageVisibility = transitionToWork.getMessageVisibility();
                        }
                        // Registering the LiveData lets value changes mark bit 0x1, but data
                        // binding only observes LiveData once a lifecycle owner is set.
                        updateLiveDataRegistration(0, transitionToWorkMessageVisibility);


                        // read transitionToWork.messageVisibility.getValue()
                        transitionToWorkMessageVisibilityGetValue = ViewDataBinding.safeUnbox(transitionToWorkMessageVisibility != null ? transitionToWorkMessageVisibility.getValue() : null);
                }
                // 0xe is the model bit, the observable bit or a full invalidate; registering null
                // when the observable is null drops the listener on the old model.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (transitionToWork != null) {
                            // read transitionToWork.yesNoState
                            transitionToWorkYesNoState = transitionToWork.getYesNoState();
                        }
                        updateRegistration(1, transitionToWorkYesNoState);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.optionList.setModel(transitionToWorkYesNoState);
        }
        // Example: a null observable, a null LiveData or a LiveData with no value unboxes to 0,
        // which equals View.VISIBLE, so the box shows; a value of 8 (View.GONE) hides it.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.messageBox.setVisibility(transitionToWorkMessageVisibilityGetValue);
        }
        // Runs the child's pending bindings after the model is set, so the button bar reflects the
        // new model in this same pass.
        executeBindingsOn(optionList);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the child observe any LiveData it binds.
        optionList.setLifecycleOwner(lifecycleOwner);
    }
}
