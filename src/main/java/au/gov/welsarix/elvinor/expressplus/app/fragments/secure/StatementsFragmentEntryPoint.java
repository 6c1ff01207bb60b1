/*
 * StatementsHiltBase casts its generated component to this type to inject a StatementsFragment.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

public interface StatementsFragmentEntryPoint {
  void inject(StatementsFragment statementsFragment);
}
