/*
 * Abstract binding base for a toolbar layout. It holds final references to a FrameLayout and a
 * Toolbar from its constructor, plus a bindable AppointmentsGlobalObservable field. Subclasses
 * must implement setAppointmentsGlobal, the setter through which that field is supplied.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsGlobalObservable;

public abstract class AppointmentsToolbarBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final Toolbar toolbar;

  @Bindable
  public AppointmentsGlobalObservable appointmentsGlobal;

  public AppointmentsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  public abstract void setAppointmentsGlobal(AppointmentsGlobalObservable appointmentsGlobal);
}
