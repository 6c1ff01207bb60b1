package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.services.fie.events.DeclarationEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Declaration
import au.gov.welsarix.centrelinkexpressplus.R
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * Common JS function that gets the declaration and declarationHtml from the VM and posts them
 * as a sticky event.
 */
class OnShowDeclarationChanged: BaseFunction() {

  /**
   * Resolves through the application instance, so no Android Context is needed here.
   */
  private fun getString(resId: Int): String = DHSApplication.instance.getString(resId)

  /**
   * The declaration title always comes from the readyToSubmit resource; only the HTML body comes
   * from the VM.
   */
  override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any?>): Any {
    // Read the json object argument
    val jsonObject = args[0] as NativeObject

    // Extract showDeclaration and declarationHtml from json object
    val showDeclaration = jsonObject["showDeclaration"] as Boolean? ?: false
    // A missing body becomes "" and a missing showDeclaration is false. The event always posts.
    val declarationHtml = jsonObject["declarationHtml"]?.toString() ?: ""

    // Transfer events
    DeclarationEvent(
            Declaration(
                    getString(R.string.readyToSubmit),
                    declarationHtml
            ),
            showDeclaration
    ).postSticky()

    // Return base function
    return super.call(cx, scope, thisObj, args)
  }
}
