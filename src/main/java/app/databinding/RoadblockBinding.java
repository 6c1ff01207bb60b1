/*
 * Abstract data-binding base whose single bindable variable is a RoadblockPresentationModel; its
 * constructor only forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.dortavan.presentationmodel.RoadblockPresentationModel;

public abstract class RoadblockBinding extends ViewDataBinding {
	@Bindable
	public RoadblockPresentationModel presentationModel;

	public RoadblockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
