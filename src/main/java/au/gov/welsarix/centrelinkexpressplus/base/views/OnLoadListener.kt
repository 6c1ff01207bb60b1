/*
 * Load outcome callbacks. The web view client here calls onLoadError, onLogoutRequired and
 * onTimeout as it classifies failures and URLs.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views

import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter

import org.json.JSONArray

interface OnLoadListener {

  fun onPageLoaded()
  fun onLoadError(url: String?, hasInternetConnection: Boolean)
  fun onLogoutRequired()
  fun onLoadFinished()
  fun showLetter(letter: Letter, wait: Boolean)
  fun onTimeout()
  fun onAttachments(attachments: JSONArray)
}
