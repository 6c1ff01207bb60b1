/*
 * Binds a TitledMessageModel to a container with a title text view and a message text view.
 * setMessage and property callbacks from the registered model OR bits into dirtyFlags, and
 * executeBindings takes and clears them. It then re-reads only the title or message that the bits
 * call for. Bit 0x1 means a new model or a change to every property, 0x2 is field 522 (title), 0x4
 * is field 294 (message), and 0x8 is a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.messages.TitledMessageModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class MessageBoxBinding2 extends BaseMessageBoxBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final DhsTextView titleView;
    @NonNull
    public final DhsTextView messageView;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8. Access is
     * guarded by this object's monitor.
     */
    public long dirtyFlags = -1L;

    public MessageBoxBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 3 is the number of view slots: the container, the title and the message fill indices
        // 0 to 2.
        this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public MessageBoxBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base gets one observable slot, and index 0 holds the message model.
        super(bindingComponent, root, 1
        );
        this.container = (LinearLayout) bindings[0];
        // Each located view has its binding tag cleared so the tag is not mistaken for data later.
        this.container.setTag(null);
        this.titleView = (DhsTextView) bindings[1];
        this.titleView.setTag(null);
        this.messageView = (DhsTextView) bindings[2];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x8, so replacing the pending bits still
                // rebinds everything.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // The model is stored through setMessage, and any other variable id returns false.
        if (307 == variableId) {
            setMessage((TitledMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable final TitledMessageModel Message) {
        // Re-points slot 0 to the new model so that its property changes reach onMessageChanged;
        // null only unregisters.
        updateRegistration(0, Message);
        this.model = Message;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((TitledMessageModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 522 sets 0x2 and field 294 sets 0x4. For example, a change to field 522 leaves the
     * mask at 0x2, so only the title is re-read and set.
     */
    public final boolean onMessageChanged(TitledMessageModel Message, int fieldId) {
        // field ids come from the generated BR class
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates made while binding set new bits and
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitledMessageModel message = this.model;
        java.lang.String messageTitle = null;
        java.lang.String messageMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x8|0x4|0x1, so only field 294, a new model or a full invalidate re-read
                // the message.
                if ((dirtyFlags & 0xdL) != 0 && message != null) {
                    // read message.message
                    messageMessage = message.getMessage();
                }
                // 0xb is 0x8|0x2|0x1, matching field 522. A null model leaves the title null,
                // which clears the text.
                if ((dirtyFlags & 0xbL) != 0 && message != null) {
                    // read message.title
                    messageTitle = message.getTitle();
                }
        }
        // The text view is written only when its own bits are set, so unrelated changes never
        // touch it.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, messageTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, messageMessage);
        }
    }
}
