package au.gov.welsarix.elvinor.inc.rhino.functions;

/**
 * Common base for the inc Rhino functions.
 */
public class BaseFunction extends org.mozilla.javascript.BaseFunction {

}
