/*
 * Abstract data-binding holder for a layout with one TextView and a bindable
 * GrantOutcomeViewObservable; subclasses implement setObservable and the binding work
 * ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccm.grantoutcome.GrantOutcomeViewObservable;

public abstract class BaseDataBinding extends ViewDataBinding {
	@NonNull
	public final TextView textView;

	@Bindable
	public GrantOutcomeViewObservable mObservable;
	
	public BaseDataBinding(Object _bindingComponent, View _root, int _localFieldCount
	, TextView textView) {
		super( _bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}
	
	public abstract void setObservable(@Nullable GrantOutcomeViewObservable observable) ;
}
