package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.models.MessageBoxViewItem;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractDatePickerObservable;
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersage.SharersAgeViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofaccommodation.TypeOfAccommodationViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.introduction.NewRentAmountIntroductionViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.whoyoulivewith.WhoYouLiveWithViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.address.confirmhomelessness.ConfirmHomelessnessViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.ExtendAddressViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged.AbstractNetAmountObservable;
import au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.employmentdetails.EmploymentDetailsViewObservable;
import au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketprogramme.RehabilitationOrLabourMarketProgrammeViewObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import app.selection.SelectableItem;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectableMultiTextModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsOptionsListViewModel;
import java.util.ArrayList;
import java.util.List;
import shared.mobile.core.ui.inputs.DateInputModel;
import au.gov.welsarix.widget.models.TextMessageViewModel;

/** What the address, accommodation and contact details screen bindings share. */
public final class AacBindings {
    private AacBindings() {
    }

    /** A script button: its label, hidden flag and tap. */
    public static void bindButton(TextView view, ButtonModel button) {
        if (button == null) {
            view.setText(null);
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        view.setText(button.getLabel());
        view.setVisibility(button.getVisibility());
        view.setOnClickListener(v -> button.onClick());
    }

    /** The text fields a text field screen shows, in layout order. */
    static TextFieldModel[] fieldsOf(AbstractAacViewObservable observable) {
        if (observable instanceof AbstractTextFieldViewObservable) {
            AbstractTextFieldViewObservable fields = (AbstractTextFieldViewObservable) observable;
            return new TextFieldModel[] {fields.getPrimaryTextField(), fields.getSecondaryTextField(),
                    fields.getTertiaryTextField(), fields.getQuaternaryTextField()};
        }
        if (observable instanceof SharersAgeViewObservable) {
            return new TextFieldModel[] {((SharersAgeViewObservable) observable).getAgeField()};
        }
        if (observable instanceof AbstractNetAmountObservable) {
            return new TextFieldModel[] {((AbstractNetAmountObservable) observable).getAmount()};
        }
        if (observable instanceof EmploymentDetailsViewObservable) {
            EmploymentDetailsViewObservable employment = (EmploymentDetailsViewObservable) observable;
            return new TextFieldModel[] {employment.getNameField(), employment.getContactField(), employment.getAddressField()};
        }
        return new TextFieldModel[0];
    }

    /** The dates a text field screen shows, in layout order. */
    static DateInputModel[] datesOf(AbstractAacViewObservable observable) {
        if (observable instanceof RehabilitationOrLabourMarketProgrammeViewObservable) {
            RehabilitationOrLabourMarketProgrammeViewObservable programme = (RehabilitationOrLabourMarketProgrammeViewObservable) observable;
            return new DateInputModel[] {programme.getStartDateField(), programme.getEndDateField()};
        }
        if (observable instanceof AbstractDatePickerObservable) {
            return new DateInputModel[] {((AbstractDatePickerObservable) observable).getDatePicker()};
        }
        return new DateInputModel[0];
    }

    /** The options of a list whose options carry lines under each label, as the option list view takes them. */
    static List<SelectableItem> items(DhsOptionsListViewModel list) {
        List<SelectableItem> items = new ArrayList<>();
        for (SelectableMultiTextModel option : list.getOptions()) {
            items.add(new SelectableItem(option.getId(), option.getLabel(), option.getSelected(), option.getOnTapped(), option.getSublabels()));
        }
        return items;
    }

    /** A script banner message: its text, shown unless hidden or empty, on its level's colour. */
    static void bindBanner(TextView view, TextMessageViewModel message) {
        view.setText(message != null ? message.getLabel() : null);
        view.setVisibility(message != null ? message.getVisibility() : View.GONE);
        if (message != null && message.getColour() != 0) {
            view.setBackgroundColor(message.getColour());
        }
    }

    /** The message box a screen shows (the models its view observable names a "date picker"), or null. */
    static MessageBoxViewItem messageBoxOf(AbstractAacViewObservable observable) {
        if (observable instanceof NewRentAmountIntroductionViewObservable) {
            return ((NewRentAmountIntroductionViewObservable) observable).getHeader();
        }
        if (observable instanceof TypeOfAccommodationViewObservable) {
            return ((TypeOfAccommodationViewObservable) observable).getSelectOptions();
        }
        if (observable instanceof WhoYouLiveWithViewObservable) {
            return ((WhoYouLiveWithViewObservable) observable).getOver16Info();
        }
        if (observable instanceof ExtendAddressViewObservable) {
            return ((ExtendAddressViewObservable) observable).getDatePicker2();
        }
        if (observable instanceof ConfirmHomelessnessViewObservable) {
            return ((ConfirmHomelessnessViewObservable) observable).getMessageBox();
        }
        return null;
    }

    /** A message box: its message (links open), shown unless hidden or empty, on its colour. */
    static void bindMessageBox(TextView view, MessageBoxViewItem box) {
        boolean shown = box != null && box.getHiddenVisibility() == View.VISIBLE && box.getMessageVisibility() == View.VISIBLE;
        view.setText(box != null ? box.getMessage() : null);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (box != null && box.getColour() != 0) {
            view.setBackgroundColor(box.getColour());
        }
    }
}
