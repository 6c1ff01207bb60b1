/*
 * Exposes the views of a current activities screen together with a bindable view model. These are
 * an icon, a list inside a scroll view, and title, subtitle and empty-state texts. The constructor
 * forwards the binding component, root and local field count to the superclass and stores each
 * view it is handed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.activitytest.viewmodels.CurrentActivitiesViewModel;

public abstract class CurrentActivitiesBinding extends ViewDataBinding {
  public final ImageView icon;

  public final RecyclerView list;

  public final NestedScrollView scroll;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView emptyText;

  @Bindable
  public CurrentActivitiesViewModel mViewModel;

  /**
   * Views are stored exactly as given; nothing here checks them for null.
   */
  public CurrentActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView list, NestedScrollView scroll, TextView titleText,
      TextView subtitleText, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.list = list;
    this.scroll = scroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }
}
