/*
 * Binds a scrolling page whose content layout holds three included layouts, each with its own
 * child binding, to an AbstractAacViewObservable. The observable is stored but not observed.
 * Instead, each binding pass reads its index options and sub-heading model, registers them as
 * local fields 0 and 3, and pushes them into the header and footer children. The observable itself
 * goes to the next/cancel child. Invalidation, pending checks, lifecycle owner and binding passes
 * are all forwarded to the three children, and their passes run at the end of this one, after they
 * receive new values.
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
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PageContentBinding extends AddressAccommodationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots. The includes are declared on slot 1, the content layout,
        // and fill slots 2, 3 and 4 with the listed layouts in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"dhs_index_option_list_question_bt_text",
                        "dhs_text_message_box",
                        "aac_next_cancel_btn"},
                new int[]{2, 3, 4},
                new int[]{R.layout.dhs_index_option_list_question_bt_text,
                        R.layout.dhs_text_message_box,
                        R.layout.aac_next_cancel_btn});
        sViewsWithIds = null;
    }

    public final LinearLayout contentLayout;
    public final AacViewBinding nextCancelButtons;
    public long mDirtyFlags = -1;

    public PageContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, 0 to 3, matched by the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (ButtonBarBinding) bindings[2], (ScrollView) bindings[0], (TextMessageBinding2) bindings[3]);
        // setContainedBinding makes each included binding's rebind requests go through this
        // binding.
        setContainedBinding(this.header);
        this.scrollView.setTag(null);
        setContainedBinding(this.footer);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelButtons = (AacViewBinding) bindings[4];
        setContainedBinding(this.nextCancelButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 alone satisfies every mask in executeBindings. A full pass therefore
            // re-reads both models and re-sends values to all three children.
            mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well, so a full refresh also rebinds everything they
        // show.
        header.invalidateAll();
        footer.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, since this binding runs the children's
        // passes.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((AbstractAacViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only bit 0x10 is set and no registration is made. Changes inside the observable are not seen
     * until it is set again, although the objects it returns are observed once a pass registers
     * them.
     */
    public void setObservable(AbstractAacViewObservable observable) {
        this.viewModel = observable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case marks one bit, and only for property id 0. Local 0 sets 0x1, 1 sets 0x2, 2
        // sets 0x4 and 3 sets 0x8. Any other property id returns false.
        switch (localFieldId) {
            case 0: {
                return onQuestionChanged((SelectionListModel) object, fieldId);
            }
            case 1: {
                return onTextMessageBoxChanged((TextMessageBinding2) object, fieldId);
            }
            case 2: {
                return onOptionListChanged((ButtonBarBinding) object, fieldId);
            }
            case 3: {
                return onTextMessageModelChanged((TextMessageViewModel) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onQuestionChanged(SelectionListModel question, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextMessageBoxChanged(TextMessageBinding2 textMessageBox, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onOptionListChanged(ButtonBarBinding optionList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextMessageModelChanged(TextMessageViewModel textMessageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbstractAacViewObservable viewModel = this.viewModel;
        SelectionListModel viewModelGetIndexOptions = null;
        TextMessageViewModel viewModelGetSubHeadingModel = null;

        // 0x39 combines the bits that lead to re-reading a model from the observable: 0x20, 0x10,
        // 0x8 and 0x1.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelGetIndexOptions = viewModel.getIndexOptions();
                }

                // Re-registered on every pass that re-reads it, so local field 0 follows whatever
                // object getIndexOptions now returns, including null.
                updateRegistration(0, viewModelGetIndexOptions);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelGetSubHeadingModel = viewModel.getSubHeadingModel();
                }

                // Same pattern for local field 3, which tracks the current sub-heading model.
                updateRegistration(3, viewModelGetSubHeadingModel);
            }
        }
        // Example: a property-0 change on the index options gives flags of 0x1. 0x1 & 0x31 is
        // nonzero, so the header gets the re-read model. 0x38 and 0x30 miss, leaving the footer
        // and buttons untouched.
        if ((dirtyFlags & 0x31L) != 0) {
            this.header.setModel(viewModelGetIndexOptions);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.footer.setViewModel(viewModelGetSubHeadingModel);
        }
        // Only a new observable (0x10) or a full invalidation (0x20) re-sends it to the buttons.
        // Changes in the registered sub-models do not.
        if ((dirtyFlags & 0x30L) != 0) {
            this.nextCancelButtons.setObservable(viewModel);
        }
        // Runs the children's passes after their new values were set above, so they show the
        // updated models within this same pass.
        executeBindingsOn(header);
        executeBindingsOn(footer);
        executeBindingsOn(nextCancelButtons);
    }
}
