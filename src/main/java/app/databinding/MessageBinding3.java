/*
 * Binds one text view to the message of a MessageModel. setMessageModel and field changes on the
 * registered model set dirty bits and request a rebind. executeBindings then takes a snapshot of
 * the bits, clears them, and copies getMessage() into messageView whenever any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.messages.MessageModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

@SuppressWarnings("unchecked")
public class MessageBinding3 extends ItemObservableBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final DhsTextView messageView;
    /**
     * Bits: 1 model replaced or field 0, 2 field 294, 4 full invalidation. It holds -1 only until
     * the constructor's invalidateAll assigns 4.
     */
    public long dirtyFlags = -1;

    public MessageBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }

    public MessageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, index 0, used for the message model.
        super(bindingComponent, root, 1);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        messageView = (DhsTextView) bindings[1];
        messageView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside the mask 7 that executeBindings tests, so the first pass sets the
            // text.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; a change from any other slot is ignored and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMessageModel((MessageModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 sets bit 1 and field 294 sets bit 2. Both lie inside mask 7, so either one refreshes
     * the text. Other ids return false.
     */
    public final boolean onChangeMessageModel(MessageModel MessageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 294) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void setMessageModel(MessageModel MessageModel) {
        // Moves the slot 0 listener to the new model, so changes on the previous model stop
        // reaching onChangeMessageModel.
        updateRegistration(0, MessageModel);
        observable = MessageModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(307);
        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean localVariableSet = true;
        // Only variable 307 is accepted; other ids return false.
        if (307 == variableId) {
            setMessageModel((MessageModel) variable);
        } else {
            localVariableSet = false;
        }
        return localVariableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }

        String message = null;
        MessageModel MessageModel = observable;

        // Every bit leads to the same update, so any change rereads the whole message. A null
        // model sets the text to null.
        if ((dirtyFlagsCopy & 7) != 0) {

            if ((dirtyFlagsCopy & 7) != 0) {

                if (MessageModel != null) {
                    // read MessageModel.message
                    message = MessageModel.getMessage();
                }
            }
        }
        if ((dirtyFlagsCopy & 7) != 0) {

            TextViewBindingAdapter.setText(this.messageView, message);
        }
    }

    // Listener Stub Implementations

}
