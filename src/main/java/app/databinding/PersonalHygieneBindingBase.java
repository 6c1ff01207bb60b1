/*
 * Abstract binding base holding an included header binding, a summary TextView and a bindable
 * PersonalHygieneViewObservable for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.personalhygiene.PersonalHygieneViewObservable;

public abstract class PersonalHygieneBindingBase extends ViewDataBinding {

    public PersonalHygieneBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextInputBinding8 header, android.widget.TextView summarytext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = header;
        this.summaryText = summarytext;
    }

    // fields
    @NonNull
    public final TextInputBinding8 headerBinding;
    @NonNull
    public final android.widget.TextView summaryText;

    @Bindable
    public PersonalHygieneViewObservable observable;
}
