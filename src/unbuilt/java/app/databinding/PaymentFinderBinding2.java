/*
 * Binds a payment-finder screen whose content comes from three models supplied by the view
 * observable: a markdown text observable, a message-box item and a primary button model, each
 * passed to its own included child binding. Each model has a listener slot (0 message box, 1
 * markdown, 2 button) that executeBindings re-registers when the observable or that model changes.
 * As a result, a change inside one model re-binds only that child. setObservable stores the
 * observable and sets bit 0x8 without registering it; executeBindings then sets the children and
 * runs their bindings in a fixed order.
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
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.paymentfinder.PaymentFinderViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PaymentFinderBinding2 extends PaymentFinderBinding {

    /**
     * The content layout at index 1 includes the markdown, message-box and primary-button layouts
     * at binding slots 2, 3 and 4 of the five mapped entries.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewsWithIds;

    // Bit mask of the bindings that still have to be re-evaluated
    public long dirtyFlags = -1;

    public final NestedScrollView scrollContainer;

    public final LinearLayout contentLayout;

    public final MarkdownTextBinding markdownTextBinding;

    public final MessageBoxBinding messageBoxBinding;

    public final WidgetModelBinding2 buttonPrimaryBinding;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1,
                new String[]{"dhs_markdown_text_view", "dhs_message_box", "dhs_button_primary"},
                new int[]{2, 3, 4},
                new int[]{R.layout.dhs_markdown_text_view, R.layout.dhs_message_box, R.layout.dhs_button_primary});
        viewsWithIds = null;
    }

    public PaymentFinderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    public PaymentFinderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass; the 3 is the count of local listener slots, matching the
        // three cases of onFieldChange.
        super(bindingComponent, root, 3);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.markdownTextBinding = (MarkdownTextBinding) bindings[2];
        setContainedBinding(this.markdownTextBinding);
        this.messageBoxBinding = (MessageBoxBinding) bindings[3];
        setContainedBinding(this.messageBoxBinding);
        this.buttonPrimaryBinding = (WidgetModelBinding2) bindings[4];
        setContainedBinding(this.buttonPrimaryBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in all three masks below, so this single bit makes the next pass
            // refresh every child.
            dirtyFlags = 0x10L;
        }
        markdownTextBinding.invalidateAll();
        messageBoxBinding.invalidateAll();
        buttonPrimaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (markdownTextBinding.hasPendingBindings()) {
            return true;
        }
        if (messageBoxBinding.hasPendingBindings()) {
            return true;
        }
        if (buttonPrimaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match those passed to updateRegistration in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onMessageBoxModelChanged((MessageBoxViewItem) object, fieldId);
            case 1:
                return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
            case 2:
                return onButtonModelChanged((ButtonModel) object, fieldId);
        }
        return false;
    }

    public final boolean onMessageBoxModelChanged(MessageBoxViewItem MessageBoxModel, int fieldId) {
        // Only fieldId 0 is handled; it sets bit 0x1, which only the message-box mask 0x19
        // contains.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable markdown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onButtonModelChanged(ButtonModel button, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        markdownTextBinding.setLifecycleOwner(lifecycleOwner);
        messageBoxBinding.setLifecycleOwner(lifecycleOwner);
        buttonPrimaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setObservable((PaymentFinderViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObservable(PaymentFinderViewObservable Observable) {
        this.paymentFinderViewObservable = Observable;
        synchronized (this) {
            // Bit 0x8 is in every mask, so replacing the observable re-fetches all three models.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock; changes raised while the children are being set mark
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonModel buttonModel = null;
        DhsMarkDownTextViewObservable markdownTextViewObservable = null;
        PaymentFinderViewObservable Observable = this.paymentFinderViewObservable;
        MessageBoxViewItem paymentFinderMessageBoxViewItem = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10|0x8|0x1. Example: a change inside the message box sets 0x1. 0x1 & 0x19
            // is non-zero, while 0x1 & 0x1a and 0x1 & 0x1c are 0, so only the message box is
            // re-read and re-set.
            if ((dirtyFlags & 0x19L) != 0) {
                paymentFinderMessageBoxViewItem = Observable != null ? Observable.getMessageBoxViewItem() : null;
                // Registering even a null item releases the slot-0 listener from any previous
                // message box.
                updateRegistration(0, paymentFinderMessageBoxViewItem);
            }
            // 0x1a is 0x10|0x8|0x2: invalidate, a new observable or a markdown change.
            if ((dirtyFlags & 0x1aL) != 0) {
                markdownTextViewObservable = Observable != null ? Observable.getMarkDownTextViewObservable() : null;
                updateRegistration(1, markdownTextViewObservable);
            }
            // 0x1c is 0x10|0x8|0x4: invalidate, a new observable or a button-model change.
            if ((dirtyFlags & 0x1cL) != 0) {
                buttonModel = Observable != null ? Observable.getButtonModel() : null;
                updateRegistration(2, buttonModel);
            }
        }
        // Each child is set only under the mask that fetched its model, so a local still null from
        // a skipped branch never clears a child.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.markdownTextBinding.setViewObservable(markdownTextViewObservable);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.messageBoxBinding.setObservable(paymentFinderMessageBoxViewItem);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.buttonPrimaryBinding.setModel(buttonModel);
        }
        // Children run after all models are set, in the same order, so every pending child change
        // lands in this pass.
        executeBindingsOn(markdownTextBinding);
        executeBindingsOn(messageBoxBinding);
        executeBindingsOn(buttonPrimaryBinding);
    }
}
