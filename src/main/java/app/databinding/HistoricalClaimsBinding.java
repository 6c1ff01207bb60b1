/*
 * An abstract data binding that holds a final reference to the claims RecyclerView and a public
 * bindable HistoricalClaimsViewObservable. It declares no setter for the observable, so it is set
 * either through the field or by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccm.historicalclaims.HistoricalClaimsViewObservable;

public abstract class HistoricalClaimsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView claimsList;

    @Bindable
    public HistoricalClaimsViewObservable mHistoricalClaimsViewObservable;

    public HistoricalClaimsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView claimsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claimsList = claimsList;
    }

}
