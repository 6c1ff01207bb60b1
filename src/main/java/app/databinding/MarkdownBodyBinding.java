package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.models.MessageBoxViewItem;

/**
 * Binds a MessageBoxViewItem to the message box layout (dhs_message_box): its title and message
 * texts, and the box hidden or shown. Variable 307 is the item. Dirty bits: 0x1 item, 0x2 title,
 * 0x4 message, 0x8 hidden, 0x10 full rebind.
 */
public class MarkdownBodyBinding extends ViewDataBinding {

    @Bindable
    public MessageBoxViewItem mObservable;

    public final LinearLayout container;
    public final TextView title;
    public final TextView message;

    public long dirtyFlags = -1L;

    public MarkdownBodyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    public MarkdownBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.message = (TextView) bindings[2];
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (307 == variableId) {
            setObservable((MessageBoxViewItem) variable);
            return true;
        }
        return false;
    }

    public void setObservable(MessageBoxViewItem observable) {
        updateRegistration(0, observable);
        this.mObservable = observable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        switch (fieldId) {
            case 0: flag = 0x1L; break;
            case 522: flag = 0x2L; break;
            case 294: flag = 0x4L; break;
            case 545: flag = 0x8L; break;
            default: return false;
        }
        synchronized (this) {
            dirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MessageBoxViewItem observable = mObservable;
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.title, observable == null ? null : observable.getTitle());
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.message, observable == null ? null : observable.getMessage());
        }
        if ((dirtyFlags & 0x19L) != 0 && observable != null) {
            this.container.setVisibility(observable.getHiddenVisibility());
        }
    }
}
