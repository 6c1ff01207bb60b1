/*
 * Exposes the root layout, RecyclerView and title TextView of a sharer list layout, and holds two
 * variables, a SharerListViewModel and a SharerDetailsContract.Presenter. Their setters are
 * abstract, so how setting either one reaches the views is decided by the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.viewmodel.SharerListViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.sharer.SharerDetailsContract;

public abstract class SharerListBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView sharerRecycler;

  public final TextView titleView;

  @Bindable
  public SharerListViewModel mSharerList;

  @Bindable
  public SharerDetailsContract.Presenter mSharerPresenter;

  /**
   * The three views are stored as final fields in argument order: root layout, recycler, title.
   */
  public SharerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView sharerRecycler, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.sharerRecycler = sharerRecycler;
    this.titleView = titleView;
  }

  /**
   * Declared here so code holding only this abstract type can set the sharer list model without
   * knowing the concrete binding.
   */
  public abstract void setSharerList(SharerListViewModel sharerList);

  /**
   * Same contract for the presenter variable as setSharerList has for the list model.
   */
  public abstract void setSharerPresenter(SharerDetailsContract.Presenter sharerPresenter);
}
