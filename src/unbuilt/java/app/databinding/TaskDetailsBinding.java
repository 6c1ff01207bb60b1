/*
 * Abstract data-binding base for a task dialog layout that keeps six views (title, subtitle, hint,
 * save and cancel buttons, and a container) as final fields, plus one bindable
 * TaskDialogPresentationModel. The constructor forwards the binding arguments to ViewDataBinding
 * and stores the views, and a concrete subclass must implement setTaskModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskDialogPresentationModel;

public abstract class TaskDetailsBinding extends ViewDataBinding {
	public final TextView titleText;
	public final TextView subtitleText;
	public final Button saveButton;
	public final Button cancelButton;
	public final TextView hintText;
	public final FrameLayout container;
	@Bindable
	public TaskDialogPresentationModel taskModel;

	public TaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView titleText
		, TextView subtitleText
		, Button saveButton
		, Button cancelButton
		, TextView hintText
		, FrameLayout container
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.saveButton = saveButton;
		this.cancelButton = cancelButton;
		this.hintText = hintText;
		this.container = container;
	}

	public abstract void setTaskModel(TaskDialogPresentationModel taskModel);

}
