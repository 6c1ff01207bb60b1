/*
 * Abstract binding holding one bindable form button model, left null by the constructor, which
 * only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.prao.model.Button;

public abstract class FormButtonBinding extends ViewDataBinding {

	@Bindable
	public Button mButton;

	public FormButtonBinding(final Object bindingComponent, final View root, final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

}
