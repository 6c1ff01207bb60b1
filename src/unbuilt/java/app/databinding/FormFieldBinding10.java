/*
 * Exposes a form field and its field state observable as two bindable variables, with no views of
 * its own; both stay null until assigned, since the constructor only forwards its arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.prao.model.FormField;

import formstate.FieldStateObservable;

public abstract class FormFieldBinding10 extends ViewDataBinding {


    public FormFieldBinding10(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    public FormField formField;
    @Bindable
    public FieldStateObservable fieldModel;
}
