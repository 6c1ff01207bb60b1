/*
 * Wraps an inflated action bar layout whose root is a RelativeLayout, keeping typed references to
 * its close button and title text. bind looks up each child by resource ID and either returns a
 * complete binding or throws an exception naming the first view it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class ActionBarBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout contentLayout;

  public final Button closeButton;

  public final TextView titleView;

  public ActionBarBinding(RelativeLayout rootView, RelativeLayout contentLayout,
      Button closeButton, TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.titleView = titleView;
  }

  /**
   * The root is cast to RelativeLayout before any lookup, so a root of another type fails with
   * ClassCastException; contentLayout and rootView end up as the same object.
   */
  public static ActionBarBinding bind(View rootView) {
    int id;
    missingId: {
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id is assigned before each lookup so that breaking out of the block leaves it holding the
      // ID of the view that was not found, which the exception message then names.
      id = R.id.action_bar_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActionBarBinding((RelativeLayout) rootView, contentLayout, closeButton, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
