/*
 * Abstract binding base that holds a RecyclerView named itemList and a bindable
 * StartDateSelectorDialog field. It declares no setter, so the field is assigned and bound outside
 * this class.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ddn.fragments.StartDateSelectorDialog;

public abstract class ItemListBinding2 extends ViewDataBinding {

    @Bindable
    public StartDateSelectorDialog mModel;
    public final RecyclerView itemList;

    public ItemListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
    }
}
