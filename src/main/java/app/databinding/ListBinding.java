/*
 * Abstract data-binding base for a searchable list screen. It holds the ListView, a search
 * EditText, a container, a title, an empty-state text and a footer, and it binds a
 * MessageBoxViewItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.MessageBoxViewItem;

public abstract class ListBinding extends ViewDataBinding {
    public final android.widget.ListView listView;
    public final android.widget.EditText searchInput;
    public final android.widget.FrameLayout container;
    public final android.widget.TextView titleText;
    /**
     * The empty-state view is exposed separately so callers can switch between it and the list.
     */
    public final TextView emptyText;
    public final LinearLayout footerLayout;
    @Bindable
    public MessageBoxViewItem mViewModel;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView
        , android.widget.EditText searchInput
        , android.widget.FrameLayout container
        , android.widget.TextView titleText
        , TextView emptyText
        , LinearLayout footerLayout
    ) {
        // The superclass keeps the binding component, root view and local field slot count.
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.searchInput = searchInput;
        this.container = container;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
    }

}
