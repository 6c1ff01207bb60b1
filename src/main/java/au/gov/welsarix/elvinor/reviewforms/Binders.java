/*
 * Static data-binding adapters and one conversion used by layout XML, wiring text watchers,
 * typefaces, visibility, RecyclerView adapters, spinner options and date listeners to form models
 * and a FormPresenter. The two model-driven RecyclerView binders build the layout manager, adapter
 * and animator only on the first bind, when the view has no adapter yet, and on later binds hand
 * the new data to the existing adapter. Date picks reach the presenter through updateField after
 * DateUtils formats them.
 */
package au.gov.welsarix.elvinor.reviewforms;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingConversion;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.adapter.ReviewFormButtonAdapter;
import au.gov.welsarix.elvinor.reviewforms.adapter.ReviewFormFieldAdapter;
import au.gov.welsarix.elvinor.reviewforms.model.Button;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.utils.DateUtils;
import au.gov.welsarix.elvinor.reviewforms.utils.TransparentDividerItemDecoration;
import au.gov.welsarix.elvinor.reviewforms.utils.VariableScrollSpeedLinearLayoutManager;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.FormFieldViewModel;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.reviewforms.views.SingleChoiceAdapter;
import au.gov.welsarix.elvinor.reviewforms.widgets.SpinnerQuestionView;
import au.gov.welsarix.elvinor.reviewforms.widgets.dateque.DateQuestionView;

import java.util.List;

public class Binders {
   private static String TAG = Binders.class.getCanonicalName();

   /**
    * Each call adds another TextWatcher, so binding the same EditText again stacks watchers rather
    * than replacing the earlier one.
    */
   @BindingAdapter("jsBinding")
   public static void setJsBinding(final EditText view, final FormField model) {
      view.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {

         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {

         }

         @Override
         public void afterTextChanged(Editable s) {
            String msg = "Updating field " + model.getOnEdit().getName() + " to: " + view.getText().toString();
         }
      });
   }

   /**
    * Only the exact string "bold" gives bold; any other value, including a different case, gives
    * normal, and a null value throws NullPointerException since switching on a null String does.
    */
   @BindingAdapter("android:typeface")
   public static void setTypeface(TextView view, String typeface) {
      switch (typeface) {
         case "bold" : {
            view.setTypeface(null, Typeface.BOLD);
            break;
         }
         default: {
            view.setTypeface(null, Typeface.NORMAL);
            break;
         }
      }
   }

   /**
    * Applied wherever a boolean is bound to an int attribute such as visibility: true maps to
    * VISIBLE and false to INVISIBLE, which keeps the view's space in the layout, unlike GONE.
    */
   @BindingConversion
   public static int convertBooleanToVisibility(boolean isVisible) {
      return isVisible ? View.VISIBLE : View.INVISIBLE;
   }

   @BindingAdapter({"formFieldItems" ,"presenter"})
   public static void bindFormFieldItems(RecyclerView rcv, FormFieldViewModel model, final FormPresenter presenter) {
      // A null model leaves the RecyclerView exactly as it was.
      if (model == null) {
         return;
      }

      // An existing adapter marks a RecyclerView already set up, so later model changes only call
      // updateModel instead of rebuilding.
      if (rcv.getAdapter() == null) {
         rcv.setLayoutManager(new VariableScrollSpeedLinearLayoutManager(rcv.getContext(), 7));
         rcv.setAdapter(new ReviewFormFieldAdapter(model.getFormFields(), presenter));
         rcv.setItemAnimator(new DefaultItemAnimator());
         rcv.setHasFixedSize(false);
      } else {
         // The cast requires that no other adapter type was set on this RecyclerView.
         ReviewFormFieldAdapter adapter = (ReviewFormFieldAdapter) rcv.getAdapter();
         adapter.updateModel(model.getFormFields());
      }
   }

   @BindingAdapter({"singleChoiceViewModel", "presenter"})
   public static void bindSingleChoiceListItems(RecyclerView rcv, SingleChoiceViewModel model, final FormPresenter presenter) {
      if (model == null) {
         return;
      }
      if (rcv.getAdapter() == null) {
         SingleChoiceAdapter adapter = new SingleChoiceAdapter(presenter);
         rcv.setLayoutManager(new LinearLayoutManager(rcv.getContext()));
         rcv.setAdapter(adapter);

         // The model is set after setAdapter here, and the else branch sets it again on each
         // rebind so the existing adapter receives the new data.
         adapter.setSingleChoiceViewModel(model);
         rcv.setItemAnimator(new DefaultItemAnimator());
         rcv.setHasFixedSize(false);
         // Added only on first setup, so repeated binds don't stack more decorations.
         rcv.addItemDecoration(new TransparentDividerItemDecoration(4, true));
      } else {
         SingleChoiceAdapter adapter = (SingleChoiceAdapter) rcv.getAdapter();
         adapter.setSingleChoiceViewModel(model);
      }
   }

   @BindingAdapter("cardButtons")
   public static void configureCardButtons(RecyclerView rcv, List<Button> buttons) {
      // Unlike the other list binders, this replaces the layout manager and adapter on every
      // non-null bind; a null list leaves any earlier adapter in place.
      if (buttons != null) {
         LinearLayoutManager llm = new LinearLayoutManager(rcv.getContext(), LinearLayoutManager.HORIZONTAL, false);
         rcv.setLayoutManager(llm);
         rcv.setAdapter(new ReviewFormButtonAdapter(buttons));
      }
   }

   /**
    * The XML attribute selectedValue arrives here as the placeHolder argument passed to
    * setOptions.
    */
   @BindingAdapter({"options", "selectedValue"})
   public static void configureSpinnerOptions(SpinnerQuestionView spinnerView, List<String> options, String placeHolder) {
      spinnerView.setOptions(options, placeHolder);
   }

   @BindingAdapter({"dateField","presenter"})
   public static void setDateFieldBinding(final DateQuestionView view, final FormField model, final FormPresenter presenter) {
      view.setListener(new DateQuestionView.Listener() {
         @Override
         public void onDateSelected(int year, int month, int day) {
            // The callback supplies year, month, day but DateUtils takes day, month, year, hence
            // the reordered arguments.
            presenter.updateField(model.getOnEdit().getName(), model.getOnEdit().getId(),
                  DateUtils.getStringDateFromDMY(day, month, year));
         }
      });
   }
}
