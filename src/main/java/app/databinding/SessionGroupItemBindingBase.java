/*
 * Abstract binding base with a single bindable PlainTextViewItem model and no view fields;
 * construction only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.viewitems.PlainTextViewItem;

public abstract class SessionGroupItemBindingBase extends ViewDataBinding {

    public SessionGroupItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // fields

    @Bindable
    public PlainTextViewItem model;
}
