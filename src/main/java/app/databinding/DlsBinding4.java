/*
 * Abstract binding for a layout with two RecyclerViews, a ScrollView and several text views, plus
 * two bindable variables, a model and a presenter. This class only stores the view references
 * handed to its constructor and declares the model setter; evaluating expressions is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.erdi.views.dls.DLSContract;
import au.gov.welsarix.elvinor.erdi.views.dls.model.JalraNoModel;

public abstract class DlsBinding4 extends ViewDataBinding {
  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final TextView titleView;

  public final IconTextView iconView;

  public final TextView subtitleView;

  public final ScrollView scrollView;

  public final TextView primaryTextView;

  public final TextView secondaryTextView;

  /**
   * Read by subclass binding expressions; setViewModel is the declared entry point for replacing
   * it, while the presenter has no setter declared here.
   */
  @Bindable
  public JalraNoModel mViewModel;

  @Bindable
  public DLSContract.Presenter mPresenter;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable slots a subclass may
   * register; the view arguments are stored as given, with no null checks.
   */
  public DlsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstList, RecyclerView secondList, TextView titleView, IconTextView iconView,
      TextView subtitleView, ScrollView scrollView, TextView primaryTextView,
      TextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.scrollView = scrollView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  public abstract void setViewModel(JalraNoModel viewModel);
}
