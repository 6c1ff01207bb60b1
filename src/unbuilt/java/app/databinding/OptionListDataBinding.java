/*
 * Binds a scrolling layout to an AbstractOptionListViewObservable. The layout holds an included
 * option list card, an included text message box, and included primary and tertiary buttons, and
 * each child binding is given the model the view model returns for it. The base class constructor
 * stores the card, the scroll view and the text message binding, while this class holds the
 * buttons. All four children get this binding's lifecycle owner, invalidation, pending checks and
 * execution. setViewModel and onFieldChange set dirty bits, and executeBindings uses them to
 * decide which getters to call, which models to register and which children get new models.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public  class OptionListDataBinding extends BaseOptionListDataBinding {

    public static final  ViewDataBinding.IncludedLayouts includedLayouts;
    public static final  SparseIntArray viewIds;
    static {
        // All four layouts are included inside slot 1 (contentLayout) and land in slots 2 to 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
            new String[] {"dhs_index_option_list_question_bt_text", "dhs_text_message_box", "dhs_bt_button_primary", "dhs_bt_button_tertiary"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.dhs_index_option_list_question_bt_text,
                R.layout.dhs_text_message_box,
                R.layout.dhs_bt_button_primary,
                R.layout.dhs_bt_button_tertiary});
        // There is no id table, because every view is found through layout tags or includes.
        viewIds = null;
    }
    // views
    public final LinearLayout contentLayout;
    public final PrimaryButtonBinding primaryButton;
    public final TertiaryButtonBinding tertiaryButton;

    public OptionListDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    public OptionListDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable ids, 0 to 5, which must match the onFieldChange
        // cases. Slots 2, 0 and 3 go to the base class, which exposes them as indexOptionsBinding,
        // scrollView and textMessageBinding.
        super(bindingComponent, root, 6
            , (OptionListCardBinding) bindings[2]
            , (ScrollView) bindings[0]
            , (TextMessageBinding) bindings[3]
            );
        // These fields were set by the base constructor, so they can only be linked as children
        // after super returns.
        setContainedBinding(this.indexOptionsBinding);
        this.scrollView.setTag(null);
        setContainedBinding(this.textMessageBinding);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.primaryButton = (PrimaryButtonBinding) bindings[4];
        setContainedBinding(this.primaryButton);
        this.tertiaryButton = (TertiaryButtonBinding) bindings[5];
        setContainedBinding(this.tertiaryButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        indexOptionsBinding.setLifecycleOwner(lifecycleOwner);
        textMessageBinding.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        tertiaryButton.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment. Bit 0x80 is part of every mask in executeBindings
                // (0xc1, 0xc2, 0xc4, 0xe0), so the next pass re-reads every model and hands each
                // one on.
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated too, so a full refresh reaches all four included layouts.
        indexOptionsBinding.invalidateAll();
        textMessageBinding.invalidateAll();
        primaryButton.invalidateAll();
        tertiaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (indexOptionsBinding.hasPendingBindings()) {
            return true;
        }
        if (textMessageBinding.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (tertiaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted, and the same id is passed to notifyPropertyChanged in
        // setViewModel. Any other id returns false.
        if (307 == variableId) {
            setViewModel((AbstractOptionListViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(AbstractOptionListViewObservable ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every model mask, so a new view model re-reads all four getters and
            // re-registers each model under its id.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match those given to updateRegistration in executeBindings. A true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryButtonModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeTertiaryButtonModel((ButtonModel) object, fieldId);
            case 2 :
                return onChangeOptionList((SelectionListModel) object, fieldId);
            case 3 :
                return onChangeTextMessage((TextMessageBinding) object, fieldId);
            case 4 :
                return onChangeIndexOptions((OptionListCardBinding) object, fieldId);
            case 5 :
                return onChangeMessageModel((TextMessageViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePrimaryButtonModel(ButtonModel ViewModel, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets a bit. Other property ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTertiaryButtonModel(ButtonModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOptionList(SelectionListModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Cases 3 and 4 receive child binding objects rather than models, and set bits 0x8 and 0x10.
     */
    public final boolean onChangeTextMessage(TextMessageBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIndexOptions(OptionListCardBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageModel(TextMessageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        AbstractOptionListViewObservable viewModel = this.viewModel;
        // These start as null, so a missing view model leads to null models being handed to the
        // children and to listeners being removed.
        ButtonModel primaryButtonModel = null;
        ButtonModel tertiaryButtonModel = null;
        SelectionListModel optionList = null;
        TextMessageViewModel messageModel = null;

        // 0xe7 is the union of the four model masks: bits 0x1, 0x2, 0x4, 0x20, 0x40 and 0x80.
        if ((dirtyFlags & 0xe7L) != 0) {
            // 0xc1 is the primary-button bit plus the view-model and full-refresh bits. A change
            // to the primary button model alone (0x1) refreshes only that button.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        primaryButtonModel = viewModel.getPrimaryButtonModel();
                    }
                    // Registering under id 0 moves the change listener to the current button
                    // model, or removes it when the model is null.
                    updateRegistration(0, primaryButtonModel);
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        tertiaryButtonModel = viewModel.getTertiaryButtonModel();
                    }
                    updateRegistration(1, tertiaryButtonModel);
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        optionList = viewModel.getOptionList();
                    }
                    updateRegistration(2, optionList);
            }

            // 0xe0 = 0x80 | 0x40 | 0x20, so the text message model is re-read on a full refresh, a
            // new view model, or a change to that model.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        messageModel = viewModel.getMessageModel();
                    }
                    updateRegistration(5, messageModel);
            }
        }

        // Each child receives a new model only under the same mask that read it, so the null start
        // values are passed on only after a lookup actually ran.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.indexOptionsBinding.setModel(optionList);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.textMessageBinding.setViewModel(messageModel);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.primaryButton.setViewModel(primaryButtonModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.tertiaryButton.setViewModel(tertiaryButtonModel);
        }
        // The children run after receiving their models, so their views reflect the new models in
        // this same pass.
        executeBindingsOn(indexOptionsBinding);
        executeBindingsOn(textMessageBinding);
        executeBindingsOn(primaryButton);
        executeBindingsOn(tertiaryButton);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.primaryButtonModel
        flag 1 (0x2L): viewModel.tertiaryButtonModel
        flag 2 (0x4L): viewModel.optionList
        flag 3 (0x8L): textMessageBinding
        flag 4 (0x10L): indexOptionsBinding
        flag 5 (0x20L): viewModel.messageModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
