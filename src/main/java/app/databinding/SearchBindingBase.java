/*
 * Abstract binding base that holds a bindable markdown message view model in the public observable
 * field and requires subclasses to implement setObservable to assign it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding {
    @Bindable public au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel observable;

    public SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setObservable(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel observable);

}
