/*
 * Wraps the root of an included layout that exposes no child views.
 */
package app.databinding;

import android.view.View;

public final class IncludedViewBinding {
  public final View rootView;

  public IncludedViewBinding(View rootView) {
    this.rootView = rootView;
  }

  public static IncludedViewBinding bind(View rootView) {
    // A null root fails at once, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedViewBinding(rootView);
  }
}
