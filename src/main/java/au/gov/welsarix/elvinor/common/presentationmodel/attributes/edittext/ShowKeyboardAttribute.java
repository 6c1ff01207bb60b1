/*
 * One-way binding that shows or hides the soft keyboard for an EditText through the FontScaler
 * singleton, based on a bound Boolean.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.edittext;

import android.widget.EditText;

import common.util.android.view.input.keyboard.FontScaler;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ShowKeyboardAttribute implements OneWayPropertyViewAttribute<EditText, Boolean> {

  @Override
  public void updateView(final EditText editText, final Boolean show) {
    // A null value means no change, so the keyboard is left in its current state.
    if (show == null) {
      return;
    }

    // The work is posted to the view's queue, so it runs later on the UI thread rather than inside
    // updateView.
    editText.post(new Runnable() {
      @Override
      public void run() {
        FontScaler scaler = FontScaler.getInstance();

        if (show) {
          scaler.showKeyboard(editText);
        } else {
          scaler.hideKeyboard(editText);
        }
      }
    });
  }
}
