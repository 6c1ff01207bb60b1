/*
 * Holds four label strings for the landing extension screen, copied from a label map by the static
 * factory. Everything else is plain getters and setters on top of ErdiViewModel.
 */
package au.gov.welsarix.elvinor.erdi.views.landing.extended;

import au.gov.welsarix.elvinor.erdi.ErdiViewModel;

import java.util.Map;

public class LandingExtModel extends ErdiViewModel {

    private String noExtension;
    private String extensionOutcome;
    private String dueDate;
    private String stopPayment;

    /**
     * Reads the keys noExtension, extensionOutcome, dueDate and stopPayment, and ignores any other
     * key. A key absent from the map leaves its field null, and the map itself must not be null.
     * Example: a map holding only dueDate gives a model whose other three fields are null.
     */
    public static LandingExtModel getInstance(final Map<String, String> summaryLabels) {
        LandingExtModel model = new LandingExtModel();
        model.setNoExtension(summaryLabels.get("noExtension"));
        model.setExtensionOutcome(summaryLabels.get("extensionOutcome"));
        model.setDueDate(summaryLabels.get("dueDate"));
        model.setStopPayment(summaryLabels.get("stopPayment"));
        return model;
    }

    public String getNoExtension() {
        return noExtension;
    }

    public void setNoExtension(String noExtension) {
        this.noExtension = noExtension;
    }

    public String getExtensionOutcome() {
        return extensionOutcome;
    }

    public void setExtensionOutcome(String extensionOutcome) {
        this.extensionOutcome = extensionOutcome;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getStopPayment() {
        return stopPayment;
    }

    public void setStopPayment(String stopPayment) {
        this.stopPayment = stopPayment;
    }
}
