/*
 * Exposes the layout's RecyclerView and a @Bindable SummaryViewModel variable. The constructor
 * only stores the list; filling it or reacting to the view model is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.childschoolingdetails.viewmodels.SummaryViewModel;

public abstract class SummaryBinding13 extends ViewDataBinding {

    public final RecyclerView list;



    @Bindable
    public SummaryViewModel mViewModel;

    public SummaryBinding13(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;



    }


}
