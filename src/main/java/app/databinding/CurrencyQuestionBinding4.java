/*
 * Abstract data-binding holder exposing a CurrencyQuestionView, with two bindable variables, a
 * FormField model and a FormPresenter; subclasses implement the binding work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.ccr.widgets.CurrencyQuestionView;

public abstract class CurrencyQuestionBinding4 extends ViewDataBinding {
	@NonNull
	public final CurrencyQuestionView currencyView;

	@Bindable
	public FormField mModel;
	
	@Bindable
	public FormPresenter mPresenter;
	
	/**
	 * Only the view is stored; the model and presenter fields stay null until assigned after
	 * construction.
	 */
	public CurrencyQuestionBinding4(Object _bindingComponent, View _root, int _localFieldCount
	, CurrencyQuestionView currencyView) {
		super( _bindingComponent, _root, _localFieldCount);
		this.currencyView = currencyView;
	}
}
