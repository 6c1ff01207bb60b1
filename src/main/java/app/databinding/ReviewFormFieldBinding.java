/*
 * Abstract binding pairing a bindable form field with a bindable presenter; the constructor only
 * forwards to ViewDataBinding. Its FormPresenter comes from the reviewforms package, not the ccr
 * one used by the sibling form bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class ReviewFormFieldBinding extends ViewDataBinding {
	@Bindable
	public FormField mFormField;
	@Bindable
	public FormPresenter mFormPresenter;

	public ReviewFormFieldBinding(Object bindingComponent, View root,
		int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
