/*
 * Abstract binding for a Material text input row. It exposes the TextInputLayout and the EditText
 * as final fields set at construction, and carries a bindable form field and form presenter for a
 * subclass to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFieldBinding3 extends ViewDataBinding {
	public final TextInputLayout inputLayout;
	public final EditText editText;
	@Bindable
	public FormField mFormField;
	@Bindable
	public FormPresenter mFormPresenter;

	public TextInputFieldBinding3(Object bindingComponent, View root,
		int localFieldCount, TextInputLayout inputLayout, EditText editText) {
		super(bindingComponent, root, localFieldCount);
		this.inputLayout = inputLayout;
		this.editText = editText;
	}
}
