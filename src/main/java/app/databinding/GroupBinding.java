/*
 * Abstract binding for a grouped list section that holds a bindable GroupModel, title and subtitle
 * TextViews, a divider View and a RecyclerView for the items. setModel is abstract, leaving
 * storage of the model and any rebind to a concrete subclass; the constructor forwards its first
 * three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.GroupModel;

public abstract class GroupBinding extends ViewDataBinding {

    @Bindable
    public GroupModel model;

    public GroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, View divider, TextView subtitleView, RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.itemList = itemList;
    }
    public final TextView titleView;
    public final View divider;
    public final TextView subtitleView;
    public final RecyclerView itemList;
    public abstract void setModel(GroupModel model);

}
