/*
 * Abstract data-binding base whose single bindable variable is a ViewAdvancesPresentationModel;
 * its constructor only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

public abstract class ViewAdvancesBinding3 extends ViewDataBinding {
	@Bindable
	public ViewAdvancesPresentationModel presentationModel;

	public ViewAdvancesBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
