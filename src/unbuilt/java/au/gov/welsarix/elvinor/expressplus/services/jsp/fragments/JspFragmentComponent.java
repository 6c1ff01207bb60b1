/*
 * Declares the one method through which a PaymentsFragment receives its injected fields.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp.fragments;

public interface JspFragmentComponent {
  void injectPaymentsFragment(PaymentsFragment paymentsFragment);
}
