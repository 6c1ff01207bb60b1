/*
 * Open Rhino BaseFunction subclass, adding nothing, that script callbacks here extend.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

open class BaseFunction : org.mozilla.javascript.BaseFunction()
