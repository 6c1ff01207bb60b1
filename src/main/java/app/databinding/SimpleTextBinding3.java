/*
 * Abstract data-binding holder exposing one TextView and declaring no bindable variables, so any
 * data must be set on the view directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding3 extends ViewDataBinding {
	@NonNull
	public final TextView textView;

	public SimpleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
	, TextView textView) {
		super( _bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}
}
