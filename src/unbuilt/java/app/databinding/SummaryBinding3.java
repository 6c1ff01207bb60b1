/*
 * Abstract binding for a summary layout with an included search header, a RecyclerView of options,
 * an included primary-button footer and a bindable SummaryViewObservable field. The constructor
 * passes the component, root and listener-slot count to ViewDataBinding and keeps the three
 * references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary.SummaryViewObservable;

public abstract class SummaryBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final SearchBindingBase summaryHeader;
    @NonNull
    public final RecyclerView optionsList;
    @NonNull
    public final ButtonPrimaryBinding footerBinding;
    // variables
    @Bindable 
    public SummaryViewObservable viewObservable;

    public SummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , SearchBindingBase summaryHeader
        , RecyclerView optionsList
        , ButtonPrimaryBinding footerBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryHeader = summaryHeader;
        this.optionsList = optionsList;
        this.footerBinding = footerBinding;
    }

}
