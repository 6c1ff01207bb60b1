/*
 * Declares the one method that injects dependencies into a HistoryActivity.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

public interface HistoryComponent {
   void injectHistory(HistoryActivity activity);
}
