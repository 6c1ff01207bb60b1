/*
 * Abstract base for a binding whose bindable variable is an INMPresentationModel, leaving
 * setPresentationModel to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

public abstract class PresentationBinding extends ViewDataBinding {
	public PresentationBinding(Object _bindingComponent, View _root,
			int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setPresentationModel(
			INMPresentationModel presentationModel);

	@Bindable public INMPresentationModel presentationModel;
}
