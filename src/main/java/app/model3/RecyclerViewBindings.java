/*
 * Data-binding adapters that attach layout managers, adapters and animators to RecyclerViews, plus
 * one that feeds a spinner widget. Data binding calls each method when its named layout attributes
 * change, so a method can run many times for the same view. Some methods build a fresh layout
 * manager and adapter on every call. The form-field, search, single-choice and summary methods
 * build them only when no adapter is set, and afterwards push new data into the existing adapter.
 * Only the summary rebind schedules a later scroll.
 */
package app.model3;

import app.form.list.ButtonListAdapter;
import app.form.list.FormFieldAdapter;
import app.form.list.ForcedVisibleFormAdapter;
import app.gson.SpacingItemDecoration;
import app.galtetor.adapter.GroupAdapter;
import app.galtetor.adapter.QuestionAdapter;
import app.galtetor.adapter.ReviewAdapter;
import app.summary2.SummaryAdapter;
import contacts.ContactCardAdapter;
import jalrano.DocumentAdapter;
import sharer.SharerCardAdapter;
import singlechoice.SingleChoiceAdapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.Button;
import au.gov.welsarix.elvinor.prao.model.GroupModel;
import au.gov.welsarix.elvinor.prao.model.ReviewQuestionModel;
import au.gov.welsarix.elvinor.prao.model.SearchModel;
import au.gov.welsarix.elvinor.prao.utils.VariableScrollSpeedLinearLayoutManager;
import au.gov.welsarix.elvinor.prao.viewmodel.ContactListViewModel;
import au.gov.welsarix.elvinor.prao.viewmodel.JalraNoModel;
import au.gov.welsarix.elvinor.prao.viewmodel.FormFieldViewModel;
import au.gov.welsarix.elvinor.prao.viewmodel.ReviewViewModel;
import au.gov.welsarix.elvinor.prao.viewmodel.SharerListViewModel;
import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel;
import au.gov.welsarix.elvinor.prao.views.contactdetails.ContactDetailsContract;
import au.gov.welsarix.elvinor.prao.views.dls.DLSContract;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.sharer.SharerDetailsContract;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.prao.widgets.SpinnerQuestionView;

import java.util.List;

public class RecyclerViewBindings {

    /**
     * Rebuilds the contact list on every non-null bind, using a vertical LinearLayoutManager and a
     * new ContactCardAdapter over the model's cards. A null model skips everything and leaves any
     * adapter already set in place.
     */
    @BindingAdapter({"contactItems", "presenter"})
    public static void bindContactItems(RecyclerView recyclerView, ContactListViewModel contactListViewModel, ContactDetailsContract.Presenter presenter) {
            if (contactListViewModel != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(new ContactCardAdapter(contactListViewModel.getContactCards()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // false tells RecyclerView that its own size may change with the adapter's
                // contents. Every method here that sets this flag uses false.
                recyclerView.setHasFixedSize(false);
            }
    }

    // See FormPresenter2 for implementations.
    @BindingAdapter({"formFieldItems", "presenter"})
    public static void bindFormFields(RecyclerView recyclerView, FormFieldViewModel formFieldViewModel, FormFieldListener<?> presenter) {
        // A null model is a no-op. The first non-null bind creates the layout manager and an
        // adapter holding the presenter. Later binds only hand the new field list to that adapter,
        // so a presenter passed on a later call is not used.
        if (formFieldViewModel != null) {
            if (recyclerView.getAdapter() == null) {
                VariableScrollSpeedLinearLayoutManager linearLayoutManager = new VariableScrollSpeedLinearLayoutManager(recyclerView.getContext(), 7f);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(new FormFieldAdapter(formFieldViewModel.getFormFields(), presenter));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(false);
            } else {
                // The cast assumes this RecyclerView's adapter was set only by this method; an
                // adapter of any other type throws ClassCastException here.
                FormFieldAdapter formFieldAdapter = (FormFieldAdapter)recyclerView.getAdapter();
                formFieldAdapter.updateModel(formFieldViewModel.getFormFields());
            }
        }
    }

    // See FormPresenter2 for implementations.
    @BindingAdapter({"searchItems", "presenter"})
    public static void bindSearchItems(RecyclerView recyclerView, SearchModel searchModel, FormFieldInputListener<?> presenter) {
        // Follows the same pattern as bindFormFields for search suggestions. The first bind wires
        // a ForcedVisibleFormAdapter with the presenter, and later binds pass only the new
        // suggestions.
        if (searchModel != null) {
            if (recyclerView.getAdapter() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(new ForcedVisibleFormAdapter(searchModel.getSuggestions(), presenter));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(false);
            } else {
                ForcedVisibleFormAdapter formFieldAdapter = (ForcedVisibleFormAdapter)recyclerView.getAdapter();
                formFieldAdapter.updateModel(searchModel.getSuggestions());
            }
        }
    }

    /**
     * Like bindContactItems, this rebuilds everything on each non-null bind, here with a
     * SharerCardAdapter over the sharer cards.
     */
    @BindingAdapter({"sharerItems", "presenter"})
    public static void bindSharerItems(RecyclerView recyclerView, SharerListViewModel sharerListViewModel, SharerDetailsContract.Presenter presenter) {
        if (sharerListViewModel != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new SharerCardAdapter(sharerListViewModel.getSharerCards()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(false);
        }
    }

    /**
     * The first non-null bind creates the adapter around the presenter, attaches it and then gives
     * it the view model. Later binds only pass in the new model.
     */
    @BindingAdapter({"singleChoiceViewModel", "presenter"})
    public static void bindSingleChoice(RecyclerView recyclerView, SingleChoiceViewModel viewModel, SingleChoiceContract.Presenter presenter) {
        if (viewModel != null) {
            if (recyclerView.getAdapter() == null) {
                SingleChoiceAdapter singleChoiceAdapter = new SingleChoiceAdapter(presenter);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(singleChoiceAdapter);
                singleChoiceAdapter.setViewModel(viewModel);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(false);
                // The decoration is added only on first bind because addItemDecoration appends
                // another decoration on every call, and they would stack across rebinds.
                recyclerView.addItemDecoration(new SpacingItemDecoration(4, true));
            } else {
                ((SingleChoiceAdapter)recyclerView.getAdapter()).setViewModel(viewModel);
            }
        }
    }

    /**
     * Builds a horizontal, non-reversed row of buttons, rebuilt for every non-null list; a null
     * list leaves the view untouched. No animator or fixed-size flag is set here.
     */
    @BindingAdapter("cardButtons")
    public static void bindCardButtons(RecyclerView recyclerView, List<Button> buttons) {
        if (buttons != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(new ButtonListAdapter(buttons));
        }
    }

    /**
     * Rebuilds the document list on every call, passing the adapter the presenter bound from
     * onDocumentClicked together with the documents.
     */
    @BindingAdapter({"documentItems", "onDocumentClicked"})
    public static void bindDocumentItems(RecyclerView recyclerView, JalraNoModel jalraNoModel, DLSContract.Presenter presenter) {
            // No null check here, so jalraNoModel must be non-null or getDocuments() throws
            // NullPointerException.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(new DocumentAdapter(presenter, jalraNoModel.getDocuments()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setHasFixedSize(false);
    }

    /**
     * Rebuilds on every call with no null check, so a null model throws NullPointerException from
     * getGroups(). bindQuestionItems does the same with getQuestions().
     */
    @BindingAdapter("groupItems")
    public static void bindGroupItems(RecyclerView recyclerView, ReviewQuestionModel reviewQuestionModel) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new GroupAdapter(reviewQuestionModel.getGroups()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
    }

    @BindingAdapter("questionItems")
    public static void bindQuestionItems(RecyclerView recyclerView, GroupModel groupModel) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new QuestionAdapter(groupModel.getQuestions()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
    }

    /**
     * Hands the whole view model to ReviewAdapter rather than a list taken from it, and rebuilds
     * on every call.
     */
    @BindingAdapter("reviewItems")
    public static void bindReviewItems(RecyclerView recyclerView, ReviewViewModel reviewViewModel) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new ReviewAdapter(reviewViewModel));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
    }

    /**
     * Because both attributes are listed, data binding uses this adapter only where a layout sets
     * both of them. The values go straight to setOptions.
     */
    @BindingAdapter({"options", "selectedValue"})
    public static void bindSpinnerOptions(SpinnerQuestionView spinnerQuestionView, List<String> options, String selectedValue) {
        spinnerQuestionView.setOptions(options, selectedValue);
    }

    /**
     * The first non-null bind builds the scroll-speed layout manager and a SummaryAdapter,
     * attaches the adapter and then loads the model. Later binds reload the existing adapter and
     * schedule a scroll.
     */
    @BindingAdapter({"summaryItems", "onSummaryClicked"})
    public static void bindSummaryItems(RecyclerView recyclerView, SummaryViewModel summaryViewModel, SummaryContract.Presenter presenter) {
        if (summaryViewModel != null) {
            if (recyclerView.getAdapter() == null) {
                VariableScrollSpeedLinearLayoutManager linearLayoutManager = new VariableScrollSpeedLinearLayoutManager(recyclerView.getContext(), 7f);
                recyclerView.setLayoutManager(linearLayoutManager);
                SummaryAdapter summaryAdapter = new SummaryAdapter(presenter);
                recyclerView.setAdapter(summaryAdapter);
                summaryAdapter.updateSummary(summaryViewModel);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(false);
            } else {
                SummaryAdapter adapter = (SummaryAdapter)recyclerView.getAdapter();
                adapter.updateSummary(summaryViewModel);
                // Posting delays the scroll by 300 ms until after this binding pass returns. The
                // lambda captures this call's model, so if a rebind happens within the delay, the
                // scroll still uses the earlier model's section count.
                recyclerView.postDelayed(()-> {
                    scrollToLastSummarySection(recyclerView, summaryViewModel);
                }, 300);
            }
        }
    }

    /**
     * Smooth-scrolls to the last section, animating rather than jumping.
     */
    public static void scrollToLastSummarySection(RecyclerView recyclerView, SummaryViewModel summaryViewModel) {
        // Uses the model's section count, not the adapter's item count: five sections scroll to
        // position 4, and an empty list does not scroll.
        int itemCount = summaryViewModel.getSummarySections().size();
        if (itemCount > 0) {
            recyclerView.smoothScrollToPosition(itemCount - 1);
        }
    }
}
