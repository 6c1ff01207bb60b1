/*
 * Abstract data binding base for one item built from a BodyTextMarkdownViewItem; it keeps no views
 * and leaves setItem to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.BodyTextMarkdownViewItem;

public abstract class PpeItemBinding extends ViewDataBinding {

    @Bindable
    public BodyTextMarkdownViewItem item;

    public PpeItemBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

    public abstract void setItem(BodyTextMarkdownViewItem item);
}
