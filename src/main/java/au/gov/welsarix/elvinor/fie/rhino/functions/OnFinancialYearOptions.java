/*
 * Rhino function that reads the first two entries of the financialYearOptions array on its first
 * argument. It posts them as strings in an ObvaLinSummary inside a sticky ObvaLinOptionEvent and
 * then returns whatever the base call returns.
 */
package au.gov.welsarix.elvinor.fie.rhino.functions;

import au.gov.welsarix.elvinor.fie.events.ObvaLinOptionEvent;
import au.gov.welsarix.elvinor.fie.model.ObvaLinSummary;

import org.mozilla.javascript.ConsString;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnFinancialYearOptions extends BaseFunction {

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {

        NativeObject nativeRoot = (NativeObject) args[0];
        // Expects at least two entries in the array; any extra entries are ignored.
        NativeArray nativeArray = (NativeArray) nativeRoot.get("financialYearOptions");

        // Entries may be ConsString or plain String, so they are read as CharSequence.
        CharSequence year1 = (CharSequence) nativeArray.get(0);
        CharSequence year2 = (CharSequence) nativeArray.get(1);

        new ObvaLinOptionEvent(
                new ObvaLinSummary(year1.toString(),
                        year2.toString())).postSticky();

        return super.call(cx, scope, thisObj, args);
    }
}
