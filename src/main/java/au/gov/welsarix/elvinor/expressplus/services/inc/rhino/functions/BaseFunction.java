/*
 * A Rhino BaseFunction subclass with only a no-argument constructor; OnIncomeSummaryChanged
 * extends it.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.rhino.functions;

public class BaseFunction extends org.mozilla.javascript.BaseFunction
{
    public BaseFunction()
    {
        super();
    }
}
