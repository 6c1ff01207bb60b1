/*
 * Abstract binding base for a screen composed of a nested IndexOptionsBinding3 header, a
 * ScrollView and a nested SearchBindingBase footer, bound to one
 * RoadBlockWillYouBeStartingViewObservable that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.willyoubestarting.RoadBlockWillYouBeStartingViewObservable;

public abstract class RoadBlockWillYouBeStartingBinding extends ViewDataBinding {
  @NonNull
  public final IndexOptionsBinding3 headerBinding;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final SearchBindingBase footerBinding;

  @Bindable
  public RoadBlockWillYouBeStartingViewObservable willYouBeStarting;

  /**
   * Parameter order is header, scroll container, footer; all three are annotated non-null and
   * stored as final references, so they are fixed for the life of the binding.
   */
  public RoadBlockWillYouBeStartingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndexOptionsBinding3 headerBinding, ScrollView scrollContainer,
      SearchBindingBase footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.scrollContainer = scrollContainer;
    this.footerBinding = footerBinding;
  }
}
