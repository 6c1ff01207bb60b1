/*
 * Gives typed access to a layout whose root is a LinearLayout holding a required message TextView;
 * bind resolves that child and fails at once if it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class MessageBinding2 {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView message;

  public MessageBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @NonNull
  public static MessageBinding2 bind(@NonNull View view) {
    int id;
    // Every failed lookup breaks to the shared exit below, where id still names the view that was
    // not found. The passed view is cast to become rootView, so it must be a LinearLayout.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(view, id);
      if (message == null) {
        break missingId;
      }

      return new MessageBinding2((LinearLayout) view, message);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
