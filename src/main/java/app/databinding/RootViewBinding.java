/*
 * Wraps a root view and binds no values. bind rejects null with a NullPointerException that names
 * the argument, while the public constructor does no check.
 */
package app.databinding;

import android.view.View;

public final class RootViewBinding {
	public final View rootView;

	public RootViewBinding(View rootView) {
		this.rootView = rootView;
	}

	public static RootViewBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new RootViewBinding(rootView);
	}
}
