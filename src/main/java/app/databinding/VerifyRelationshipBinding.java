/*
 * Exposes one bindable VerifyRelationshipViewObservable for its layout and stores no views of its
 * own; the constructor passes its arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccm.verifyrelationship.VerifyRelationshipViewObservable;

public abstract class VerifyRelationshipBinding extends ViewDataBinding {

    @Bindable
    public VerifyRelationshipViewObservable mObservable;

    public VerifyRelationshipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
