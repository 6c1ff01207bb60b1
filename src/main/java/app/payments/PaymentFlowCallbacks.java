/*
 * Declares the callbacks a payment flow component exposes, with no behaviour of its own. They
 * cover observer setup and teardown, dialog dismissal, reading and replacing a State, and fetching
 * and updating payment data. They also cover HTTP completion reports and user selections such as
 * logout, financial year, payment option and payment type. createObservables returns a Bolts task
 * yielding a list of strings, the same type that removeObservables takes.
 */
package app.payments;

import android.content.Context;

import au.gov.welsarix.jscore.model.Session;
import au.gov.welsarix.elvinor.pch.model.PaymentChoice;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.model.State;

import bolts.Task;

import java.util.List;

public interface PaymentFlowCallbacks {

    public abstract Task<List<String>> createObservables();

    public abstract void dismissConfirm(String dlgId, boolean tapedOkay);

    public abstract void dismissAlert(String dlgId);

    public abstract State getState();

    public abstract void setState(State state);

    public abstract void goBack();

    public abstract void init(Context ctx);

    public abstract String getHelpText();

    public abstract void removeObservables(List<String> observerIds);

    public abstract void retrievePchData(String httpVerb, String httpSigHeader);

    public abstract void updatePchData(String requestContent, String paymentOperation, String callbackName);

    public abstract void setupSession(Session contextDef, String metric, String errorFuncName);

    /**
     * Both completion methods take the response content, the request method and an int status
     * code.
     */
    public abstract void didCompleteHttpGet(String content, String method, int code);

    public abstract void didCompleteHttpPost(String content, String method, int code);

    public abstract void didSelectLogout();

    public abstract void didSelectDone();

    public abstract void didSelectReturnHome();

    public abstract void didSelectFinancialYear(String year);

    public abstract void didSelectTelleTia(String reasonCode);

    public abstract void didDismissImportantInformation(boolean makeOrderReceipt);

    public abstract void didDismissDeclaration(boolean agree);

    public abstract void dismissEntryWarning();

    public abstract void broadeningDebtMessageDisplayed();

    public abstract void paymentOptionSelected(PaymentChoice paymentChoice);

    public abstract void paymentTypeSelected(PaymentType type);
}
