/*
 * Abstract binding pairing a bindable form field with a bindable listener object; both stay null
 * after construction, which only forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldBinding17 extends ViewDataBinding {

	@Bindable
	public FormField mFormField;

	@Bindable
	public FormFieldListener mFormFieldState;

	public FormFieldBinding17(final Object bindingComponent, final View root, final int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

}
