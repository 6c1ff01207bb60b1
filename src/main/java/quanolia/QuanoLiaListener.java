package quanolia;

import android.content.Context;

/**
 * These are calls from the app into the income calculator script engine, implemented by
 * QuanoLiaContext.
 */
public interface QuanoLiaListener {
    void initContext(Context applicationContext, String accessToken);

    void setupSession(String base64CustomerId, String gsk, String incBaseAddress, String baseDate, String fringeBenefitsThreshold, String fringeBenefitsTaxRate);

    void clear();

    void validateField(String observableId);

    void didCompleteHttpGet(String observableId, String url, int statusCode);

    void didCompleteHttpPost(String observableId, String url, int statusCode);

    void dismissAlert(String id);

    void dismissConfirm(String id, boolean response);
}
