/*
 * Wraps the root view of a view holder layout that exposes no child views.
 */
package app.databinding;

import android.view.View;

public final class ViewHolderBinding {
  public final View rootView;

  public ViewHolderBinding(View rootView) {
    this.rootView = rootView;
  }

  public static ViewHolderBinding bind(View rootView) {
    // A null root fails at once, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewHolderBinding(rootView);
  }
}
