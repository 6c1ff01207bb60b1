/*
 * Abstract data-binding holder for a layout with one DhsTextView and a bindable TitleMessage held
 * in mObservable; subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.TitleMessage;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class DhsTextViewBinding3 extends ViewDataBinding {
	@NonNull
	public final DhsTextView textView;

	@Bindable
	public TitleMessage mObservable;
	
	/**
	 * Keeps only the text view; mObservable stays null until set.
	 */
	public DhsTextViewBinding3(Object _bindingComponent, View _root, int _localFieldCount
	, DhsTextView textView) {
		super( _bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}
}
