/*
 * Binds a scrolling screen whose content container holds three included layouts: a markdown text
 * block, a message box and a primary button. setViewObservable stores the screen observable.
 * executeBindings then pulls its message, markdown and button sub-observables, registers each one
 * for change callbacks, and passes each to its included binding before running that binding. Bits
 * in mDirtyFlags track which of the screen observable and the three sub-observables changed, so
 * only the affected includes are fed again. Invalidation, pending-binding checks and the lifecycle
 * owner are all forwarded to the three includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.models.MessageBoxViewItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.nofurtherassistance.NoFurtherAssistanceViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class NoFurtherAssistanceBinding2 extends NoFurtherAssistanceBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in all. The view at index 1, contentContainer, holds the
        // three includes at slots 2, 3 and 4. The three parallel arrays (layout names, slot
        // indexes and layout resources) must stay in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"dhs_markdown_text_view", "dhs_message_box", "dhs_button_primary"},
                new int[] {2, 3, 4},
                new int[] {R.layout.dhs_markdown_text_view, R.layout.dhs_message_box, R.layout.dhs_button_primary});
        sViewsWithIds = null;
    }
    // views
    public final NestedScrollView scrollView;
    public final LinearLayout contentContainer;
    public final MarkdownTextBinding markdownBinding;
    public final MessageBoxBinding messageBoxBinding;
    public final WidgetModelBinding2 buttonBinding;

    public NoFurtherAssistanceBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-entry array: 0 is the scroll view, 1 the container, and 2 to 4
        // the included bindings, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NoFurtherAssistanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local field slots: 0 for the message observable, 1 for the markdown
        // observable and 2 for the button model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentContainer = (LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.markdownBinding = (MarkdownTextBinding) bindings[2];
        // Marks each include as owned by this binding, so its rebinds are driven from here and
        // executeBindingsOn runs it at the end of executeBindings.
        setContainedBinding(this.markdownBinding);
        this.messageBoxBinding = (MessageBoxBinding) bindings[3];
        setContainedBinding(this.messageBoxBinding);
        this.buttonBinding = (WidgetModelBinding2) bindings[4];
        setContainedBinding(this.buttonBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit. Each include is invalidated as well, so its own
                // views are rewritten when this binding runs it.
                mDirtyFlags = 0x10L;
        }
        markdownBinding.invalidateAll();
        messageBoxBinding.invalidateAll();
        buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts, because the includes are executed from this
        // binding's executeBindings.
        if (markdownBinding.hasPendingBindings()) {
            return true;
        }
        if (messageBoxBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 307 is the only one handled; any other id returns false.
        if (307 == variableId) {
            setViewObservable((NoFurtherAssistanceViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(NoFurtherAssistanceViewObservable ViewObservable) {
        // The screen observable itself is never registered for callbacks. Only its three
        // sub-observables are, in executeBindings, so replacing the screen observable is noticed
        // only through this setter's 0x8 bit.
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down makes the includes observe any LiveData against the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        markdownBinding.setLifecycleOwner(lifecycleOwner);
        messageBoxBinding.setLifecycleOwner(lifecycleOwner);
        buttonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids map to bits: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to 0x4. Each handler sets
        // its bit only for field id 0, the catch-all property id, and returns true to request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageObservable((MessageBoxViewItem) object, fieldId);
            case 1 :
                return onChangeMarkdownObservable((DhsMarkDownTextViewObservable) object, fieldId);
            case 2 :
                return onChangeButtonModel((ButtonModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMessageObservable(MessageBoxViewItem MessageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkdownObservable(DhsMarkDownTextViewObservable MarkdownObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeButtonModel(ButtonModel ButtonModel, int fieldId) {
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
        ButtonModel buttonModel = null;
        DhsMarkDownTextViewObservable markdownObservable = null;
        MessageBoxViewItem messageObservable = null;
        NoFurtherAssistanceViewObservable viewObservable = this.viewObservable;

        // Mask 0x1f means any bit is set. For example, replacing the screen observable sets 0x8,
        // which matches 0x19, 0x1a and 0x1c, so all three sub-observables are read again. A change
        // inside only the button model sets 0x4, which matches only 0x1c, so only the button
        // include is fed again.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.messageObservable
                        messageObservable = viewObservable.getMessageObservable();
                    }
                    // This runs even when the getter returned null, in which case the observer on
                    // the previous message observable is removed and nothing new is observed.
                    updateRegistration(0, messageObservable);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.markdownObservable
                        markdownObservable = viewObservable.getMarkdownObservable();
                    }
                    updateRegistration(1, markdownObservable);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewObservable != null) {
                        // read viewObservable.buttonModel
                        buttonModel = viewObservable.getButtonModel();
                    }
                    updateRegistration(2, buttonModel);
            }
        }
        // Each include is fed under the same mask as the read above, so it only receives a value
        // fetched in this pass. Under a different mask it would be handed the local's initial
        // null.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.markdownBinding.setViewObservable(markdownObservable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.messageBoxBinding.setObservable(messageObservable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.buttonBinding.setModel(buttonModel);
        }
        // Running each include here updates its views within this same pass rather than leaving
        // them for a later frame.
        executeBindingsOn(markdownBinding);
        executeBindingsOn(messageBoxBinding);
        executeBindingsOn(buttonBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewObservable.messageObservable
        flag 1 (0x2L): viewObservable.markdownObservable
        flag 2 (0x4L): viewObservable.buttonModel
        flag 3 (0x8L): viewObservable
        flag 4 (0x10L): null
    flag mapping end*/
}
