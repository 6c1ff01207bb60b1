/*
 * Contract with one method that injects dependencies into an AttendanceDetailsFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.details;

public interface AttendanceDetailsInjector {
  void injectDetailsFragment(AttendanceDetailsFragment detailsFragment);
}
