/*
 * Auto-complete field that shows its whole drop-down when it is empty or holds exactly "$0.00",
 * and otherwise filters on a trimmed, rewritten copy of the text. Gaining focus reruns filtering
 * on the current text so suggestions appear at once. setSources installs an ArrayAdapter over the
 * items in a Sources holder.
 */
package au.gov.welsarix.elvinor.common.views;

import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.util.List;

public class RoboAutoCompleteTextView extends AppCompatAutoCompleteTextView {

  protected RoboAutoCompleteTextView() {
    super(null);
  }

  @Override public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);

    if(focused){
      performFiltering(getText(),0);
    }
  }

  @Override
  public void performFiltering(CharSequence text, int keyCode) {

    // contentEquals compares characters, so the check works for any CharSequence, including the
    // Editable returned by getText.
    if (TextUtils.isEmpty(text) || "$0.00".contentEquals(text)) {
      showDropDown();
    } else {

        String filterText = text.toString().trim();
        Logger.tag("RoboACTV").log("Before FilterText "+filterText);
      // Drops the "0." prefix. For example "$0.50" becomes "$50" and "$0.05" becomes "$5". A
      // non-number after "$0." leaves the text as typed.
      if(filterText.startsWith("$0.")){
        try {
          // Integer.parseInt also accepts a sign, so "$0.-5" parses to -5 and becomes "$-5".
          int convertedInt = Integer.parseInt(filterText.substring(3));
          filterText = "$" + convertedInt;
        } catch (NumberFormatException e) {
          // Keeps the text as typed.
        }
      }

      Logger.tag("RoboACTV").log("After FilterText "+filterText);

      super.performFiltering(filterText, keyCode);
    }
  }

  public void setSources(Sources sources) {
    // A threshold of 1 lets filtering start after a single typed character.
    setThreshold(1);
    ArrayAdapter<String> adapter =
        new ArrayAdapter<>(getContext(), sources.getLayoutResource(), android.R.id.text1, sources.getItems());
    setAdapter(adapter);
  }

  // ------------------------------------------------------------------------//
  // Data source for the drop-down list.
  // ------------------------------------------------------------------------//

  public static class Sources {

    public int layoutResource;
    public List<String> items;

    public int getLayoutResource() {
      return layoutResource;
    }

    public List<String> getItems() {
      return items;
    }
  }
}
