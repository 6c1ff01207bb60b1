/*
 * Abstract binding for a NestedScrollView that holds a message text view, both kept as final
 * fields. The bindable observable is assigned through the abstract setObservable, so a concrete
 * subclass decides how it reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.education.EducationMessageViewObservable;

public abstract class EducationMessageBinding extends ViewDataBinding {
	public final NestedScrollView scrollView;
	public final DhsTextView messageText;
	@Bindable
	public EducationMessageViewObservable mObservable;

	public EducationMessageBinding(Object bindingComponent, View root,
		int localFieldCount, NestedScrollView scrollView, DhsTextView messageText) {
		super(bindingComponent, root, localFieldCount);
		this.scrollView = scrollView;
		this.messageText = messageText;
	}

	public abstract void setObservable(EducationMessageViewObservable Observable);
}
