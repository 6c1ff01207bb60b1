package au.gov.welsarix.elvinor.myo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.myo.amount.AmountView;
import au.gov.welsarix.elvinor.myo.events.AmountChangedEvent;
import au.gov.welsarix.elvinor.myo.events.CardReceiptEvent;
import au.gov.welsarix.elvinor.myo.events.HideShowEvent;
import au.gov.welsarix.elvinor.myo.events.MyoPaymentOptionsChangedEvent;
import au.gov.welsarix.elvinor.myo.events.PaymentOptionSelectedEvent;
import au.gov.welsarix.elvinor.myo.events.StateEvent;
import au.gov.welsarix.elvinor.myo.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.myo.model.HideShowValues;
import au.gov.welsarix.elvinor.myo.model.PaymentOption;
import au.gov.welsarix.elvinor.myo.model.ValidationError;
import au.gov.welsarix.elvinor.myo.cardreceipt.CardReceiptView;
import au.gov.welsarix.elvinor.myo.paymentoptions.PaymentOptionsView;
import au.gov.welsarix.elvinor.myo.presentationmodel.CardReceiptPresentationModel;
import au.gov.welsarix.elvinor.myo.summary.SummaryView;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The money-you-owe screen: launched with the session, it shows the pages the view model asks for. */
@RunWith(RobolectricTestRunner.class)
public class MoneyYouOweActivityTest {

    private final Session session = new Session("c1", "g1", "http://localhost/", "2026-12-15", new RemoteConfig("[]"));
    private ActivityController<MoneyYouOweActivity> controller;

    private MoneyYouOweActivity start() {
        Intent intent = MoneyYouOweActivity.createIntent(RuntimeEnvironment.getApplication(), session);
        controller = Robolectric.buildActivity(MoneyYouOweActivity.class, intent).setup();
        return controller.get();
    }

    private static void applyState(String state) {
        StateEvent.send(state);
        ShadowLooper.idleMainLooper();
    }

    private static View page(MoneyYouOweActivity activity) {
        return ((FrameLayout) activity.findViewById(R.id.root)).getChildAt(0);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void opensOnTheSummaryTheViewModelAsksForWithTheSession() {
        MoneyYouOweActivity activity = start();
        Intent intent = activity.getIntent();
        assertEquals("c1", intent.getStringExtra("crn"));
        assertEquals("g1", intent.getStringExtra("gsk"));
        assertEquals("http://localhost/", intent.getStringExtra("baseUrl"));
        assertEquals("2026/12/15", intent.getStringExtra("systemDate"));
        assertNull(page(activity));

        applyState("SUMMARY");

        assertTrue(page(activity) instanceof SummaryView);
        assertEquals("Money you owe", ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_bar).getVisibility());
        // From the summary on, back is the view model's; before it, back closes the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backBeforeTheFirstPageClosesAndADpoWarningHidesTheSummaryBar() {
        MoneyYouOweActivity activity = start();
        HideShowValues values = new HideShowValues();
        values.setShowDPOWarning(true);
        HideShowEvent.send(values);
        applyState("SUMMARY");
        assertEquals(View.GONE, activity.findViewById(R.id.navigation_bar).getVisibility());

        controller.pause().stop().destroy();
        activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void validationErrorsShowOnlyOnAPageThatCanShowThem() {
        MoneyYouOweActivity activity = start();
        Map<String, String> error = new HashMap<>();
        error.put("code", "E1");
        error.put("message", "Enter an amount of at least $1.00");
        List<ValidationError> errors = ValidationError.fromList(Collections.singletonList(error));

        applyState("SUMMARY");
        ValidationErrorEvent.send(errors);
        assertNull(((SummaryView) page(activity)).getErrorText());

        applyState("AMOUNT");
        AmountView amount = (AmountView) page(activity);
        assertEquals("Make a payment", ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString());
        assertNull(amount.getErrorText());
        ValidationErrorEvent.send(errors);
        assertEquals("Enter an amount of at least $1.00", amount.getErrorText().toString());
    }

    @Test
    public void theOptionsPageMarksThePaymentsChoiceForAPaymentAndTheArrangementsForAPlan() {
        MoneyYouOweActivity activity = start();
        PaymentOption bpay = new PaymentOption().setOptionCode("BPAY").setLabel("BPAY");
        PaymentOption card = new PaymentOption().setOptionCode("Credit Card").setLabel("Card");
        new MyoPaymentOptionsChangedEvent(Arrays.asList(bpay, card)).postSticky();
        PaymentOptionSelectedEvent.send("BPAY");

        applyState("PAYMENT_OPTIONS");
        assertTrue(page(activity) instanceof PaymentOptionsView);
        assertTrue(bpay.isSelected());
        assertFalse(card.isSelected());

        // The arrangement has no payment option yet, so planning how to pay starts unselected.
        applyState("PLAN_HOW");
        assertFalse(bpay.isSelected());
        assertFalse(card.isSelected());
    }

    private static Map<String, Object> cardReceipt(boolean successful, Object errorCode) {
        Map<String, Object> receipt = new HashMap<>();
        receipt.put("wasSuccessful", successful);
        receipt.put("errorCode", errorCode);
        receipt.put("receiptNumber", "R1");
        return receipt;
    }

    @Test
    public void theCardReceiptTellsWhyAPaymentFailedByItsCode() {
        MoneyYouOweActivity activity = start();
        AmountChangedEvent.send("$25.00", "$300.00", "c1");
        applyState("CARD_RECEIPT");
        assertTrue(page(activity) instanceof CardReceiptView);
        CardReceiptPresentationModel model = activity.cardReceiptPresenter.getPresentationModel();

        CardReceiptEvent.send(cardReceipt(true, 51));
        assertEquals("$25.00", model.getAmount());
        assertEquals("R1", model.getReceiptNumber());
        assertEquals("It may take up to five business days for the payment to show.", model.getMessage());

        CardReceiptEvent.send(cardReceipt(false, 51));
        assertEquals("Insufficient funds.", model.getMessage());
        CardReceiptEvent.send(cardReceipt(false, "5"));
        assertEquals("Your payment was declined (code 5). Please contact your financial institution.", model.getMessage());
        CardReceiptEvent.send(cardReceipt(false, 150));
        assertEquals("Your payment could not be processed (code 150). Please try again.", model.getMessage());
    }
}
