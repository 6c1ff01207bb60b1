/*
 * Abstract data-binding base with one text view and a bindable SummaryModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel;

public abstract class SummaryBinding2 extends ViewDataBinding {

    @Bindable
    public SummaryModel model;

    public final TextView text;

    /**
     * Keeps the single text view; everything else goes to ViewDataBinding.
     */
    public SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
