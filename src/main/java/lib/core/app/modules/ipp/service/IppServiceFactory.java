package lib.core.app.modules.ipp.service;

import android.content.Context;

/**
 * Makes the payment session service for a customer (GSK) and the backend's base URL.
 */
public class IppServiceFactory {
    private static final IppServiceFactory INSTANCE = new IppServiceFactory();

    public static IppServiceFactory getInstance() {
        return INSTANCE;
    }

    public IppService create(Context context, String gsk, String baseUrl) {
        return new DefaultIppService(gsk, baseUrl);
    }
}
