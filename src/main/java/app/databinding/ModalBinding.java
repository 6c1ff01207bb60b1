/*
 * Holds the title and body text views of a modal layout together with a bindable HeaderViewItem.
 * getItem only returns the stored field, while setItem is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import paymenthistory.HeaderViewItem;

public abstract class ModalBinding extends ViewDataBinding {

    // Member Properties
    @Bindable
    protected HeaderViewItem item;
    public final TextView title;
    public final TextView body;

    public ModalBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , TextView body
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.body = body;
    }

    public HeaderViewItem getItem() {
        return item;
    }

    /**
     * Abstract, so the subclass decides how the item reaches the two text views and when a rebind
     * is requested.
     */
    public abstract void setItem(HeaderViewItem Item);

}
