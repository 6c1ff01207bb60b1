/*
 * View binding for the home address form layout. inflate creates the layout, and bind looks up
 * each required child by id. The result holds typed references to the included action bar's
 * binding, the scroll view, the yes/no question, the intro text and the five address fields. bind
 * either finds every one of these views or throws, so a constructed instance never holds a missing
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.FloatingHintEditText;
import au.gov.welsarix.elvinor.common.views.OptionsQuestion;
import au.gov.welsarix.elvinor.library.updatestudies.views.YesNoQuestion;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class HomeAddressBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final ScrollView listView;

  @NonNull
  public final YesNoQuestion homeAddressInAustralia;

  @NonNull
  public final TextView addressIntro;

  @NonNull
  public final FloatingHintEditText postcodeField;

  @NonNull
  public final OptionsQuestion stateField;

  @NonNull
  public final FloatingHintEditText streetLine1Field;

  @NonNull
  public final FloatingHintEditText streetLine2Field;

  @NonNull
  public final FloatingHintEditText townField;

  public HomeAddressBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding actionBar,
      @NonNull ScrollView listView, @NonNull YesNoQuestion homeAddressInAustralia,
      @NonNull TextView addressIntro, @NonNull FloatingHintEditText postcodeField,
      @NonNull OptionsQuestion stateField, @NonNull FloatingHintEditText streetLine1Field,
      @NonNull FloatingHintEditText streetLine2Field, @NonNull FloatingHintEditText townField) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.listView = listView;
    this.homeAddressInAustralia = homeAddressInAustralia;
    this.addressIntro = addressIntro;
    this.postcodeField = postcodeField;
    this.stateField = stateField;
    this.streetLine1Field = streetLine1Field;
    this.streetLine2Field = streetLine2Field;
    this.townField = townField;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent still supplies layout parameters, then adds the
    // root only when asked. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so after a break, id still names the first view
    // not found, in the order below. The successful return leaves the block, so reaching the code
    // after it means a view was missing.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is an included layout, so its own binding is built from the view found for
      // it.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.update_studies_historical_list_listview;
      ScrollView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.update_studies_home_address_in_australia;
      YesNoQuestion homeAddressInAustralia = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressInAustralia == null) {
        break missingId;
      }

      id = R.id.update_studies_home_address_intro;
      TextView addressIntro = ViewBindings.findChildViewById(rootView, id);
      if (addressIntro == null) {
        break missingId;
      }

      id = R.id.update_studies_home_address_postcode;
      FloatingHintEditText postcodeField = ViewBindings.findChildViewById(rootView, id);
      if (postcodeField == null) {
        break missingId;
      }

      id = R.id.update_studies_home_address_state;
      OptionsQuestion stateField = ViewBindings.findChildViewById(rootView, id);
      if (stateField == null) {
        break missingId;
      }

      id = R.id.update_studies_home_address_street_address_line1;
      FloatingHintEditText streetLine1Field = ViewBindings.findChildViewById(rootView, id);
      if (streetLine1Field == null) {
        break missingId;
      }

      id = R.id.update_studies_home_address_street_address_line2;
      FloatingHintEditText streetLine2Field = ViewBindings.findChildViewById(rootView, id);
      if (streetLine2Field == null) {
        break missingId;
      }

      id = R.id.update_studies_home_address_street_town;
      FloatingHintEditText townField = ViewBindings.findChildViewById(rootView, id);
      if (townField == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new HomeAddressBinding((LinearLayout) rootView, binding_actionBar, listView,
          homeAddressInAustralia, addressIntro, postcodeField, stateField, streetLine1Field,
          streetLine2Field, townField);
    }
    // For example, if only the postcode field is absent, id holds the postcode id and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
