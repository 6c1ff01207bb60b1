/*
 * Type the generated component is cast to so it can inject a ReceiptView.
 */
package app.injection;

public interface ReceiverComponentInjector {
  void injectReceiver(ReceiptView view);
}
