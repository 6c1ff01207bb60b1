/*
 * Abstract ViewDataBinding base that keeps the included amount input binding, the next/cancel
 * buttons binding and the screen's ScrollView as final references, plus a bindable
 * ActivityDateViewObservable field. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding before storing the three children.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.activitydate.ActivityDateViewObservable;

/** Base binding class */
public abstract class ActivityDateBinding extends ViewDataBinding {
    
    @NonNull
    public final AmountInputBinding amountInput;
    @NonNull
    public final NextCancelButtonsBinding nextCancelButtons;
    @NonNull
    public final ScrollView scrollView;
    @Bindable
    public ActivityDateViewObservable observable;
    
    public ActivityDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmountInputBinding amountInput
        , NextCancelButtonsBinding nextCancelButtons
        , ScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.amountInput = amountInput;
        this.nextCancelButtons = nextCancelButtons;
        this.scrollView = scrollView;
    }
}
