/*
 * Named page states, from menu and profile through timeout, logoff and unknown.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

enum class DHSPage {
  MENU,
  MYPROFILE,
  TIMEOUT,
  LOGOFF,
  SNA,
  MENU_SNA,
  UNA,
  UNKNOWN
}
