/*
 * Data-binding adapters that connect RecyclerViews, text fields, spinners and date pickers in
 * layouts to their models and presenters. The form-field, search, single-choice and summary
 * binders build the layout manager and adapter on the first bind with a non-null model. On later
 * binds they only pass the new model to the adapter already there. The review, group, question and
 * card-button binders set up a new adapter every time. Date edits go through
 * FormPresenter.updateField, text edits go straight to the shared bridge from Injection, and the
 * static watcher map keeps one text watcher per EditText.
 */
package au.gov.welsarix.elvinor.ccr;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingConversion;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.model.Button;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel;
import au.gov.welsarix.elvinor.ccr.model.SearchModel;
import au.gov.welsarix.elvinor.ccr.utils.DateUtils;
import au.gov.welsarix.elvinor.ccr.utils.TransparentDividerItemDecoration;
import au.gov.welsarix.elvinor.ccr.utils.VariableScrollSpeedLinearLayoutManager;
import au.gov.welsarix.elvinor.ccr.views.ButtonAdapter;
import au.gov.welsarix.elvinor.ccr.views.FormFieldAdapter;
import au.gov.welsarix.elvinor.ccr.views.SearchListAdapter;
import au.gov.welsarix.elvinor.ccr.views.review.GroupAdapter;
import au.gov.welsarix.elvinor.ccr.views.review.GroupModel;
import au.gov.welsarix.elvinor.ccr.views.review.QuestionAdapter;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewAdapter;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewQuestionModel;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewViewModel;
import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceAdapter;
import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract;
import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.ccr.views.summary.CcrSummaryAdapter;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.ccr.views.summary.SummaryViewModel;
import au.gov.welsarix.elvinor.ccr.widgets.SpinnerQuestionView;
import au.gov.welsarix.elvinor.ccr.widgets.dateque.DateQuestionView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Binders {

    private static String TAG = "au.gov.welsarix.elvinor.ccr.Binders";

    // The watcher last added to each EditText by setJsBinding, so a rebind can remove it.
    private static final Map<EditText, TextWatcher> JS_WATCHERS = new WeakHashMap<>();

    /***********************************************************************************************
     *
     * Form field binders
     *
     **********************************************************************************************/

    @BindingAdapter({"formFieldItems", "presenter"})
    public static void bindFormFieldItems(@NonNull RecyclerView recyclerView,
                                          FormFieldViewModel viewModel, FormPresenter formPresenter) {

        // A null model leaves the list exactly as it was, so a binding that has not yet produced
        // its model clears nothing.
        if (viewModel != null) {
            // A missing adapter marks the first bind. Later binds keep the adapter and layout
            // manager, and with them the scroll position, and the cast relies on the adapter
            // having been set here.
            if (recyclerView.getAdapter() == null) {
                // This uses the same layout manager and factor as the summary list below.
                recyclerView.setLayoutManager(new VariableScrollSpeedLinearLayoutManager(recyclerView.getContext(), 7f));
                recyclerView.setAdapter(new FormFieldAdapter(viewModel.getFormFields(), formPresenter));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // This tells the RecyclerView that adapter changes may change its size, so it
                // re-measures when the field list changes.
                recyclerView.setHasFixedSize(false);
            } else {
                ((FormFieldAdapter) recyclerView.getAdapter()).updateModel(viewModel.getFormFields());
            }
        }
    }

    /***********************************************************************************************
     *
     * Search binders
     *
     **********************************************************************************************/

    @BindingAdapter({ "searchItems", "presenter" })
    public static void bindSearchItems(@NonNull RecyclerView recyclerView,
                                       SearchModel viewModel, SearchPresenter formPresenter) {

        // This follows the same first-bind-then-update pattern as the form fields, with the search
        // suggestions as the items.
        if (viewModel != null) {
            if (recyclerView.getAdapter() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(new SearchListAdapter(viewModel.getSuggestions(), formPresenter));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(false);
            } else {
                ((SearchListAdapter) recyclerView.getAdapter()).updateModel(viewModel.getSuggestions());
            }
        }
    }

    /***********************************************************************************************
     *
     * Single choice binders
     *
     **********************************************************************************************/

    @BindingAdapter({"singleChoiceViewModel", "presenter"})
    public static void bindSingleChoiceListItems(
            @NonNull RecyclerView recyclerView,
            SingleChoiceViewModel singleChoiceViewModel,
            final SingleChoiceContract.Presenter presenter) {

        if (singleChoiceViewModel != null) {
            if (recyclerView.getAdapter() == null) {
                // The adapter is built with only the presenter and gets its model after it is
                // attached to the list.
                SingleChoiceAdapter adapter = new SingleChoiceAdapter(presenter);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(adapter);
                adapter.setSingleChoiceViewModel(singleChoiceViewModel);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(false);
                // The decoration is added only on the first bind because RecyclerView keeps every
                // added decoration, so adding one on each rebind would stack the spacing.
                recyclerView.addItemDecoration(new TransparentDividerItemDecoration(4, true));
            } else {
                ((SingleChoiceAdapter) recyclerView.getAdapter()).setSingleChoiceViewModel(singleChoiceViewModel);
            }
        }
    }

    /***********************************************************************************************
     *
     * Summary binders
     *
     **********************************************************************************************/

    @SuppressWarnings("ConstantConditions")
    @BindingAdapter({"summaryItems", "onSummaryClicked"})
    public static void configureSummary(final RecyclerView recyclerView,
                                        final SummaryViewModel viewModel,
                                        SummaryContract.Presenter presenter) {
        // A null summary model leaves the list untouched.
        if (viewModel != null) {
            if (recyclerView.getAdapter() == null) {
                recyclerView.setLayoutManager(new VariableScrollSpeedLinearLayoutManager(recyclerView.getContext(), 7f));
                CcrSummaryAdapter adapter = new CcrSummaryAdapter(presenter);
                recyclerView.setAdapter(adapter);
                // The first bind fills the list without scrolling, and only later updates scroll
                // to the newest section.
                adapter.setSummaryData(viewModel);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(false);
            } else {
                ((CcrSummaryAdapter) recyclerView.getAdapter()).setSummaryData(viewModel);
                // The 300 ms delay lets the list take in the new data before scrolling. The
                // runnable reads the sections when it runs, not when the bind happens.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This scrolls to the last section. For example, 4 sections gives position
                        // 3; no sections, no scroll.
                        if (!viewModel.getSummarySections().isEmpty()) {
                            recyclerView.smoothScrollToPosition(viewModel.getSummarySections().size() - 1);
                        }
                    }
                }, 300);
            }
        }
    }

    /***********************************************************************************************
     *
     * Other binders
     *
     **********************************************************************************************/

    /**
     * Takes a CCR boolean true/false and converts it to View VISIBLE/INVISIBLE
     */
    @BindingConversion
    public static int convertBooleanToVisibility(boolean visible) {
        // Data binding uses this conversion where a boolean expression is set on an int attribute,
        // so false hides the view but keeps its space, because INVISIBLE is used rather than GONE.
        return visible ? View.VISIBLE : View.INVISIBLE;
    }



    @BindingAdapter("android:typeface")
    public static void setTypeface(TextView view, String fontName) {
        // Only the exact name "bold" gives bold, and any other name, such as "italic" or "Bold",
        // gives normal.
        switch(fontName) {

            case "bold":
                view.setTypeface(null, Typeface.BOLD);
                break;

            default:
                view.setTypeface(null, Typeface.NORMAL);
                break;

        }

    }

    @BindingAdapter("cardButtons")
    public static void configureCardButtons(RecyclerView recyclerView, List<Button> buttons) {

        // A null list leaves the row as it was. Each non-null bind replaces the layout manager and
        // the adapter with a new horizontal pair.
        if(buttons != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new ButtonAdapter(buttons));
        }

    }

    @BindingAdapter("groupItems")
    public static void configureGroups(@NonNull RecyclerView recyclerView, final ReviewQuestionModel viewModel) {
        // Unlike the list binders above, this sets a new layout manager and adapter on every bind,
        // so a rebind starts the group list from scratch.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext() ));
        recyclerView.setAdapter(new GroupAdapter(viewModel.getGroups()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
    }

    @BindingAdapter("questionItems")
    public static void configureQuestions(@NonNull RecyclerView recyclerView, final GroupModel viewModel) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext() ));
        // Each group's nested list gets its own adapter over that group's questions.
        recyclerView.setAdapter(new QuestionAdapter(viewModel.getQuestions()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
    }

    @BindingAdapter("reviewItems")
    public static void configureReview(@NonNull RecyclerView recyclerView, final ReviewViewModel viewModel) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext() ));
        // The review adapter receives the whole review model rather than a list drawn from it.
        recyclerView.setAdapter(new ReviewAdapter(viewModel));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
    }

    @BindingAdapter({"options", "selectedValue",})
    public static void configureSpinnerOptions(@NonNull SpinnerQuestionView view, final List<String> options, final String selectedValue) {
        // The spinner view gets the options and the current value together, so it can choose its
        // selection from both.
        view.setOptions(options, selectedValue);
    }

    @BindingAdapter({"dateField", "presenter"})
    public static void setDateFieldBinding(@NonNull DateQuestionView view, final FormField model,
                                           final FormPresenter presenter){
        // Each bind replaces the view's listener, so only the latest model and presenter receive
        // date picks.
        view.setListener(new DateQuestionView.Listener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // The picker gives year, month and day, but DateUtils takes day, month and year.
                // The resulting string goes to the presenter with the field's onEdit name and id.
                presenter.updateField(model.getOnEdit().getName(), model.getOnEdit().getId(), DateUtils.getStringDateFromDMY(day, month, year));
            }
        });
    }

    @BindingAdapter("jsBinding")
    public static void setJsBinding(@NonNull final EditText view, final FormField model) {
        // Each call replaces the watcher added by the previous call on this view.
        TextWatcher previous = JS_WATCHERS.remove(view);
        // Without this removal, a rebound or recycled EditText would keep its old watchers, and
        // each one would keep sending text for its earlier model.
        if (previous != null) {
            view.removeTextChangedListener(previous);
        }
        // Only afterTextChanged acts, so the bridge gets the finished text once per edit.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends the full current text to the bridge. Unlike updateField, empty
                // text is not turned into null, so clearing the field sends an empty string.
                Injection.getBridge().callHandlerMethod(model.getOnEdit().getName(),
                        model.getOnEdit().getId(), s.toString());
            }
        };
        // The map holds its views weakly, so a view with a stored watcher can still be
        // garbage-collected.
        JS_WATCHERS.put(view, watcher);
        view.addTextChangedListener(watcher);
    }

}
