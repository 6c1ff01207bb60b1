/*
 * Declares an abstract binding with a RecyclerView, relative and linear containers and a divider
 * view, plus two bindable variables: the earnings MessagesModel and the messages presenter. Each
 * variable has an abstract setter that a subclass implements, while the fields themselves stay
 * public.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.fie.messages.MessagesContract$Presenter;
import app.fie.messages.MessagesModel;

public abstract class EarningsBinding extends ViewDataBinding {
  public final LinearLayout linearContainer;

  public final View divider;

  public final RecyclerView recyclerView;

  public final RelativeLayout relativeContainer;

  @Bindable
  public MessagesModel earnings;

  @Bindable
  public MessagesContract$Presenter presenter;

  /**
   * View parameters come in the order recycler, relative container, linear container, divider,
   * which differs from the field list.
   */
  public EarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout relativeContainer, LinearLayout linearContainer,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.relativeContainer = relativeContainer;
    this.linearContainer = linearContainer;
    this.divider = divider;
  }

  public abstract void setEarnings(MessagesModel earnings);

  public abstract void setPresenter(MessagesContract$Presenter presenter);
}
