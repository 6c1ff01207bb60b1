package au.gov.welsarix.centrelinkexpressplus.base.views.landingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.CombinedPaymentSummary;
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.Payment;
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.PaymentSummary;
import bolts.Task;
import server.BackendServer;
import shared.app.core.library.service.payments.api.PaymentsService;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentGroupTest {

    private static Payment payment(String net, String gross, String date, boolean imLink) {
        Payment payment = new Payment();
        payment.setNetAmount(net);
        payment.setGrossAmount(gross);
        payment.setDeliveryDate(date);
        payment.setShowIncomeManagementLink(imLink);
        return payment;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private PaymentGroup group() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentGroup group = new PaymentGroup(activity, null);
        activity.setContentView(group);
        return group;
    }

    @Test
    public void aFetchedSummaryFillsTheLastAndNextPayments() throws Exception {
        PaymentGroup group = group();
        group.showLoading();
        PaymentSummary summary = new PaymentSummary();
        summary.setPayments(Arrays.asList(
                payment("$0.00", "$0.00", "2026-12-01", true),
                payment("512.30", "600.00", "15/12/2026", false)));
        summary.setLastPaymentPosition(0);

        group.createSummaryContinuation().then(Task.forResult(new CombinedPaymentSummary(summary)));

        assertEquals(PaymentGroup.STATES.PAYMENT, group.getState());
        assertEquals("Payment", text(group.getLastPaymentView(), R.id.payment_amount));
        assertEquals("01 Dec 2026", text(group.getLastPaymentView(), R.id.payment_detail));
        // A missing dollar sign is added; a date that doesn't parse is shown as sent.
        assertEquals("$512.30", text(group.getNextPaymentView(), R.id.payment_amount));
        assertEquals("15/12/2026", text(group.getNextPaymentView(), R.id.payment_detail));
        assertEquals(View.GONE, group.getNextPaymentView().findViewById(R.id.payment_progress_bar).getVisibility());
    }

    @Test
    public void aPaymentWithoutADeliveryDateStillShowsTheNextPayment() throws Exception {
        PaymentGroup group = group();
        group.showLoading();
        PaymentSummary summary = new PaymentSummary();
        summary.setPayments(Arrays.asList(
                payment("$100.00", "$100.00", null, false),
                payment("$512.30", "$600.00", "2026-12-15", false)));
        summary.setLastPaymentPosition(0);

        group.createSummaryContinuation().then(Task.forResult(new CombinedPaymentSummary(summary)));

        assertEquals("$100.00", text(group.getLastPaymentView(), R.id.payment_amount));
        assertEquals("$512.30", text(group.getNextPaymentView(), R.id.payment_amount));
        assertEquals("15 Dec 2026", text(group.getNextPaymentView(), R.id.payment_detail));
    }

    @Test
    public void aFailedFetchLeavesTheErrorState() throws Exception {
        PaymentGroup group = group();
        assertNull(group.createSummaryContinuation().then(Task.<CombinedPaymentSummary>forError(new Exception("down"))));
        assertEquals(PaymentGroup.STATES.ERROR, group.getState());
    }

    @Test
    public void theServiceReadsTheCustomersPaymentsAroundTodayFromTheBackend() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            Task<PaymentSummary> task = PaymentsService.getInstance().nextLast();
            task.waitForCompletion();
            PaymentSummary summary = task.getResult();
            // The seeded payments come back in date order; the last one is the latest delivered by today.
            String[] dates = {"2026-11-26", "2026-12-10", "2026-12-24"};
            String today = LocalDate.now().toString();
            int last = -1;
            for (int i = 0; i < dates.length; i++) {
                assertEquals(dates[i], summary.getPayments().get(i).getDeliveryDate());
                if (dates[i].compareTo(today) <= 0) last = i;
            }
            assertEquals(last, summary.getLastPaymentPosition());
        } finally {
            server.stop();
        }
    }
}
