/*
 * Abstract data-binding holder with no exposed views and one bindable FormField variable, null
 * until assigned; subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class ReviewFormFieldBinding2 extends ViewDataBinding {
	@Bindable
	public FormField mFormField;
	
	public ReviewFormFieldBinding2(Object _bindingComponent, View _root, int _localFieldCount
	) {
		super( _bindingComponent, _root, _localFieldCount);
	}
}
