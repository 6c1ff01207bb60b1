/*
 * Shows an AlertMessage's title in titleView and its message in messageView. setMessageObservable
 * stores the message in the inherited field mContentItem and registers it for change events.
 * onChangeMessageObservable turns those events into bits in mDirtyFlags, and executeBindings takes
 * and clears the bits and sets only the text views whose inputs changed. All access to mDirtyFlags
 * holds the instance lock.
 */
package app.databinding;

import android.view.View;

/**
 * 信息
 */
public class MessageBinding extends ContentItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView titleView;
    public final android.widget.TextView messageView;

    public MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the root's three views at indexes 0 to 2, and the next constructor
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local slots; only slot 0 is used, by
        // setMessageObservable.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[2];
        this.messageView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit, so the first pass sets
        // both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks of executeBindings (0xb and 0xd), so the next pass
                // re-reads title and message.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; other ids return false, and a wrong type fails the
        // cast.
        if (307 == variableId) {
            setMessageObservable((app.models.AlertMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessageObservable(app.models.AlertMessage MessageObservable) {
        // Slot 0 sends the message's change events back through onFieldChange case 0.
        updateRegistration(0, MessageObservable);
        this.mContentItem = MessageObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageObservable((app.models.AlertMessage) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole message changed. Id 522 marks only the title (0x2) and 294 only
     * the message text (0x4); unknown ids return false and leave the flags untouched.
     */
    public final boolean onChangeMessageObservable(app.models.AlertMessage MessageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 294) {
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
            // Clearing under the lock keeps any bit set during this pass for the next one.
            mDirtyFlags = 0;
        }
        app.models.AlertMessage messageObservable = mContentItem;
        java.lang.String messageObservableMessage = null;
        java.lang.String messageObservableTitle = null;

        // Example: a title change sets 0x2, which matches 0xb but not 0xd, so only titleView is
        // read and set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    // A null message leaves both strings null, and both text views are given null.
                    if (messageObservable != null) {
                        // read messageObservable.message
                        messageObservableMessage = messageObservable.getMessage();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (messageObservable != null) {
                        // read messageObservable.title
                        messageObservableTitle = messageObservable.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, messageObservableTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, messageObservableMessage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageObservable
        flag 1 (0x2L): messageObservable.title
        flag 2 (0x4L): messageObservable.message
        flag 3 (0x8L): null
    flag mapping end*/
}
