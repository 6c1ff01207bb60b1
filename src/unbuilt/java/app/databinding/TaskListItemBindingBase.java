/*
 * Abstract data-binding base for a task list item that keeps a LinearLayout container and a
 * bindable TaskListPresentationModel. The constructor passes on its base arguments and stores the
 * container; setting the model is left to the abstract setPresentationModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.tasks.presentationmodel.TaskListPresentationModel;

public abstract class TaskListItemBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @Bindable
  public TaskListPresentationModel mPresentationModel;
  public TaskListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
  public abstract void setPresentationModel(@Nullable TaskListPresentationModel presentationModel);
}
