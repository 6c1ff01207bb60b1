/*
 * Declares the base binding for a list layout. It holds final references to the layout's list,
 * icon, text, button and divider views, each handed in once through the constructor, plus two
 * bindable model fields. Concrete subclasses supply the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import app.ddn.fragments.DetailDialogFragment;
import app.ddn.viewmodel.DdnServiceViewModel;

public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ListView listView;

  @NonNull
  public final IconTextView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final View dividerView;

  @Bindable
  public DdnServiceViewModel mListModel;

  @Bindable
  public DetailDialogFragment mRowModel;

  /**
   * Each view argument is stored exactly as given. The first three arguments go to
   * ViewDataBinding, where the local field count sets how many observed objects the binding can
   * register.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView, IconTextView iconView, TextView titleView, TextView subtitleView,
      Button actionButton, TextView valueView, TextView labelView, TextView hintView,
      TextView detailView, TextView countView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.valueView = valueView;
    this.labelView = labelView;
    this.hintView = hintView;
    this.detailView = detailView;
    this.countView = countView;
    this.dividerView = dividerView;
  }

  /**
   * Both setters accept null per their annotations. How a model is stored in mListModel or
   * mRowModel and pushed to the views is left to the concrete subclass.
   */
  public abstract void setListModel(@Nullable DdnServiceViewModel listModel);

  public abstract void setRowModel(@Nullable DetailDialogFragment rowModel);
}
