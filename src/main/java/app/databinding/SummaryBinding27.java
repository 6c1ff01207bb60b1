/*
 * Abstract binding base that keeps a linear layout container as a final field, set once in the
 * constructor, and holds a @Bindable summary view observable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding27 extends ViewDataBinding {

    public final android.widget.LinearLayout container;
    @Bindable
    public au.gov.welsarix.frd.viewobservables.SummaryViewObservable observable;


    public SummaryBinding27(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
