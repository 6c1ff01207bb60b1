/*
 * Abstract binding for a form field laid out in a ConstraintLayout. It pairs a bindable field
 * model with a bindable form presenter, and stores the root layout once in the constructor as a
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormConstraintBinding extends ViewDataBinding {
	public final ConstraintLayout rootLayout;
	@Bindable
	public FormField mFormField;
	@Bindable
	public FormPresenter mFormPresenter;

	public FormConstraintBinding(Object bindingComponent, View root,
		int localFieldCount, ConstraintLayout rootLayout) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
	}
}
