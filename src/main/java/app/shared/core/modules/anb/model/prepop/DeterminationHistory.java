package app.shared.core.modules.anb.model.prepop;

import java.io.Serializable;

/**
 * The customer's payment determination history, as far as adding a newborn needs it: whether an
 * income support payment is current.
 */
public class DeterminationHistory implements Serializable {
    private boolean currentOnIncomeSupport;

    public boolean isCurrentOnIncomeSupport() {
        return currentOnIncomeSupport;
    }

    public void setCurrentOnIncomeSupport(boolean currentOnIncomeSupport) {
        this.currentOnIncomeSupport = currentOnIncomeSupport;
    }
}
