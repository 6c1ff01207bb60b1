/*
 * Holds the view handles for a study period detail layout and its bindable view observable: an
 * included recycler binding, a recycler list and a title text. The constructor only stores the
 * views and leaves binding to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.studyload.StudyPeriodDetailViewObservable;

public abstract class StudyPeriodDetailBinding extends ViewDataBinding {
  public final IncludedRecyclerBinding includedLayout;

  public final RecyclerView list;

  public final TextView titleText;

  @Bindable
  public StudyPeriodDetailViewObservable mViewObservable;

  public StudyPeriodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludedRecyclerBinding includedLayout, RecyclerView list, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.list = list;
    this.titleText = titleText;
  }
}
