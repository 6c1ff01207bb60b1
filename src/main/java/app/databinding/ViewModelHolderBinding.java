/*
 * Abstract binding with no view fields that carries one bindable IconTitleCell for subclasses to
 * apply to the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.IconTitleCell;

  public abstract class ViewModelHolderBinding extends ViewDataBinding {

    @Bindable
    public IconTitleCell mViewModel;

    public ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
