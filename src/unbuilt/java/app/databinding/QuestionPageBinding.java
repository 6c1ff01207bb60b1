/*
 * Binds a scrolling question page, made of a header option list, a message text and three included
 * button layouts, all fed from one SelectActivityViewObservable. Setting the observable raises bit
 * 0x80, and invalidateAll raises the full-bind bit 0x100. executeBindings snapshots and clears the
 * flags, re-reads only the view-model parts whose masks match, re-registers observers on them,
 * pushes the values into the views and included bindings, then executes those bindings. Change
 * callbacks routed through onFieldChange raise one bit per observed part, so a later pass
 * refreshes just that part. The lifecycle owner, invalidation and pending checks are forwarded to
 * the four included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.SelectActivityViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Question Page binding class
 */
public class QuestionPageBinding extends SelectActivityBinding {

    /**
     * Slot 1, the content layout, hosts four included layouts that mapBindings places at indices 3
     * to 6, in the order listed; the size 7 matches the binding count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7/*last number nested binding + 1*/);
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        sIncludes.setIncludes(1, new String[] { "dhs_index_option_list_question_multi_text", "dhs_bt_button_secondary", "dhs_bt_button_tertiary", "dhs_bt_button_primary" }, new int[] { 3, 4, 5, 6 }, new int[] { R.layout.dhs_index_option_list_question_multi_text, R.layout.dhs_bt_button_secondary, R.layout.dhs_bt_button_tertiary, R.layout.dhs_bt_button_primary });
        // No extra views are located by id, so mapBindings relies on the binding tags and the
        // includes above.
        sViewIds = null;
    }
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ListItemBinding2 secondaryButtonBinding;
    @NonNull
    public final ItemBinding5 tertiaryButtonBinding;
    @NonNull
    public final ValueInputBinding primaryButtonBinding;
    // full binding flag
    public long dirtyFlags = -1L;

    public QuestionPageBinding(DataBindingComponent bindingComponent, View root) {
        // After mapping, index 0 is the scroll view root, 1 the content layout, 2 the text view
        // handed to the superclass, and 3 to 6 the included bindings in sIncludes order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }

    public QuestionPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots are reserved, matching ids 0 to 6 used by the registrations in
        // executeBindings and by onFieldChange.
        super(bindingComponent, root, 7
                , (IndexOptionsListBinding2) bindings[3]
                , (ScrollView) bindings[0]                // root
                , (DhsTextView) bindings[2]
        );
        // Registering each included binding as contained routes the rebinds it requests through
        // this binding.
        setContainedBinding(this.headerView);
        // The tags mapBindings used to locate views are cleared once the views are captured.
        this.scrollView.setTag(null);

        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.secondaryButtonBinding = (ListItemBinding2) bindings[4];
        setContainedBinding(this.secondaryButtonBinding);
        this.tertiaryButtonBinding = (ItemBinding5) bindings[5];
        setContainedBinding(this.tertiaryButtonBinding);
        this.primaryButtonBinding = (ValueInputBinding) bindings[6];
        setContainedBinding(this.primaryButtonBinding);

        this.messageText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    /**
     * Bit 0x80 is part of every mask in executeBindings, so a new observable makes the next pass
     * re-read all six view-model parts and re-register their observers.
     */
    public void setViewObservable(@Nullable SelectActivityViewObservable ViewObservable) {
        this.viewModel = ViewObservable;

        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Property id 307 is the same one setVariable routes here.
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits raised by callbacks during the pass
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectActivityViewObservable viewModel = this.viewModel;
        // Each local is pushed to a view only when its mask matched, in which case it was
        // recomputed; with a null view model, the button models and list options stay null, so the
        // included bindings receive null.
        int viewModelShowViewFlag = 0;
        String viewModelLabelText = null;
        ButtonModel viewModelManageButtonModel = null;
        ButtonModel viewModelAddButtonModel = null;
        ButtonModel viewModelPrimaryButtonModel = null;
        DhsOptionsListViewModel viewModelListOptions = null;

        // The mask 0x1df covers bits 0 to 4 and 6 to 8; bit 0x20, raised for the included header
        // slot, does not enter this block.
        if ((dirtyFlags & 0x1dfL) != 0) {

            // Primary button: bit 0x1 comes from its own observer, 0x80 from a new observable and
            // 0x100 from a full bind. Re-registering slot 0 moves the observer to the current
            // model, or drops it when the model is null.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    viewModelPrimaryButtonModel = viewModel.getPrimaryButton();
                }
                updateRegistration(0, viewModelPrimaryButtonModel);
            }
            // For example, a change on the add button model arrives as local id 1 and raises 0x2;
            // of the masks here, only 0x1df and 0x182 match, so only the secondary button binding
            // gets a new model.
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    viewModelAddButtonModel = viewModel.getAddButton();
                }
                updateRegistration(1, viewModelAddButtonModel);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                // LiveData parts use updateLiveDataRegistration, which observes them through the
                // lifecycle owner given to setLifecycleOwner.
                LiveData<Boolean> viewModelShowViewData = null;
                if (viewModel != null) {
                    viewModelShowViewData = viewModel.getShowViewFlag();
                }
                updateLiveDataRegistration(2, viewModelShowViewData);
                // safeUnbox turns a null LiveData or a null value into false, so the message text
                // is GONE until the flag holds true.
                boolean showViewFlag = ViewDataBinding.safeUnbox(viewModelShowViewData != null ? viewModelShowViewData.getValue() : null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(showViewFlag) {

                        dirtyFlags |= 0x400L;
                    }else {
                        dirtyFlags |= 0x200L;
                    }
                }
                viewModelShowViewFlag = showViewFlag ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    viewModelListOptions = viewModel.getListOptions();
                }
                updateRegistration(3, viewModelListOptions);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                // A null LiveData or an unset value leaves the message text null.
                LiveData<String> viewModelLabel = null;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getLabel();
                }
                updateLiveDataRegistration(4, viewModelLabel);

                viewModelLabelText = viewModelLabel != null ? viewModelLabel.getValue() : null;
            }
            // The manage button model is registered in slot 6 and refreshed by bit 0x40.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    viewModelManageButtonModel = viewModel.getManageButton();
                }
                updateRegistration(6, viewModelManageButtonModel);
            }
        }
        // Each setter below repeats the mask that gated its value read, so a view is touched only
        // when the value feeding it was re-read in this pass.
        if ((dirtyFlags & 0x188L) != 0) {
            this.headerView.setObservable(viewModelListOptions);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.secondaryButtonBinding.setModel(viewModelAddButtonModel);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.tertiaryButtonBinding.setViewModel(viewModelManageButtonModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.primaryButtonBinding.setViewModel(viewModelPrimaryButtonModel);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelLabelText);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // This mask matches the show-flag read, so the value here is the freshly computed
            // VISIBLE or GONE.
            this.messageText.setVisibility(viewModelShowViewFlag);
        }

        // binds descendant containers
        ViewDataBinding.executeBindingsOn(this.headerView);
        // The included bindings run after their models are set above, so they bind the new values
        // in this same pass.
        ViewDataBinding.executeBindingsOn(this.secondaryButtonBinding);
        ViewDataBinding.executeBindingsOn(this.tertiaryButtonBinding);
        ViewDataBinding.executeBindingsOn(this.primaryButtonBinding);
    }

    /**
     * @return if outstanding bindings
     */
    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if it is in this binding's flags or in any of the four included
        // bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if(this.headerView.hasPendingBindings()) {
            return true;
        }
        if(this.secondaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if(this.tertiaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        if(this.primaryButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates all bindings, including the included ones
     */
    @Override
    public void invalidateAll() {
        // Bit 0x100 is in every mask of executeBindings, so the next pass reads all view-model
        // parts and sets every view; the included bindings are invalidated too, so they fully
        // rebind themselves.
        synchronized(this) {
            dirtyFlags = 0x100L;
        }
        this.headerView.invalidateAll();
        this.secondaryButtonBinding.invalidateAll();
        this.tertiaryButtonBinding.invalidateAll();
        this.primaryButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the registration slots: 0 primary button, 1 add button, 2 show flag, 3
        // list options, 4 label, 5 the included header, 6 manage button. Each handler raises one
        // bit and returns true, which makes the binding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelModel((ButtonModel) object, fieldId);
            case 1 :
                return onChangeOptionModel((ButtonModel) object, fieldId);
            case 2 :
                return onChangeVisibilityData((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeIconObservable((DhsOptionsListViewModel) object, fieldId);
            case 4 :
                return onChangeTextData((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeQuestionBinding((IndexOptionsListBinding2) object, fieldId);
            case 6 :
                return onChangeFooterModel((ButtonModel) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    // allows setting flags for dirty binds
    public final boolean onChangeLabelModel(ButtonModel LabelModel, int fieldId) {
        // Only field id 0, a notification for the whole object, raises 0x1 and re-reads the
        // primary button; notifications for single properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * The same rule applies to the add button model, using bit 0x2 and mask 0x182.
     */
    public final boolean onChangeOptionModel(ButtonModel OptionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the show flag and resets the message visibility.
     */
    public final boolean onChangeVisibilityData(LiveData<Boolean> VisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads the list options and passes them to the header binding.
     */
    public final boolean onChangeIconObservable(DhsOptionsListViewModel iconObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the message text from the label LiveData.
     */
    public final boolean onChangeTextData(LiveData<String> textData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x20 is raised for the included header slot.
     */
    public final boolean onChangeQuestionBinding(IndexOptionsListBinding2 QuestionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L; // question view binding changed
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads the manage button model for the tertiary button binding.
     */
    public final boolean onChangeFooterModel(ButtonModel FooterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included bindings observe their own LiveData under the
        // same lifecycle as this page.
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.secondaryButtonBinding.setLifecycleOwner(lifecycleOwner);
        this.tertiaryButtonBinding.setLifecycleOwner(lifecycleOwner);
        this.primaryButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 307 is accepted; any other id returns false, telling the caller this variable
        // does not belong to the layout.
        if (307 == variableId) {
            setViewObservable((SelectActivityViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
