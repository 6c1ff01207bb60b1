/*
 * Abstract binding base exposing one RecyclerView, summaryList, as a final field and a bindable
 * SummaryViewObservable that subclasses set through setSummary.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary.SummaryViewObservable;

public abstract class SummaryBinding11 extends ViewDataBinding {
  public final RecyclerView summaryList;

  @Bindable
  public SummaryViewObservable mSummary;

  /**
   * The list view is stored as given and, being final, cannot be swapped later.
   */
  public SummaryBinding11(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView summaryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryList = summaryList;
  }

  public abstract void setSummary(SummaryViewObservable summary);
}
