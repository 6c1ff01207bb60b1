/*
 * Abstract binding base for a search screen. It holds a header, a title, a help-text area, a
 * scroll view and a results list, plus a bindable TradingNameSearchViewObservable field. Two
 * members, header and helpBinding, are bindings rather than plain views, each with its own
 * variables and views. No setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reportemploymentincome.views.stp.tradingnamesearch.TradingNameSearchViewObservable;

public abstract class TradingNameSearchBinding extends ViewDataBinding {

    @Bindable
    public TradingNameSearchViewObservable mObservable;
    public final NextCancelAbstractBinding header;
    public final TextView titleText;
    public final TextInputBinding9 helpBinding;
    public final ScrollView scrollView;
    public final RecyclerView resultList;

    public TradingNameSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NextCancelAbstractBinding header
            , TextView titleText
            , TextInputBinding9 helpBinding
            , ScrollView scrollView
            , RecyclerView resultList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.titleText = titleText;
        this.helpBinding = helpBinding;
        this.scrollView = scrollView;
        this.resultList = resultList;
    }
}
