/*
 * Abstract binding for a scrolling layout that includes a nested IndexOptionsBinding3. The
 * constructor stores that included binding and the ScrollView, and the bindable observable stays
 * null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.IncomeTypeViewObservable;

public abstract class IncomeTypeBinding2 extends ViewDataBinding {
	@Bindable
	public IncomeTypeViewObservable mObservable;
	public final IndexOptionsBinding3 included;
	public final ScrollView scrollView;

	public IncomeTypeBinding2(Object bindingComponent, View root, int localFieldCount,
		IndexOptionsBinding3 included, ScrollView scrollView) {
		super(bindingComponent, root, localFieldCount);
		this.included = included;
		this.scrollView = scrollView;
	}
}
