/*
 * Abstract binding base that declares a bindable activity model field named state. It adds no
 * behaviour of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.ActivityModel;

public abstract class MainStateBinding extends ViewDataBinding
{

	public MainStateBinding(Object obj, View view, int i) {
		super(obj, view, i);
	}

	@Bindable
	public ActivityModel state;
}
