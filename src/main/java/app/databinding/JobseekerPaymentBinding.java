/*
 * Abstract binding base that only holds a bindable JobseekerPaymentViewObservable field for
 * subclasses and passes its constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.transitiontojobseeker.views.jobseekerpayment.JobseekerPaymentViewObservable;

public abstract class JobseekerPaymentBinding extends ViewDataBinding {

    @Bindable
    public JobseekerPaymentViewObservable mViewObservable;

    public JobseekerPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent,_root,_localFieldCount);
    }
}
