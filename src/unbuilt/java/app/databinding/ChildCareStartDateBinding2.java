/*
 * Binds a child care start date screen: a scroll view holding a content layout, a message box, an
 * included option-list layout and two buttons. The view observable arrives through setVariable or
 * setViewObservable, which flag bit 0x4 and request a rebind. executeBindings then reads the
 * observable's message-box visibility LiveData and selection model and registers them in local
 * slots 0 and 1, so later changes come back through onFieldChange. It pushes the model into the
 * included binding and the visibility into the message box, then runs the included binding's own
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.childcarestartdate.ChildCareStartDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ChildCareStartDateBinding2 extends ChildCareStartDateBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The content layout in slot 1 holds one include whose binding lands in slot 3 of the
        // bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"dhs_index_option_list_question_bt_text"},
            new int[] {3},
            new int[] { R.layout.dhs_index_option_list_question_bt_text});
        sViewsWithIds = new SparseIntArray();
        // The two buttons are found by id and placed in slots 4 and 5.
        sViewsWithIds.put(R.ViewIds.btn_next, 4);
        sViewsWithIds.put(R.ViewIds.btn_cancel, 5);
    }
    // dirty bits: 0x1 message box visibility, 0x2 selection model, 0x4 view observable, 0x8 full rebind
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;
    public final LinearLayoutCompat contentLayout;
    public final DhsIndexOptionListQuestionBtTextBinding optionListBinding;
    public final DhsMessageBox messageBox;


    public ChildCareStartDateBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 the root scroll view, 1 the content layout, 2 the message
        // box, 3 the included binding, and 4 and 5 the buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChildCareStartDateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two observation slots used by
        // updateLiveDataRegistration(0) and updateRegistration(1) in executeBindings.
        super(bindingComponent, root, 2
            , (Button) bindings[5]
            , (Button) bindings[4]
            );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        this.optionListBinding = (DhsIndexOptionListQuestionBtTextBinding) bindings[3];
        // Marks the included binding as contained in this one, so its rebinds are driven from this
        // binding's pass.
        setContainedBinding(this.optionListBinding);
        this.messageBox = (DhsMessageBox) bindings[2];
        this.messageBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone means a full rebind. The included binding is invalidated too, so its
                // views are rebuilt in the same pass.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the included layout also counts, because executeBindings runs it at the
        // end.
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 307 is the view observable; other ids return false.
        if (307 == variableId) {
            setViewObservable((ChildCareStartDateViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable ChildCareStartDateViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized(this) {
            // Bit 0x4 is in both the visibility mask 0xd and the selection mask 0xe, because a new
            // observable brings new sources for both.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData only delivers updates while a lifecycle owner is set, so the included binding
        // is given the same owner.
        optionListBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the visibility LiveData and slot 1 is the selection model, both
                // registered in executeBindings.
                return onChangeViewObservableMessageBoxVisibility((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewObservableSelectionModel((SelectionListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservableMessageBoxVisibility(LiveData<Integer> ViewObservableMessageBoxVisibility, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1. Other ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewObservableSelectionModel(SelectionListModel ViewObservableSelectionModel, int fieldId) {
        // Only fieldId 0 sets bit 0x2, so the model is read again and handed to the included
        // binding.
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
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageBoxVisibility = 0;
        ChildCareStartDateViewObservable viewObservable = this.viewObservable;
        LiveData<Integer> viewObservableMessageBoxVisibility = null;
        Integer messageBoxVisibilityValue = null;
        SelectionListModel viewObservableSelectionModel = null;

        // 0xf covers every bit, and the inner masks pick the reads each change needs.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is full rebind 0x8 plus new observable 0x4 plus visibility change 0x1. For
            // example, a LiveData update sets only 0x1, so only this block runs and the selection
            // model is not read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getMessageBoxVisibility()
                        viewObservableMessageBoxVisibility = viewObservable.getMessageBoxVisibility();
                    }
                    // This is called even with null, so a previous LiveData stops being observed
                    // when the observable or its LiveData becomes null.
                    updateLiveDataRegistration(0, viewObservableMessageBoxVisibility);


                    // safeUnbox turns a null value into 0, which is View.VISIBLE. The message box
                    // therefore shows when there is no observable, no LiveData or no value yet.
                    if (viewObservableMessageBoxVisibility != null) {
                        // read viewObservable.getMessageBoxVisibility().getValue()
                        messageBoxVisibilityValue = viewObservableMessageBoxVisibility.getValue();
                    }


                    // read safeUnbox(viewObservable.getMessageBoxVisibility().getValue())
                    messageBoxVisibility = ViewDataBinding.safeUnbox(messageBoxVisibilityValue);
            }
            // 0xe is full rebind 0x8 plus new observable 0x4 plus model change 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewObservable != null) {
                        // read viewObservable.getSelectionModel()
                        viewObservableSelectionModel = viewObservable.getSelectionModel();
                    }
                    // Registering in slot 1 sends the model's later property changes back through
                    // onFieldChange.
                    updateRegistration(1, viewObservableSelectionModel);
            }
        }
        // Views are written after all reads, and each write uses the same mask as its read, so
        // views whose sources did not change are not reset.
        if ((dirtyFlags & 0xeL) != 0) {
            this.optionListBinding.setModel(viewObservableSelectionModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.messageBox.setVisibility(messageBoxVisibility);
        }
        // Runs the option list's pending bindings in this same pass, after its model has been set
        // above.
        executeBindingsOn(optionListBinding);
    }
}
