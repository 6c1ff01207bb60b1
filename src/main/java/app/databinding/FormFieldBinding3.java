/*
 * An abstract data binding carrying one public bindable IconTitleRow and no view references. Its
 * constructor arguments pass straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.IconTitleRow;

public abstract class FormFieldBinding3 extends ViewDataBinding {

    @Bindable
    public IconTitleRow mIconTitleRow;

    public FormFieldBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
