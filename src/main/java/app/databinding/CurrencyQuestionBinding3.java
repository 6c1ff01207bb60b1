/*
 * Binds a FormPresenter and a FormField to a layout whose one named child is a
 * CurrencyQuestionView. Both variables are @Bindable fields with no setters here, and the
 * constructor passes its first three arguments to ViewDataBinding and keeps the view in
 * currencyView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.widgets.CurrencyQuestionView;

public abstract class CurrencyQuestionBinding3 extends ViewDataBinding {

    @Bindable
    public FormPresenter presenter;
    @Bindable
    public FormField formField;

    public CurrencyQuestionBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , CurrencyQuestionView currencyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currencyView = currencyView;
    }
    public final CurrencyQuestionView currencyView;

}
