package au.gov.welsarix.lib.updatecontactaddress.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.shared.common.modules.contactaddress.BR;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.core.BindingVariables;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.AutoAddressViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.BottomSheetListDialogQuestionViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.CaringViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.DatePickerViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.FailureViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.IneligibleViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.MyGovAddressViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.NextCancelButtonsViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.OptionListQuestionViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.SharerInformationViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.SuccessViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.TextFieldViewModelQuestion;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.RentAmountViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.RentBoardAndLodgingAmountViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.RentLodgingAmountViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.RentTotalViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.ReviewViewModel;
import au.gov.welsarix.lib.updatecontactaddress.viewmodel.UpdateContactAddressViewModel;
import au.gov.welsarix.lib.updatecontactaddress.views.DomesticAddressView;
import au.gov.welsarix.lib.updatecontactaddress.views.ForeignAddressView;
import au.gov.welsarix.lib.updatecontactaddress.views.RentAmountView;
import au.gov.welsarix.lib.updatecontactaddress.views.RentBoardAndLodgingAmountView;
import au.gov.welsarix.lib.updatecontactaddress.views.RentLodgingAmountView;
import au.gov.welsarix.lib.updatecontactaddress.views.RentTotalView;
import au.gov.welsarix.lib.updatecontactaddress.views.SharerNameView;
import au.gov.welsarix.lib.updatecontactaddress.views.TextFieldViewQuestion;
import au.gov.welsarix.widget.OptionsListView;
import shared.app.base.ui.input.AmountInputModel;
import shared.app.base.ui.input.FrequencyInputModel;
import shared.mobile.core.ui.inputs.DateInputModel;

/**
 * Binding of the update contact address layouts (variables "viewModel" or "model", "view", and the
 * rows' "item", "firstname", "lastname"; the declaration sheet's "model", whose text it shows): each view the layout has is bound, looked up by id: Next
 * (uca_next; where the page has a submit, Next submits the page's typed answers first) and Cancel
 * (uca_cancel), the options (uca_options), the drop-down answer (uca_select), the date (uca_date),
 * the frequency (uca_frequency), a row's text (uca_text) and the flow's progress (uca_progress);
 * the question or the page's title (uca_label), its error (uca_error), the page's text (uca_body)
 * and its list (uca_list: the people cared for, each a row with its own question).
 */
public class UcaPageBinding extends ViewDataBinding {

    @Nullable private final TextView next;
    @Nullable private final TextView cancel;
    @Nullable private final OptionsListView options;
    @Nullable private final TextView select;
    @Nullable private final TextView date;
    @Nullable private final View frequency;
    @Nullable private final TextView text;
    @Nullable private final View progress;
    @Nullable private final TextView overseas;
    @Nullable private final TextView search;
    @Nullable private final TextView label;
    @Nullable private final TextView error;
    @Nullable private final TextView body;
    @Nullable private final RecyclerView list;

    @Nullable private Object mViewModel;
    @Nullable private Object mView;
    @Nullable private Object mItem;
    @Nullable private Object mFirstname;
    @Nullable private Object mLastname;

    public UcaPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        next = root.findViewById(R.id.uca_next);
        cancel = root.findViewById(R.id.uca_cancel);
        options = root.findViewById(R.id.uca_options);
        select = root.findViewById(R.id.uca_select);
        date = root.findViewById(R.id.uca_date);
        frequency = root.findViewById(R.id.uca_frequency);
        text = root.findViewById(R.id.uca_text);
        progress = root.findViewById(R.id.uca_progress);
        overseas = root.findViewById(R.id.uca_overseas);
        search = root.findViewById(R.id.uca_address_search);
        label = root.findViewById(R.id.uca_label);
        error = root.findViewById(R.id.uca_error);
        body = root.findViewById(R.id.uca_body);
        list = root.findViewById(R.id.uca_list);
        root.setTag(null);
        setRootTag(root);
    }

    private boolean mDirty = true;

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewModel || variableId == BR.model || variableId == BindingVariables.model) {
            mViewModel = variable;
        } else if (variableId == BR.view) {
            mView = variable;
        } else if (variableId == BR.item) {
            mItem = variable;
        } else if (variableId == BR.firstname) {
            mFirstname = variable;
        } else if (variableId == BR.lastname) {
            mLastname = variable;
        } else {
            return false;
        }
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        Object model = mViewModel;
        updateRegistration(0, model instanceof Observable ? (Observable) model : null);
        ButtonModel nextButton = null;
        ButtonModel cancelButton = null;
        if (model instanceof NextCancelButtonsViewModel) {
            nextButton = ((NextCancelButtonsViewModel) model).getNextButton();
            cancelButton = ((NextCancelButtonsViewModel) model).getCancelButton();
        } else if (model instanceof SuccessViewModel) {
            nextButton = ((SuccessViewModel) model).getFinishButton();
        } else if (model instanceof FailureViewModel) {
            nextButton = ((FailureViewModel) model).getFinishButton();
        } else if (model instanceof IneligibleViewModel) {
            nextButton = ((IneligibleViewModel) model).getBackButton();
        } else if (model instanceof SharerInformationViewModel) {
            nextButton = ((SharerInformationViewModel) model).getEditButton();
            cancelButton = ((SharerInformationViewModel) model).getDeleteButton();
        }
        updateRegistration(1, nextButton);
        updateRegistration(2, cancelButton);
        bindButton(next, nextButton, this::submit);
        bindButton(cancel, cancelButton, cancelButton == null ? null : cancelButton::onClick);
        if (model instanceof AutoAddressViewModel) {
            ButtonModel other = ((AutoAddressViewModel) model).getOverseasButton();
            bindButton(overseas, other, other::onClick);
        }

        OptionsListModel list = null;
        if (model instanceof OptionListQuestionViewModel) {
            list = ((OptionListQuestionViewModel) model).getListOptions();
        } else if (model instanceof BottomSheetListDialogQuestionViewModel) {
            list = ((BottomSheetListDialogQuestionViewModel) model).getListOptions();
        } else if (mItem instanceof OptionsListModel) {
            list = (OptionsListModel) mItem;
        }
        updateRegistration(3, list);
        if (options != null && list != null) {
            options.setChangeListener(list);
            options.setValues(new java.util.ArrayList<Object>(list.getLabels()));
            options.setSelectedValues(new java.util.ArrayList<Object>(list.getSelectedLabels()));
        }
        if (select != null && list != null) {
            BottomSheetListDialogQuestionViewModel question = (BottomSheetListDialogQuestionViewModel) model;
            select.setText(list.getSelectedLabels().isEmpty() ? list.getLabel() : list.getSelectedLabels().get(0));
            select.setOnClickListener(v -> question.showOptions());
        }

        DateInputModel dateInput = model instanceof DatePickerViewModel ? ((DatePickerViewModel) model).getDate() : null;
        updateRegistration(4, dateInput);
        if (date != null && dateInput != null) {
            date.setText(dateInput.getValue());
            date.setOnClickListener(v -> dateInput.pickDate());
        }

        // A typed answer's field and the rent's frequency: the script may send them after the page binds.
        AmountInputModel field = null;
        FrequencyInputModel often = null;
        if (model instanceof TextFieldViewModelQuestion) {
            field = ((TextFieldViewModelQuestion) model).getTextField();
        } else if (model instanceof RentTotalViewModel) {
            field = ((RentTotalViewModel) model).getRentTotal();
            often = ((RentTotalViewModel) model).getRentFrequency();
        } else if (model instanceof RentAmountViewModel) {
            field = ((RentAmountViewModel) model).getRentAmount();
            often = ((RentAmountViewModel) model).getRentFrequency();
        } else if (model instanceof RentBoardAndLodgingAmountViewModel) {
            field = ((RentBoardAndLodgingAmountViewModel) model).getRentBoardAndLodgingAmount();
            often = ((RentBoardAndLodgingAmountViewModel) model).getRentBoardAndLodgingFrequency();
        } else if (model instanceof RentLodgingAmountViewModel) {
            field = ((RentLodgingAmountViewModel) model).getRentLodgingAmount();
            often = ((RentLodgingAmountViewModel) model).getRentLodgingFrequency();
        }
        updateRegistration(5, field);
        if (frequency instanceof TextView && often != null) {
            ((TextView) frequency).setText(often.getSelected().isEmpty() ? often.getLabel() : often.getLabel() + ": " + often.getSelected());
        }

        CharSequence question = list != null ? list.getLabel() : dateInput != null ? dateInput.getLabel()
                : field != null ? field.getLabel() : null;
        CharSequence fault = list != null ? list.getError() : dateInput != null ? dateInput.getError()
                : often != null ? often.getError() : null;
        CharSequence page = null;
        if (model instanceof CaringViewModel) {
            question = ((CaringViewModel) model).getTitle();
            page = ((CaringViewModel) model).getBodyText();
            bindList(((CaringViewModel) model).getClients());
        } else if (model instanceof SuccessViewModel) {
            question = ((SuccessViewModel) model).getTitle();
            page = ((SuccessViewModel) model).getBodyText();
        } else if (model instanceof FailureViewModel) {
            question = ((FailureViewModel) model).getTitle();
            page = ((FailureViewModel) model).getBodyText();
        } else if (model instanceof IneligibleViewModel) {
            question = ((IneligibleViewModel) model).getTitle();
            page = ((IneligibleViewModel) model).getBodyText();
        } else if (model instanceof MyGovAddressViewModel) {
            MyGovAddressViewModel myGov = (MyGovAddressViewModel) model;
            page = joined(myGov.getTitle(), myGov.getBodyText(), myGov.getAddress());
        } else if (model instanceof AutoAddressViewModel) {
            AutoAddressViewModel address = (AutoAddressViewModel) model;
            question = address.getFieldLabel();
            page = address.getBodyTextLabel();
            fault = address.getFullAddress() != null ? address.getFullAddressErrorMessage() : null;
            if (search != null) {
                search.setHint(address.getFullAddressLabel());
            }
        } else if (model instanceof ReviewViewModel) {
            ReviewViewModel review = (ReviewViewModel) model;
            page = joined(review.getAddressSummary(), review.getAccommodationSummary(), review.getHomeOwnershipSummary(),
                    review.getLivingCircumstancesSummary(), review.getRentSummary(), review.getSharerSummary(), review.getMalepSummary());
        }
        showText(label, question);
        showText(body, page);
        showText(error, fault);

        if (frequency != null) {
            frequency.setOnClickListener(v -> openFrequency());
        }
        if (text != null && model instanceof ReviewViewModel) {
            text.setText(((ReviewViewModel) model).getDialogText());
        } else if (text != null) {
            text.setText(mItem != null ? String.valueOf(mItem)
                    : (mFirstname != null ? mFirstname + " " + mLastname : ""));
        }
        if (progress != null && model instanceof UpdateContactAddressViewModel) {
            progress.setVisibility(((UpdateContactAddressViewModel) model).isProgressBarVisible() ? View.VISIBLE : View.GONE);
        }
    }

    private static void showText(@Nullable TextView view, @Nullable CharSequence value) {
        if (view != null) {
            view.setText(value);
            view.setVisibility(value == null || value.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** The page's summaries, one after another. */
    private static CharSequence joined(CharSequence... parts) {
        android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder();
        for (CharSequence part : parts) {
            if (part != null && part.length() > 0) {
                text.append(text.length() > 0 ? "\n\n" : "").append(part);
            }
        }
        return text;
    }

    private void bindList(RecyclerView.Adapter<?> adapter) {
        if (list != null && list.getAdapter() != adapter) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(adapter);
        }
    }

    private static void bindButton(@Nullable TextView view, @Nullable ButtonModel button, @Nullable Runnable tap) {
        if (view == null) {
            return;
        }
        view.setText(button != null ? button.getLabel() : null);
        view.setVisibility(button != null ? button.getVisibility() : View.GONE);
        view.setOnClickListener(tap == null ? null : v -> tap.run());
    }

    /** Next: a page that takes typed answers hands them over first. */
    private void submit() {
        Object view = mView;
        if (view instanceof DomesticAddressView) {
            ((DomesticAddressView) view).submit();
        } else if (view instanceof ForeignAddressView) {
            ((ForeignAddressView) view).submit();
        } else if (view instanceof RentAmountView) {
            ((RentAmountView) view).submit();
        } else if (view instanceof RentBoardAndLodgingAmountView) {
            ((RentBoardAndLodgingAmountView) view).submit();
        } else if (view instanceof RentLodgingAmountView) {
            ((RentLodgingAmountView) view).submit();
        } else if (view instanceof RentTotalView) {
            ((RentTotalView) view).submitRentTotal();
        } else if (view instanceof SharerNameView) {
            ((SharerNameView) view).submitNames();
        } else if (view instanceof TextFieldViewQuestion) {
            ((TextFieldViewQuestion) view).submit();
        } else {
            Object model = mViewModel;
            if (model instanceof NextCancelButtonsViewModel) {
                ((NextCancelButtonsViewModel) model).getNextButton().onClick();
            } else if (model instanceof SuccessViewModel) {
                ((SuccessViewModel) model).getFinishButton().onClick();
            } else if (model instanceof FailureViewModel) {
                ((FailureViewModel) model).getFinishButton().onClick();
            } else if (model instanceof IneligibleViewModel) {
                ((IneligibleViewModel) model).getBackButton().onClick();
            } else if (model instanceof SharerInformationViewModel) {
                ((SharerInformationViewModel) model).getEditButton().onClick();
            }
        }
    }

    private void openFrequency() {
        Object view = mView;
        if (view instanceof RentAmountView) {
            ((RentAmountView) view).onFrequencyClicked();
        } else if (view instanceof RentBoardAndLodgingAmountView) {
            ((RentBoardAndLodgingAmountView) view).onFrequencyClicked();
        } else if (view instanceof RentLodgingAmountView) {
            ((RentLodgingAmountView) view).onFrequencyClicked();
        } else if (view instanceof RentTotalView) {
            ((RentTotalView) view).hideKeyboardAndOpenRentFrequency();
        }
    }
}
