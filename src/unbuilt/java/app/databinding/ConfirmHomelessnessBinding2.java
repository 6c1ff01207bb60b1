/*
 * Binds a layout whose linear layout holds three included layouts, each with its own child
 * binding. A view model given to setViewModel supplies a message-box item and a selection-list
 * model. executeBindings registers for changes on both and hands them to the footer and header
 * child bindings, while the next/cancel child receives the view model itself. Pending work is kept
 * as bits in mDirtyFlags under a lock: setters and change callbacks set bits, and executeBindings
 * takes and clears them, then runs the three children's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.confirmhomelessness.ConfirmHomelessnessViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ConfirmHomelessnessBinding2 extends ConfirmHomelessnessBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViews;

    static {
        // The question, message box and buttons are included layouts inside the LinearLayout at index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes found under the view in slot 1 are placed in slots 2, 3 and 4 of the mapped
        // array, matching the order of the names and layouts given here.
        sIncludes.setIncludes(1,
                new String[]{"dhs_index_option_list_question_bt_text", "dhs_message_box", "aac_next_cancel_btn"},
                new int[]{2, 3, 4},
                new int[]{R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_message_box,
                        R.layout.aac_next_cancel_btn});
        sViews = null;
    }

    public final LinearLayout mboundView0;
    public final NextCancelButtonBinding nextCancelBinding;

    public ConfirmHomelessnessBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the scroll view, 1 the linear layout, and 2 to 4 the included child
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViews));
    }

    public ConfirmHomelessnessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four cases in onFieldChange. The superclass
        // receives slots 2, 0 and 3.
        super(bindingComponent, root, 4
                , (ButtonBarBinding) bindings[2]
                , (ScrollView) bindings[0]
                , (MessageBoxBinding) bindings[3]
        );
        setContainedBinding(this.header);
        // Clears the tags that mapBindings used to locate these views.
        this.scrollView.setTag(null);
        setContainedBinding(this.footer);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.nextCancelBinding = (NextCancelButtonBinding) bindings[4];
        setContainedBinding(this.nextCancelBinding);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 307 is the only variable id this binding accepts. Any other id returns false so the
        // caller knows the variable was not set here.
        if (307 == variableId) {
            setViewModel((ConfirmHomelessnessViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No listener is registered on the view model itself; the two models it returns are registered
     * later, in executeBindings.
     */
    public void setViewModel(ConfirmHomelessnessViewObservable ViewModel) {
        this.viewObservable = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the question and options models registered in executeBindings; slots 2
        // and 3 carry changes from the included bindings. Unknown slots return false.
        switch (localFieldId) {
        case 0 :
            return onChangeQuestionModel((MessageBoxViewItem) object, fieldId);
        case 1 :
            return onChangeOptionsModel((SelectionListModel) object, fieldId);
        case 2 :
            return onChangeButtonsBinding((ButtonBarBinding) object, fieldId);
        case 3 :
            return onChangeMessageBinding((MessageBoxBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeQuestionModel(MessageBoxViewItem QuestionModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other id is ignored and reported as
        // unhandled. The three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionsModel(SelectionListModel OptionsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonsBinding(ButtonBarBinding ButtonsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageBinding(MessageBoxBinding MessageBinding, int fieldId) {
        if (fieldId == 0) {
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageBoxViewItem QuestionModel = null;
        SelectionListModel OptionsModel = null;
        ConfirmHomelessnessViewObservable viewModel = this.viewObservable;

        // 0x31 is a question change (0x1), a new view model (0x10) or invalidateAll (0x20). For
        // example, setViewModel sets 0x10, which hits 0x31, 0x32 and 0x30, so all three children
        // are updated. A question-model change sets only 0x1 and refreshes just the footer.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    QuestionModel = viewModel.getMessageBoxItem();
                }
                // Moves the slot-0 listener onto the current question model. With no view model
                // the model stays null, and the footer then receives null.
                updateRegistration(0, QuestionModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    OptionsModel = viewModel.getSelectionListModel();
                }
                updateRegistration(1, OptionsModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.header.setModel(OptionsModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.footer.setObservable(QuestionModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.nextCancelBinding.setObservable(viewModel);
        }
        // The children run their own pending work on every pass, whether or not this binding
        // changed anything.
        executeBindingsOn(this.header);
        executeBindingsOn(this.footer);
        executeBindingsOn(this.nextCancelBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        footer.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }
    // Bits of pending binding updates; all set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
