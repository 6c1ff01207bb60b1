/*
 * Abstract data-binding holder exposing a header binding, a ScrollView and a footer binding, with
 * a bindable AbstractOptionListViewObservable; subclasses implement the binding work
 * ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable;

public abstract class BaseOptionListDataBinding extends ViewDataBinding {
	/**
	 * Header and footer are themselves bindings, each with its own views and variables, rather
	 * than plain views.
	 */
	@NonNull
	public final IndexOptionsBinding3 headerBinding;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final TextMessageBinding2 footerBinding;

	@Bindable
	public AbstractOptionListViewObservable mOptionListObservable;
	
	public BaseOptionListDataBinding(Object _bindingComponent, View _root, int _localFieldCount
	, IndexOptionsBinding3 headerBinding, ScrollView scrollView, TextMessageBinding2 footerBinding) {
		super( _bindingComponent, _root, _localFieldCount);
		this.headerBinding = headerBinding;
		this.scrollView = scrollView;
		this.footerBinding = footerBinding;
	}
}
