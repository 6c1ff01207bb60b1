/*
 * Declares the one method through which a JspGrantNoticeActivity receives its injected fields.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp;

public interface JspGrantNoticeActivityComponent {
  void injectJspGrantNoticeActivity(JspGrantNoticeActivity jspGrantNoticeActivity);
}
