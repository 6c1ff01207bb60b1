/*
 * Abstract binding holding one bindable ItemModel presenter; it keeps no views and leaves
 * setPresenter for subclasses to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import model.ItemModel;

public abstract class PresenterBinding extends androidx.databinding.ViewDataBinding {



    @Bindable
    public ItemModel mPresenter;

    public PresenterBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPresenter(ItemModel presenter);
}
