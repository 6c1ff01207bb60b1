/*
 * Gives the Advance model a Serializable type built from a script object and adds nothing else.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context

import au.gov.welsarix.elvinor.advances.model.Advance

import java.io.Serializable

import org.mozilla.javascript.Scriptable

class AdvanceItemPresentationModel (context: Context, map: Scriptable) : Advance(context, map), Serializable
