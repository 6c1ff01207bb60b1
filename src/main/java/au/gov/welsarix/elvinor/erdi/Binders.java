/*
 * Data-binding adapters that connect list screens' RecyclerViews to their adapters and presenters,
 * turn booleans into view visibility, pick a bold or normal typeface, and pass text edits of bound
 * EditTexts to a form field's edit handler. Layout XML attributes reach these static methods
 * through @BindingAdapter and @BindingConversion. Each list method that runs builds a fresh layout
 * manager and adapter, so rebinding replaces whatever the RecyclerView held before. The three edit
 * attributes share one path, sendEdits, which keeps a single watcher per EditText in a static weak
 * map so that repeated binding never stacks watchers.
 */
package au.gov.welsarix.elvinor.erdi;

import android.content.Context;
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

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.erdi.views.dls.DLSContract;
import au.gov.welsarix.elvinor.erdi.views.dls.DLSListAdapter;
import au.gov.welsarix.elvinor.erdi.views.dls.model.DLSCardModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary;
import au.gov.welsarix.elvinor.erdi.views.earnings.editchoice.EditChoiceAdapter;
import au.gov.welsarix.elvinor.erdi.views.earnings.editchoice.EditChoiceModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers.PreviousEmployerListAdapter;
import au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers.PreviousEmployerViewModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers.PreviousEmployersContract;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerCardButtonAdapter;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListAdapter;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;
import au.gov.welsarix.elvinor.erdi.views.summary.EmployerSummaryListAdapter;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryListAdapter;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class Binders {

    private static String TAG = Binders.class.getName();

    // The edit watcher currently added to each bound EditText, so a later binding replaces it.
    private static final Map<EditText, TextWatcher> editWatchers = new WeakHashMap<>();

    /**
     * Both attributes must be set in the layout for this adapter to be chosen. A null summary
     * leaves the RecyclerView untouched, so an earlier adapter, if any, stays in place until real
     * items arrive.
     */
    @BindingAdapter({"employerItems", "onAddNewEmployerClicked"})
    public static void bindEmployerItems(RecyclerView recyclerView, EmploymentSummary items, EmployerListContract.Presenter presenter) {
        if (items != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            EmployerListAdapter adapter = new EmployerListAdapter(items, presenter);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The list's size varies with its content, so fixed size is switched off and
            // RecyclerView re-measures when items change.
            recyclerView.setHasFixedSize(false);
        }
    }

    /**
     * Unlike the employer list, there is no null guard: every binding of these three attributes
     * builds a new adapter around whatever list and labels it is given.
     */
    @BindingAdapter({"dlsCards", "presenter", "textLabels"})
    public static void bindDlsEmployerItems(RecyclerView recyclerView, List<DLSCardModel> cards,
                                            DLSContract.Presenter presenter, Map<String, String>
                                                    dlsTextLabels) {

        DLSListAdapter adapter = new DLSListAdapter(cards,
                presenter, dlsTextLabels);

        // The custom manager lets callers turn vertical scrolling off, for example when this list
        // sits inside another scrolling container.
        CustomNoScrollLayoutManager layoutManager = new CustomNoScrollLayoutManager
                (recyclerView.getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells RecyclerView that adapter changes do not alter the view's own size, so
        // it can skip a full re-layout of its parent on item updates.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Vertical linear layout manager whose vertical scrolling can be switched off at runtime
     * through setScrollEnabled.
     */
    @SuppressWarnings("WeakerAccess")
    public static class CustomNoScrollLayoutManager extends LinearLayoutManager {

        /**
         * Starts true, so the manager scrolls like a plain LinearLayoutManager until a caller
         * disables it.
         */
        private boolean isScrollEnabled = true;

        public CustomNoScrollLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            // Both conditions must hold: with the flag off this returns false even when the parent
            // could scroll, so RecyclerView ignores vertical drags and flings.
            return isScrollEnabled && super.canScrollVertically();
        }
    }


    /**
     * Runs on every binding, including with a null model, and always installs a new vertical
     * manager and adapter.
     */
    @BindingAdapter({"summaryItems", "onSummaryClicked"})
    public static void configureSummary(RecyclerView recyclerView, SummaryModel summaryModel, SummaryContract.Presenter presenter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        SummaryListAdapter adapter = new SummaryListAdapter(summaryModel, presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
    }

    @BindingAdapter("cardButtons")
    public static void configureCardButtons(RecyclerView recyclerView, EmployerModel employerModel) {
        if (employerModel != null) {
            // Horizontal with reverseLayout true, so the buttons are laid out from the end edge
            // backwards and the adapter's first button sits at the right end in a left-to-right
            // layout.
            LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, true);
            recyclerView.setLayoutManager(layoutManager);
            EmployerCardButtonAdapter adapter = new EmployerCardButtonAdapter(employerModel);
            recyclerView.setAdapter(adapter);
        }
    }

    @BindingAdapter("employerSummaryItems")
    public static void configureEmployers(RecyclerView recyclerView, EmployerCard employerCard) {
        // There is no null guard here, so a new adapter is built for each binding, whatever card
        // is given.
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        EmployerSummaryListAdapter adapter = new EmployerSummaryListAdapter(employerCard);
        recyclerView.setAdapter(adapter);
    }

    /** Lists the edit-choice screen's update reasons, once its model has come. */
    @BindingAdapter("updateReasons")
    public static void configureUpdateReasons(RecyclerView recyclerView, EditChoiceModel model) {
        // A null model leaves the list as it was, so the adapter appears only once the model has
        // been bound.
        if (model != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new EditChoiceAdapter(model));
        }
    }

    /** Lists the previous employers under their header, once the model has come; taps go to the presenter. */
    @BindingAdapter({"previousEmployers", "presenter"})
    public static void configurePreviousEmployers(RecyclerView recyclerView, PreviousEmployerViewModel model,
                                                  PreviousEmployersContract.Presenter presenter) {
        if (model != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            PreviousEmployerListAdapter adapter = new PreviousEmployerListAdapter(model);
            // The presenter is set after construction and before the adapter is attached, so the
            // items have it before the list first binds them.
            adapter.setPresenter(presenter);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Lets layouts bind a boolean straight to a visibility attribute: true gives VISIBLE and false
     * gives INVISIBLE, so a hidden view still takes up its space instead of collapsing.
     */
    @BindingConversion
    public static int convertBooleanToVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.INVISIBLE;
    }

    @SuppressWarnings("unused")
    @BindingAdapter({"android:typeface"})
    public static void setTypeface(TextView view, String style) {
        // Only the exact lower-case string "bold" gives bold text; any other value, such as
        // "italic" or "Bold", falls to NORMAL. The null base typeface makes Android apply the
        // style to the default family.
        switch (style) {
            case "bold":
                view.setTypeface(null, Typeface.BOLD);
                break;

            default:
                view.setTypeface(null, Typeface.NORMAL);
        }
    }

    @BindingAdapter("jsBinding")
    public static void setJsBinding(EditText view, FormField model) {
        // Plain text path: the edited text is passed on unchanged.
        sendEdits(view, model, false);
    }

    @BindingAdapter("abnBinding")
    public static void setAbnBinding(EditText view, FormField model) {
        // Same path as jsBinding; the text is passed on unchanged.
        sendEdits(view, model, false);
    }

    @BindingAdapter("dollarJsBinding")
    public static void setDollarJsBinding(EditText view, FormField model) {
        // Amount path: sendEdits strips everything except digits and the decimal point before
        // sending.
        sendEdits(view, model, true);
    }

    /**
     * Each edit of the text goes to the field's onEdit handler; an amount goes as digits and the
     * decimal point only (e.g. "$1,234.50" as "1234.50").
     */
    private static void sendEdits(final EditText view, final FormField model, final boolean amount) {
        // The old watcher is removed first, on every call, so a rebinding never leaves two
        // watchers on one view; without this, each keystroke would be sent once per binding that
        // had run.
        TextWatcher previous = editWatchers.remove(view);
        if (previous != null) {
            view.removeTextChangedListener(previous);
        }
        // With no model or no edit handler the view ends up with no watcher at all, because the
        // previous one was already detached above.
        if (model == null || model.getOnEdit() == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs after every change to the text, including changes made
                // through setText, so the handler sees each intermediate value. For an amount, "A$
                // 99" is sent as "99", and an empty field is sent as an empty string.
                String text = s.toString();
                Injection.getBridge().callHandlerMethod(model.getOnEdit().getName(), model.getOnEdit().getId(),
                        amount ? text.replaceAll("[^\\d\\.]", "") : text);
            }
        };
        // The map entry and the listener are added together so that the next call to sendEdits for
        // this view can find and remove exactly this watcher.
        editWatchers.put(view, watcher);
        view.addTextChangedListener(watcher);
    }
}
