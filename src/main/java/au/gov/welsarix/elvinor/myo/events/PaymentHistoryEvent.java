package au.gov.welsarix.elvinor.myo.events;

import au.gov.welsarix.elvinor.myo.model.DebtHistory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Posts debt history entries held in a list the event owns; send is the only creation path.
 */
public class PaymentHistoryEvent extends AbstractMyoEvent {

    private final List<DebtHistory> debtHistories = new ArrayList<>();

    private PaymentHistoryEvent(Collection<DebtHistory> debtHistories) {
        // Copies the caller's entries and treats null as empty, so getDebtHistories never returns
        // null; it returns this internal, mutable list.
        if (debtHistories != null) this.debtHistories.addAll(debtHistories);
    }

    public static void send(List<DebtHistory> debtHistories) {
        new PaymentHistoryEvent(debtHistories).post();
    }

    public List<DebtHistory> getDebtHistories() {
        return debtHistories;
    }
}
