/*
 * Abstract data binding for a roadblock screen that nests an IndexOptionsBinding3 content section
 * and a SearchBindingBase footer in a ScrollView, bound from one observable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.returntoworkstudy.RoadBlockReturnToWorkStudyViewObservable;

public abstract class RoadBlockReturnToWorkStudyBinding extends ViewDataBinding {
  public final IndexOptionsBinding3 contentSection;

  public final SearchBindingBase footerSection;

  public final ScrollView scrollView;

  @Bindable
  public RoadBlockReturnToWorkStudyViewObservable mRoadBlockObservable;

  public RoadBlockReturnToWorkStudyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndexOptionsBinding3 contentSection, ScrollView scrollView,
      SearchBindingBase footerSection) {
    // Parameters arrive as content, scroll view, footer, so callers must follow that order rather
    // than the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentSection = contentSection;
    this.scrollView = scrollView;
    this.footerSection = footerSection;
  }
}
