/*
 * Abstract binding for an option screen that keeps the included option list binding, the scroll
 * container and the bindable OptionViewObservable, and leaves finding the views and the binding
 * logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable;

public abstract class OptionBindingBase extends ViewDataBinding {


    @NonNull
    public final OptionBinding2 includedOptionList;
    @NonNull
    public final ScrollView scrollView;
    @Bindable
    public OptionViewObservable optionViewObservable;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
     */
    public OptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , OptionBinding2 includedOptionList
            , ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedOptionList = includedOptionList;
        this.scrollView = scrollView;
    }
}
