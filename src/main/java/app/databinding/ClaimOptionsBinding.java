/*
 * Abstract binding for a claim options layout that carries one bindable ClaimOptionsViewObservable
 * and no child view fields; setViewObservable is left abstract for a concrete subclass to supply.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccm.claimoptions.ClaimOptionsViewObservable;

public abstract class ClaimOptionsBinding extends ViewDataBinding {

    @Bindable
    public ClaimOptionsViewObservable viewObservable;

    public ClaimOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewObservable(ClaimOptionsViewObservable viewObservable);

}
