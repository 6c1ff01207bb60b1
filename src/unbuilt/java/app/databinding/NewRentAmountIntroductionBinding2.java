/*
 * Binds a scrolling screen whose container holds four included layouts (markdown text, a label
 * item, a message box and next/cancel buttons) to one screen observable. The observable itself is
 * not registered. When it is set, executeBindings reads three child models from it, registers each
 * at local ids 0 to 2 and passes each to the matching included binding, while the buttons receive
 * the observable itself. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * are each forwarded to all four included bindings so those stay in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.introduction.NewRentAmountIntroductionViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.models.MessageBoxViewItem;

public class NewRentAmountIntroductionBinding2 extends NewRentAmountIntroductionBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are six slots: the scroll view at 0, the container at 1, and the four included
        // bindings at 2 to 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The includes sit under slot 1, the container. Layout tags, binding slots and layout ids
        // are matched by position, so the three arrays must stay in the same order.
        INCLUDES.setIncludes(1, new String[]{"dhs_markdown_text_view", "dhs_label_text_item", "dhs_message_box", "aac_next_cancel_btn"},
                new int[]{2, 3, 4, 5}, new int[]{R.layout.dhs_markdown_text_view, R.layout.dhs_label_text_item, R.layout.dhs_message_box, R.layout.aac_next_cancel_btn});
        VIEWS_WITH_IDS = null;
    }

    // views
    public final LinearLayout container;

    public final MarkdownTextBinding markdownTextView;

    public final ListItemBinding5 labelTextItem;

    public final MarkdownBodyBinding messageBox;

    public final AacViewBinding nextCancelButtons;

    // 0x1-0x4: included models changed, 0x8: observable set, 0x10: full rebind
    public long dirtyFlags = -1;

    public NewRentAmountIntroductionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    public NewRentAmountIntroductionBinding2(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // 3 matches the local ids 0 to 2 dispatched in onFieldChange.
        super(bindingComponent, root, 3, (ScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.markdownTextView = (MarkdownTextBinding) bindings[2];
        // Marks the included binding as contained, so its rebind requests go through this parent.
        setContainedBinding(this.markdownTextView);
        this.labelTextItem = (ListItemBinding5) bindings[3];
        setContainedBinding(this.labelTextItem);
        this.messageBox = (MarkdownBodyBinding) bindings[4];
        setContainedBinding(this.messageBox);
        this.nextCancelButtons = (AacViewBinding) bindings[5];
        setContainedBinding(this.nextCancelButtons);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind here also rewrites every included
        // view.
        markdownTextView.invalidateAll();
        labelTextItem.invalidateAll();
        messageBox.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (markdownTextView.hasPendingBindings()) {
            return true;
        }
        if (labelTextItem.hasPendingBindings()) {
            return true;
        }
        if (messageBox.hasPendingBindings()) {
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
            setObservable((NewRentAmountIntroductionViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in every child-model mask, so the next executeBindings re-reads all three models
     * and registers them again.
     */
    public void setObservable(NewRentAmountIntroductionViewObservable observable) {
        this.observable = observable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the label model, 1 the message box item and 2 the markdown observable, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onLabelModelChange((IconButtonModel) object, fieldId);
            case 1:
                return onNextCancelChange((MessageBoxViewItem) object, fieldId);
            case 2:
                return onMarkdownChange((DhsMarkDownTextViewObservable) object, fieldId);
        }
        return false;
    }

    public final boolean onLabelModelChange(IconButtonModel observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onNextCancelChange(MessageBoxViewItem observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onMarkdownChange(DhsMarkDownTextViewObservable observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        IconButtonModel observableLabelModel = null;
        MessageBoxViewItem observableNextCancel = null;
        DhsMarkDownTextViewObservable observableMd = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewRentAmountIntroductionViewObservable observable = this.observable;
        if ((0x1FL & dirtyFlags) != 0) {

            // 0x19 is the label-model bit 0x1 plus the observable bit 0x8 and the full-rebind bit
            // 0x10. A change inside the label model therefore fetches it again and hands it to the
            // label item again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (observable != null) {
                        observableLabelModel = observable.getLabelModel();
                    }
                // Passing null when the observable or its model is missing drops the previous
                // registration.
                updateRegistration(0, observableLabelModel);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (observable != null) {
                        observableNextCancel = observable.getMessageBoxItem();
                    }
                updateRegistration(1, observableNextCancel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (observable != null) {
                        observableMd = observable.getMarkdownObservable();
                    }
                updateRegistration(2, observableMd);
            }
        }
        if ((0x1cL & dirtyFlags) != 0) {
            this.markdownTextView.setViewObservable(observableMd);
        }
        if ((0x19L & dirtyFlags) != 0) {
            this.labelTextItem.setModel(observableLabelModel);
        }
        if ((0x1aL & dirtyFlags) != 0) {
            this.messageBox.setObservable(observableNextCancel);
        }
        // Mask 0x18 has no child-model bit, so changes inside the child models never reset the
        // buttons' observable.
        if ((0x18L & dirtyFlags) != 0) {
            this.nextCancelButtons.setObservable(observable);
        }
        // These run on every pass whatever the flags, so each included binding applies its own
        // pending changes right after the models are passed in.
        ViewDataBinding.executeBindingsOn(markdownTextView);
        ViewDataBinding.executeBindingsOn(labelTextItem);
        ViewDataBinding.executeBindingsOn(messageBox);
        ViewDataBinding.executeBindingsOn(nextCancelButtons);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that included bindings observing LiveData use the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        markdownTextView.setLifecycleOwner(lifecycleOwner);
        labelTextItem.setLifecycleOwner(lifecycleOwner);
        messageBox.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }
}
