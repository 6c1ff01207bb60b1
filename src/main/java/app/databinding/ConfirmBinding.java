/*
 * Abstract data-binding class for a confirmation screen driven by a ConfirmViewObservable. The
 * constructor stores the title, subtitle and note text views and the scroll view. It also stores
 * the toolbar and footer, which are held as binding objects rather than plain views, so a concrete
 * subclass and callers can reach each part directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.confirm.ConfirmViewObservable;

public abstract class ConfirmBinding extends ViewDataBinding {
  @Bindable
  public ConfirmViewObservable mConfirmView;
  public final WidgetModelBinding toolbar;
  public final TextView title;
  public final TextView subtitle;
  public final TextView note;
  public final WidgetModelBinding2 footer;
  public final ScrollView scrollView;

  public ConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetModelBinding toolbar, TextView title, TextView subtitle, TextView note,
      WidgetModelBinding2 footer, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
    this.subtitle = subtitle;
    this.note = note;
    this.footer = footer;
    this.scrollView = scrollView;
  }
}
