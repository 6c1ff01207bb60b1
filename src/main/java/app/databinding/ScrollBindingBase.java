/*
 * Abstract binding base that keeps a ScrollView and a RecyclerView supplied by the subclass, and
 * declares a bindable NextStepViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.addressaccommodationcontact.views.nextstep.NextStepViewObservable;

public abstract class ScrollBindingBase extends ViewDataBinding {
    public final ScrollView scrollView;
    public final RecyclerView stepList;

    /**
     * The last two arguments become final fields, and their order here is the order in which
     * subclasses must pass them.
     */
    public ScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollView scrollView, RecyclerView stepList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.stepList = stepList;
    }

    @Bindable
    public NextStepViewObservable observable;


}
