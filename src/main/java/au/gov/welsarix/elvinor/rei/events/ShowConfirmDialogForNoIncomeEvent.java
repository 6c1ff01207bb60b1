/*
 * Immutable event carrying a message and a service reason code. The static postSticky builds an
 * instance and posts it through the inherited no-argument postSticky, so callers can create and
 * post in one call.
 */
package au.gov.welsarix.elvinor.rei.events;

import au.gov.welsarix.elvinor.common.events.Event;

//POJO Event class
public class ShowConfirmDialogForNoIncomeEvent extends Event {

    public final String message;
    public final String serviceReasonCode;

    public ShowConfirmDialogForNoIncomeEvent(String message, String serviceReasonCode) {
        this.message = message;
        this.serviceReasonCode = serviceReasonCode;
    }

    public static void postSticky(String message, String severviceReasonCode){
        new ShowConfirmDialogForNoIncomeEvent(message, severviceReasonCode).postSticky();
    }

    public String getMessage() {
        return message;
    }

    public String getServiceReasonCode() {
        return serviceReasonCode;
    }
}
