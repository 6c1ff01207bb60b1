/*
 * Abstract data-binding class with no exposed views and one bindable field holding a spannable
 * message, with no setter declared for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.SpannableMessage;

public abstract class ViewModelBinding3 extends ViewDataBinding {

    @Bindable
    public SpannableMessage mViewModel;

    public ViewModelBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
