package lib.core.app.modules.ipp.service;

import au.gov.welsarix.elvinor.ipp.model.PaymentRequest;
import au.gov.welsarix.elvinor.ipp.model.PaymentResponse;
import au.gov.welsarix.elvinor.ipp.model.SessionCreationResult;

import bolts.Task;

/**
 * The card payment session services: a session is opened before the payment page is shown, and
 * the payment's result is read with the same session once the page is done.
 */
public interface IppService {
    Task<SessionCreationResult> createSession(PaymentRequest request);

    Task<PaymentResponse> getPaymentResponse(SessionCreationResult sessionToken);
}
