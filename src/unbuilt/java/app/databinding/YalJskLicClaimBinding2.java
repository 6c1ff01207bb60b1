/*
 * Binds a claim question screen to a YalJskLicClaimViewObservable. Its selection list model goes
 * to an included option list, its text message model to an included message box, and the whole
 * observable to an included next/cancel layout. Dirty bits record the cause: 0x20 for invalidate,
 * 0x10 for a new observable, 0x1 for a selection list change, 0x8 for a text message change, and
 * 0x2 and 0x4 for local fields 1 and 2. executeBindings reads them under the lock, refreshes and
 * re-registers only the models whose masks match, sets the includes' inputs and runs their
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.yaljsk.YalJskLicClaimViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class YalJskLicClaimBinding2 extends YalJskLicClaimBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the root LinearLayout, hosts the option list, message box and next/cancel
        // includes at slots 2, 3 and 4; with the ScrollView at 0 that makes five slots, and no
        // views are found by id.
        INCLUDES.setIncludes(1,
                new String[] {"dhs_index_option_list_question_bt_text", "dhs_text_message_box", "sd_next_cancel"},
                new int[] {2, 3, 4},
                new int[] {R.layout.dhs_index_option_list_question_bt_text,
                R.layout.dhs_text_message_box,
                R.layout.sd_next_cancel});
        VIEW_IDS = null;
    }

    public final LinearLayout rootLayout;
    public final NextCancelBindingBase nextCancelBinding;

    /**
     * Replaced by 0x20 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public YalJskLicClaimBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public YalJskLicClaimBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four cases in onFieldChange; the message box include is
        // slot 3 and the option list slot 2.
        super(bindingComponent, root, 4, (TextMessageBinding2) bindings[3], (IndexOptionsBinding3) bindings[2], (ScrollView) bindings[0]);
        setContainedBinding(buttonBinding);
        setContainedBinding(optionListBinding);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nextCancelBinding = (NextCancelBindingBase) bindings[4];
        setContainedBinding(nextCancelBinding);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is in all four masks (0x39, 0x31, 0x38, 0x30), so a full invalidate refreshes
            // every include.
            dirtyFlags = 0x20L;
        }
        optionListBinding.invalidateAll();
        buttonBinding.invalidateAll();
        nextCancelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of its three includes has unapplied changes.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (optionListBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        if (nextCancelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled; other ids return false, and a value of another type
        // fails the cast.
        if (307 == variableId) {
            setViewObservable((YalJskLicClaimViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(YalJskLicClaimViewObservable ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is likewise in all four masks, so a new observable re-reads both models and
            // reaches every include.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        optionListBinding.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
        nextCancelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id passed to updateRegistration; executeBindings registers slots
        // 0 and 3.
        switch (localFieldId) {
            case 0 :
                return onQuestionChanged((SelectionListModel) object, fieldId);
            case 1 :
                return onMessageBoxChanged((TextMessageBinding2) object, fieldId);
            case 2 :
                return onNextCancelChanged((IndexOptionsBinding3) object, fieldId);
            case 3 :
                return onTextMessageChanged((TextMessageViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onQuestionChanged(SelectionListModel Model, int fieldId) {
            // A selection list change marks 0x1, which passes only 0x39 and 0x31, so just the
            // option list model is re-read and set.
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
            }
            return false;
    }
    public final boolean onMessageBoxChanged(TextMessageBinding2 binding, int fieldId) {
            // Bits 0x2 and 0x4 are in no mask in executeBindings, so these marks lead only to the
            // includes being re-run.
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
            }
            return false;
    }
    public final boolean onNextCancelChanged(IndexOptionsBinding3 binding, int fieldId) {
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
            }
            return false;
    }
    public final boolean onTextMessageChanged(TextMessageViewModel Model, int fieldId) {
            // A text message change marks 0x8: 0x39 and 0x38 pass while 0x31 and 0x30 do not, so
            // only the message box include is refreshed.
            if (fieldId == 0) {

                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
            }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made while binding wait for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectionListModel viewModelSelectionList = null;
        YalJskLicClaimViewObservable viewModel = this.viewModel;
        TextMessageViewModel viewModelTextMessage = null;

        if ((dirtyFlags & 0x39L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getSelectionListModel()
                            viewModelSelectionList = viewModel.getSelectionListModel();
                        }

                        // Points the slot-0 listener at the current selection list, or removes it
                        // when null, so its changes come back through onQuestionChanged.
                        updateRegistration(0, viewModelSelectionList);
                    }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTextMessageViewModel()
                            viewModelTextMessage = viewModel.getTextMessageViewModel();
                        }

                        // Slot 3 tracks the text message model the same way and reports through
                        // onTextMessageChanged.
                        updateRegistration(3, viewModelTextMessage);
                    }
            }
        if ((dirtyFlags & 0x38L) != 0) {

                this.buttonBinding.setViewModel(viewModelTextMessage);
            }
        if ((dirtyFlags & 0x31L) != 0) {

                this.optionListBinding.setModel(viewModelSelectionList);
            }
        // Only 0x20 and 0x10 send the observable to next/cancel; model changes alone leave that
        // include as it is.
        if ((dirtyFlags & 0x30L) != 0) {

                this.nextCancelBinding.setObservable(viewModel);
            }
        // Runs each include's pending bindings after its inputs were set above.
        ViewDataBinding.executeBindingsOn(optionListBinding);
        ViewDataBinding.executeBindingsOn(buttonBinding);
        ViewDataBinding.executeBindingsOn(nextCancelBinding);
    }
}
