/*
 * Injection entry point taking a ReceiptView; ComponentGroup calls it with itself.
 */
package app.ui.injected;

public interface ServiceInjector {
    void inject(ReceiptView receiptView);
}
