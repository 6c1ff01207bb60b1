/*
 * Concrete binding for a jobseeker payment layout: a nested scroll view root around a linear
 * layout holding four included layouts (a message box, an option list question, a primary button
 * and a tertiary button), each driven by a nested binding. A view observable set through
 * setVariable or setViewObservable supplies one model per include. executeBindings registers each
 * model in its own slot and pushes it into the matching nested binding. Dirty bits 0x1 to 0x8
 * track those slots, 0x10 a new observable and 0x20 a full invalidation. Invalidation, pending
 * checks, lifecycle owner and execution all cascade to the four nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.jobseekerpayment.JobseekerPaymentViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.models.MessageBoxViewItem;

public class JobseekerPaymentBinding2 extends JobseekerPaymentBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 5 of the six-slot bindings array are included layouts inside the view at slot
        // 1, the content layout, in the order of these names.
        final String[] includeLayoutNames = new String[]{
            "dhs_message_box", "dhs_index_option_list_question_bt_text", "dhs_button_primary", "dhs_button_tertiary"
        };
        final int[] includeLayoutIds = new int[]{2, 3, 4, 5};
        final int[] includeLayoutResources = new int[]{R.layout.dhs_message_box, R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_button_primary, R.layout.dhs_button_tertiary};
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(1, includeLayoutNames, includeLayoutIds, includeLayoutResources);
        sViewsWithIds = null;
    }

    public final WidgetModelBinding2 primaryButtonBinding;
    public final IndexOptionsBinding3 questionBinding;
    public final NestedScrollView scrollRoot;
    public final WidgetModelBinding tertiaryButtonBinding;
    public final LinearLayout contentLayout;
    public final MarkdownBodyBinding messageBoxBinding;
    public long dirtyFlags = -1L;

    public JobseekerPaymentBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public JobseekerPaymentBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Four local fields give the registration slots 0 to 3 that onFieldChange dispatches on;
        // the observable itself takes no slot.
        super(bindingComponent, root, 4);

        scrollRoot = (NestedScrollView) bindings[0];
        scrollRoot.setTag(null);

        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);

        messageBoxBinding = (MarkdownBodyBinding) bindings[2];
        setContainedBinding(messageBoxBinding);

        questionBinding = (IndexOptionsBinding3) bindings[3];
        setContainedBinding(questionBinding);

        primaryButtonBinding = (WidgetModelBinding2) bindings[4];
        setContainedBinding(primaryButtonBinding);

        tertiaryButtonBinding = (WidgetModelBinding) bindings[5];
        setContainedBinding(tertiaryButtonBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidation bit. Together with the observable bit 0x10 it sits in
            // every section mask (0x31, 0x32, 0x34, 0x38), so either one refreshes all four
            // models.
            dirtyFlags = 0x20L;
        }

        messageBoxBinding.invalidateAll();
        questionBinding.invalidateAll();
        primaryButtonBinding.invalidateAll();
        tertiaryButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Any dirty child binding counts as pending, checked in the same order the children are
        // invalidated.
        if (messageBoxBinding.hasPendingBindings()) {
            return true;
        }

        if (questionBinding.hasPendingBindings()) {
            return true;
        }

        if (primaryButtonBinding.hasPendingBindings()) {
            return true;
        }

        if (tertiaryButtonBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case is the slot used by updateRegistration in executeBindings, not the order of
        // the includes.
        switch (localFieldId) {
            case 0:
                return onOptionChanged((ButtonModel) object, fieldId);
            case 1:
                return onDescriptionChanged((MessageBoxViewItem) object, fieldId);
            case 2:
                return onSecondOptionChanged((ButtonModel) object, fieldId);
            case 3:
                return onButtonChanged((SelectionListModel) object, fieldId);
        }

        return false;
    }

    /**
     * Slot 0 holds the tertiary button in executeBindings. Its bit 0x1 is matched only by mask
     * 0x31, so a whole-object change here re-pushes only tertiaryButtonBinding.
     */
    public final boolean onOptionChanged(final ButtonModel primaryButton, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 1 holds the message box model. Bit 0x2 is matched only by mask 0x32, which drives
     * messageBoxBinding.
     */
    public final boolean onDescriptionChanged(final MessageBoxViewItem messageBox, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 2 holds the primary button model. Bit 0x4 is matched only by mask 0x34, which drives
     * primaryButtonBinding.
     */
    public final boolean onSecondOptionChanged(final ButtonModel tertiaryButtonBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 3 holds the selection list model. Bit 0x8 is matched only by mask 0x38, which drives
     * questionBinding.
     */
    public final boolean onButtonChanged(final SelectionListModel questionBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner owner) {
        // Each child gets the owner too, so LiveData inside the included layouts can be observed.
        super.setLifecycleOwner(owner);
        messageBoxBinding.setLifecycleOwner(owner);
        questionBinding.setLifecycleOwner(owner);
        primaryButtonBinding.setLifecycleOwner(owner);
        tertiaryButtonBinding.setLifecycleOwner(owner);
    }

    public void setViewObservable(final JobseekerPaymentViewObservable viewObservable) {
        // The observable is stored without a registration, so its own change notifications do not
        // reach this binding; a new value takes effect only by calling this setter again.
        this.viewObservable = viewObservable;

        synchronized (this) {
            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isSet = true;

        if (307 == variableId) {
            setViewObservable((JobseekerPaymentViewObservable) variable);
        } else {
            isSet = false;
        }

        return isSet;
    }

    @Override
    public void executeBindings() {
        long liveDataFlags;
        synchronized (this) {
            liveDataFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        MessageBoxViewItem description = null;
        ButtonModel primaryButton = null;
        SelectionListModel options = null;
        ButtonModel tertiaryButton = null;

        JobseekerPaymentViewObservable observable = viewObservable;

        // 0x3f is the union of all six bits.
        if ((liveDataFlags & 0x3fL) != 0) {
            // For example, after a whole-object change on the tertiary button, the flags are 0x1.
            // Only this section runs, and the other three getters are not called.
            if ((liveDataFlags & 0x31L) != 0) {
                if (observable != null) {
                    tertiaryButton = observable.getTertiaryButton();
                }
                updateRegistration(0, tertiaryButton);
            }

            if ((liveDataFlags & 0x32L) != 0) {
                if (observable != null) {
                    description = observable.getMessageBox();
                }
                updateRegistration(1, description);
            }

            if ((liveDataFlags & 0x34L) != 0) {
                if (observable != null) {
                    primaryButton = observable.getPrimaryButton();
                }
                updateRegistration(2, primaryButton);
            }

            if ((liveDataFlags & 0x38L) != 0) {
                if (observable != null) {
                    options = observable.getSelectionList();
                }
                updateRegistration(3, options);
            }
        }

        // Each push uses the same mask as the read above, so a local that stayed null because its
        // section was skipped is never pushed; null reaches a child only when the observable or
        // its getter gives null.
        if ((liveDataFlags & 0x32L) != 0) {
            messageBoxBinding.setObservable(description);
        }

        if ((liveDataFlags & 0x38L) != 0) {
            questionBinding.setModel(options);
        }

        if ((liveDataFlags & 0x34L) != 0) {
            primaryButtonBinding.setModel(primaryButton);
        }

        if ((liveDataFlags & 0x31L) != 0) {
            tertiaryButtonBinding.setModel(tertiaryButton);
        }

        // Runs each child's pending bindings now, after the models have been handed down.
        executeBindingsOn(messageBoxBinding);
        executeBindingsOn(questionBinding);
        executeBindingsOn(primaryButtonBinding);
        executeBindingsOn(tertiaryButtonBinding);
    }

}
