/*
 * Abstract data-binding holder exposing two Buttons, a DhsMessageBox and five TextViews, with a
 * bindable NoEnrolmentsViewObservable; subclasses implement setNoEnrolmentsObservable and the
 * binding work ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.noenrolments.NoEnrolmentsViewObservable;

public abstract class NoEnrolmentsBinding extends ViewDataBinding {
	@NonNull
	public final Button firstButton;
	@NonNull
	public final Button secondButton;
	@NonNull
	public final DhsMessageBox messageBox;
	@NonNull
	public final TextView firstText;
	@NonNull
	public final TextView secondText;
	@NonNull
	public final TextView thirdText;
	@NonNull
	public final TextView fourthText;
	@NonNull
	public final TextView fifthText;

	@Bindable
	public NoEnrolmentsViewObservable mNoEnrolmentsObservable;
	
	/**
	 * Views are stored strictly by parameter position, so a subclass must pass the buttons,
	 * message box and texts in this order; swapping two TextViews compiles but binds the wrong
	 * views.
	 */
	public NoEnrolmentsBinding(Object _bindingComponent, View _root, int _localFieldCount
	, Button firstButton, Button secondButton, DhsMessageBox messageBox
			, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText
			, TextView fifthText) {
		super( _bindingComponent, _root, _localFieldCount);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.messageBox = messageBox;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
		this.fourthText = fourthText;
		this.fifthText = fifthText;
	}
	
	public abstract void setNoEnrolmentsObservable(@Nullable NoEnrolmentsViewObservable noEnrolmentsObservable) ;
}
