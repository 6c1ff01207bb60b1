/*
 * Abstract binding for a form row made of an icon view and title and subtitle text views, each
 * stored once in the constructor as a final field. It also carries a bindable field and a bindable
 * presenter for a subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldIconBinding extends ViewDataBinding {
	public final IconTextView icon;
	public final TextView title;
	public final TextView subtitle;
	@Bindable
	public FormField mFormField;
	@Bindable
	public FormPresenter mFormPresenter;

	public FormFieldIconBinding(Object bindingComponent, View root,
		int localFieldCount, IconTextView icon, TextView title, TextView subtitle) {
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}
}
