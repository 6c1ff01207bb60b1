/*
 * Holds the views of a time-slot layout (an included card binding, two RecyclerViews, a message
 * TextView and a LinearLayout) plus a bindable TimeSlotViewObservable, for a data-binding subclass
 * to fill in and bind. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and then stores the view references it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.appointments.viewobservables.TimeSlotViewObservable;

public abstract class AppointmentTimeSlotsBindingBase extends ViewDataBinding {
  @NonNull
  public final CardBinding4 card;
  @NonNull
  public final RecyclerView timeSlotsList;
  @NonNull
  public final TextView noSlotsMessage;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RecyclerView otherTimeSlotsList;
  /**
   * Starts null; nothing in this class assigns it.
   */
  @Bindable
  public TimeSlotViewObservable mViewObservable;
  public AppointmentTimeSlotsBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, CardBinding4 card, RecyclerView timeSlotsList,
      TextView noSlotsMessage, LinearLayout container, RecyclerView otherTimeSlotsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.timeSlotsList = timeSlotsList;
    this.noSlotsMessage = noSlotsMessage;
    this.container = container;
    this.otherTimeSlotsList = otherTimeSlotsList;
  }
}
