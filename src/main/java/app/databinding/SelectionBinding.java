/*
 * Abstract binding with no view fields whose only state is a bindable DeductionItem selection
 * model; its constructor just calls ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import deductionitems.DeductionItem;

public abstract class SelectionBinding extends androidx.databinding.ViewDataBinding {



    @Bindable
    public DeductionItem mSelectionModel;

    public SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
