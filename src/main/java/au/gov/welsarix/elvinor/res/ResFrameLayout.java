/*
 * A FrameLayout that ties each ObservableView child's observables to its membership: they are
 * created when the child is added through addView(View) and disposed when it is removed through
 * removeView or removeAllViews.
 */
package au.gov.welsarix.elvinor.res;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.modules.common.core.res.views.ObservableView;

public class ResFrameLayout extends FrameLayout {

  public ResFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void addView(View child) {
    if (child instanceof ObservableView) {
      ((ObservableView) child).createObservables();
    }
    super.addView(child);
  }

  @Override
  public void removeAllViews() {
    // Disposal must happen before super clears the children, because afterwards getChildAt no
    // longer reaches them.
    for (int i = 0, count = getChildCount(); i < count; i++) {
      View view = getChildAt(i);
      if (view instanceof ObservableView) {
        ((ObservableView) view).disposeObservables();
      }
    }
    super.removeAllViews();
  }

  @Override
  public void removeView(View view) {
    if (view instanceof ObservableView) {
      ((ObservableView) view).disposeObservables();
    }
    super.removeView(view);
  }

}
