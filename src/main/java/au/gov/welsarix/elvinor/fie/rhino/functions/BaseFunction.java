/*
 * Project-local base for the Rhino function classes in this package; it adds nothing to Rhino's
 * BaseFunction.
 */
package au.gov.welsarix.elvinor.fie.rhino.functions;

public class BaseFunction extends org.mozilla.javascript.BaseFunction {
}
