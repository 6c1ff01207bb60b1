/*
 * Abstract binding base exposing a title TextView, a divider, a subtitle TextView and a
 * RecyclerView as final fields, plus a bindable GroupModel that subclasses set through setGroup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.views.review.GroupModel;

public abstract class ReviewGroupBinding extends ViewDataBinding {
  public final TextView titleText;

  public final View divider;

  public final TextView subtitleText;

  public final RecyclerView itemList;

  @Bindable
  public GroupModel mGroup;

  /**
   * Keeps the four views exactly as passed in; nothing here checks them for null.
   */
  public ReviewGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, TextView subtitleText, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
  }

  public abstract void setGroup(GroupModel group);
}
