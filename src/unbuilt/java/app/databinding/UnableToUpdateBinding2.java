/*
 * Binds an UnableToUpdateViewObservable to an included markdown message box by passing the
 * observable's message item to it. Bit 0x1 marks a new or wholly changed observable. Bit 0x2 marks
 * a change to the message item or to property 371 of the observable, and 0x4 marks a full refresh.
 * executeBindings handles any of them the same way, re-reading the item, re-registering it and
 * handing it on before running the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.ppe.ui.unabletoupdate.UnableToUpdateViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem;
import au.gov.welsarix.centrelinkexpressplus.R;

public class UnableToUpdateBinding2 extends UnableToUpdateBinding {

    public UnableToUpdateBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 and 1 for the scroll view and root layout, 2 for the included message box,
        // and 3 for the title view found by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UnableToUpdateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local field ids: 0 for the observable and 1 for its message item.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.messageBox = (MarkDownTextMessageBinding) bindings[2];
        setContainedBinding(this.messageBox);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; it lies inside the 0x7 mask, so the next pass
                // rebinds the message box.
                dirtyFlags = 0x4L;
        }
        messageBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (messageBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setUnableToUpdate((UnableToUpdateViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnableToUpdate(@Nullable UnableToUpdateViewObservable unableToUpdate) {
        // The observable itself is registered under id 0, so its own change notifications reach
        // onObservableChanged.
        updateRegistration(0, unableToUpdate);
        this.unableToUpdate = unableToUpdate;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.messageBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((UnableToUpdateViewObservable) object, fieldId);
            case 1 :
                return onMessageItemChanged((MarkDownTextMessageViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChanged(UnableToUpdateViewObservable Observable, int fieldId) {
        // Field id 0 means the whole observable changed; property id 371 sets 0x2 instead. Both
        // bits are inside 0x7, so either one leads to a re-fetch; any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 371)  {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMessageItemChanged(MarkDownTextMessageViewItem MessageItem, int fieldId) {
        // Only a change of the whole message item, field id 0, is acted on.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes reported during the pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarkDownTextMessageViewItem messageItemObservableMessageItem = null;
        UnableToUpdateViewObservable unableToUpdate = this.unableToUpdate;

        // The item is re-read on any dirty bit. It is null when there is no observable, which also
        // drops the old registration under id 1.
        if ((dirtyFlags & 0x7L) != 0) {
            if (unableToUpdate != null) {
                messageItemObservableMessageItem = unableToUpdate.getMessageItem();
            }
            updateRegistration(1, messageItemObservableMessageItem);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.messageBox.setViewItem(messageItemObservableMessageItem);
        }
        // Runs after setViewItem, so the included box binds the new item in this same pass.
        executeBindingsOn(messageBox);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MarkDownTextMessageBinding messageBox;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"ppe_markdown_text_message_box"},
            new int[] {2},
            new int[] {R.layout.ppe_markdown_text_message_box});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is filled by looking up tv_title rather than by a binding tag; it is the TextView
        // passed to the superclass.
        sViewsWithIds.put(R.ViewIds.tv_title, 3);
    }
    /* flag mapping
        flag 0 (0x1L): unableToUpdate
        flag 1 (0x2L): unableToUpdate.messageItem
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
