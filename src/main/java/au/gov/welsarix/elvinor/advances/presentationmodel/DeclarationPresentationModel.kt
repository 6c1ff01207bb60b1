/*
 * Abstract base for declaration pages: subclasses supply the heading and subheading text and
 * define what reset and submit do, while CommonContextPM receives the context.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context

import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

/**
 * Base DeclarationPresentationModel to handle common components for declarations pages
 */
abstract class DeclarationPresentationModel(context: Context) :
    CommonContextPM(context) {

    abstract fun getHeading(): String?

    abstract fun getSubheading(): String?

    abstract fun reset()

    abstract fun submit()

    companion object

}
