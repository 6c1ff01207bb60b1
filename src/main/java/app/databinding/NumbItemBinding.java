/*
 * Wraps a RelativeLayout row whose only bound child is the TextView with id numb, and is created
 * only through bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Use the static `bind` method to instantiate. */
public final class NumbItemBinding {
  @NonNull
  public final TextView numb;

  @NonNull
  public final RelativeLayout root;

  public NumbItemBinding(@NonNull RelativeLayout root, @NonNull TextView numb) {
    this.root = root;
    this.numb = numb;
  }

  /**
   * Binds the provided root view to this instance.
   */
  @NonNull
  public static NumbItemBinding bind(@NonNull View view) {
    int id;
    // The labelled block exits early when the view is missing, so the single throw below reports
    // the resource name of that id. A root that is not a RelativeLayout fails at the cast instead.
    missingId: {
      id = R.id.numb;
      TextView numb = ViewBindings.findChildViewById(view, id);
      if (numb == null) {
        break missingId;
      }

      return new NumbItemBinding((RelativeLayout) view, numb);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
