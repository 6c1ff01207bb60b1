/*
 * Abstract data-binding base for an attendee row. It keeps the included IndexOptionsBinding3 as a
 * final field and exposes an AttendeeViewObservable as its bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.appointments.viewobservables.AttendeeViewObservable;

public abstract class AttendeeBinding extends ViewDataBinding {
  @NonNull
  public final IndexOptionsBinding3 itemView;

  @Bindable
  public AttendeeViewObservable mViewObservable;

  public AttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionsBinding3 itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The included binding is handed in by the caller rather than looked up here, and it cannot be
    // replaced afterwards.
    this.itemView = itemView;
  }
}
