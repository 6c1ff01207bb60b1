/*
 * One callback per command action. The web view client calls the one matching a parsed page
 * command.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Command

interface OnCommandListener {
  fun onReceipt(command: Command)
  fun onConfirm(command: Command)
  fun onShowContactDetails(command: Command)
  fun onTask(command: Command)
  fun onAlert(command: Command)
}
