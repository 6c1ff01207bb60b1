/*
 * Shared handling of form input events: focus, touch and item-selection callbacks from views all
 * funnel into updateField with a field's name, id and current value. updateField returns early on
 * an empty value and otherwise does nothing further here, while subclasses implement updateModel.
 * The keyboard helpers hide the soft keyboard when a Spinner is touched and show it when a
 * SearchView gains focus. The multi-line question handlers also play the question label animation
 * forward on focus gain and in reverse on focus loss.
 */
package au.gov.welsarix.elvinor.reviewforms;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.BaseViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction;
import au.gov.welsarix.elvinor.reviewforms.widgets.TextQuestionMultiLineView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseFormPresenter {
   private static final String TAG = BaseFormPresenter.class.getCanonicalName();

   /**
    * Set by viewModelChanged to whichever view model was passed last; null until then.
    */
   public BaseViewModel viewModel;

   public abstract void updateModel(BaseViewModel viewModel);

   public void viewModelChanged(BaseViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * TextUtils.isEmpty treats both null and zero-length text as empty, so either returns at once;
    * an exception inside the try is logged with the field's name and id instead of propagating.
    */
   public void updateField(String name, String id, String value) {

      try {
         if(TextUtils.isEmpty(value)) {
            return;
         }
      } catch (Exception e) {
         String msg = "Exception handling: " + name + ":" + id + " ex: " + e.getMessage();
         Log.e("FormPresenter", msg);
      }
   }

   private void dismissKeyboard(View view) {
      InputMethodManager inputManager =
            (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      // isAcceptingText limits the hide call to times when a text editor is currently taking
      // input.
      if (inputManager != null && inputManager.isAcceptingText()) {
         inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   private void showKeyboard(View view) {
      InputMethodManager inputManager =
            (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (inputManager != null) {
         // Prefers the focused descendant, falling back to the view itself when nothing inside it
         // has focus.
         View focused = view.findFocus();
         inputManager.showSoftInput(focused != null ? focused : view, 0);
      }
   }

   public boolean onTouch(View v, MotionEvent event) {
      if (v instanceof Spinner) {
         dismissKeyboard(v);
      }
      // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
      // after the keyboard is hidden.
      return false;
   }

   public void onFocusChange(View v, boolean hasFocus) {
      // An EditText losing focus matches this first branch, which does nothing, so it never
      // reaches the SearchView check.
      if (v instanceof EditText && !hasFocus) {
      } else if (v instanceof SearchView && hasFocus) {
         showKeyboard(v);
      }
   }

   public void onFocusChange(View v, boolean hasFocus, FormField field) {
      if (v instanceof TextInputEditText && !hasFocus) {
         TextInputEditText editText = (TextInputEditText) v;
         String msg = "updating field: " + editText.getText().toString();
         // The text is pushed on focus loss, keyed by the name and id from the field's onEdit.
         updateField(field.getOnEdit().getName(), field.getOnEdit().getId(), editText.getText().toString());
      } else if (v instanceof SearchView && hasFocus) {
         showKeyboard(v);
      }
   }

   public void onFocusChange(View v, boolean hasFocus, FormField field, View view) {
      if (!hasFocus) {
         // The cast requires view to be a TextQuestionMultiLineView; any other type throws
         // ClassCastException.
         TextQuestionMultiLineView questionView = (TextQuestionMultiLineView) view;
         String msg = "updating field: " + questionView.getValue();
         updateField(field.getOnEdit().getName(), field.getOnEdit().getId(), questionView.getValue());
         questionView.reverseAnimateQuestionLabel();
      } else {
         TextQuestionMultiLineView questionView = (TextQuestionMultiLineView) view;
         questionView.animateQuestionLabel();
      }
   }

   public void onFocusChangeNumber(View v, boolean hasFocus, FormField field, View view) {
      if (!hasFocus) {
         TextQuestionMultiLineView questionView = (TextQuestionMultiLineView) view;
         String msg = "updating field: " + questionView.getValue();
         // Keeps only digits and dots, so for example "$1,234.50" is sent as "1234.50".
         updateField(field.getOnEdit().getName(), field.getOnEdit().getId(),
               questionView.getValue().replaceAll("[^\\d.]", "")
                           .replace("$", ""));
         questionView.reverseAnimateQuestionLabel();
      } else {
         TextQuestionMultiLineView questionView = (TextQuestionMultiLineView) view;
         questionView.animateQuestionLabel();
      }
   }

   public void onItemSelected(View view, FormField field, String selectedItem) {
      updateField(field.getOnEdit().getName(), field.getOnEdit().getId(), selectedItem);
   }

   public void onItemSelected(View view, FormField field, boolean firstItem) {
      // At least two options are needed, since firstItem picks index 0 and otherwise index 1;
      // lists with zero or one option are ignored.
      if (field.getOptions().size() < 2) {
         return;
      }
      if (firstItem) {
         onItemSelected(view, field, field.getOptions().get(0));
      } else {
         onItemSelected(view, field, field.getOptions().get(1));
      }
   }

   /**
    * Forwards typed text to updateField unchanged, so empty text is dropped there.
    */
   public void onTextEntered(String name, String id, String text) {
      updateField(name, id, text);
   }

   /**
    * Same as the FormField variant but takes the name and id straight from the ViewAction.
    */
   public void onItemSelected(View view, ViewAction viewAction, String selectedItem) {
      updateField(viewAction.getName(), viewAction.getId(), selectedItem);
   }
}
