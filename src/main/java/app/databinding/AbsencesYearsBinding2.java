/*
 * Abstract data-binding holder for a layout whose one exposed view is a LinearLayout, with a
 * bindable AbsencesYearsViewObservable; subclasses implement the binding work that ViewDataBinding
 * leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.AbsencesYearsViewObservable;

public abstract class AbsencesYearsBinding2 extends ViewDataBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@Bindable
	public AbsencesYearsViewObservable mObservable;
	
	/**
	 * The field count goes straight to ViewDataBinding, which sizes its observable registrations
	 * by it.
	 */
	public AbsencesYearsBinding2(Object _bindingComponent, View _root, int _localFieldCount
	, LinearLayout rootLayout) {
		super( _bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
}
