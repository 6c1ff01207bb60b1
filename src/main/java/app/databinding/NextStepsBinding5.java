/*
 * Abstract binding base for a next-steps layout that keeps its scroll view as a final field and
 * holds a @Bindable view observable. Subclasses must implement setObservable, and the caller
 * supplies the scroll view at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NextStepsBinding5 extends ViewDataBinding {

    public final android.widget.ScrollView scrollView;
    @Bindable
    public au.gov.welsarix.transitiontojobseeker.views.nextsteps.NextStepsViewObservable observable;


    public NextStepsBinding5(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }

    public abstract void setObservable(au.gov.welsarix.transitiontojobseeker.views.nextsteps.NextStepsViewObservable observable);
}
