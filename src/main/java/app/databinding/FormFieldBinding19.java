/*
 * Abstract data-binding holder with no exposed views and two bindable variables, a FormField and a
 * FormFieldListener held in the field mModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldBinding19 extends ViewDataBinding {
	@Bindable
	public FormField mFormField;
	
	@Bindable
	public FormFieldListener mModel;
	
	public FormFieldBinding19(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super( _bindingComponent, _root, _localFieldCount);
	}
}
