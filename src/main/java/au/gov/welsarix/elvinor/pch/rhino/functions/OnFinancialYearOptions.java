package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.ObvaLinOptionEvent;
import au.gov.welsarix.elvinor.pch.model.ObvaLinSummary;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.ConsString;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

/**
 * Reads the two financial year labels and sends them as one ObvaLinSummary.
 */
public class OnFinancialYearOptions extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        // Observed as a scope, so args[0] is an object holding financialYearOptions rather than
        // the array itself.
        NativeObject root = (NativeObject) args[0];

        NativeArray fyLabels = (NativeArray)root.get("financialYearOptions");

        // Index 0 is taken as the current year and index 1 as the older one. The array needs at
        // least two string entries (ConsString or plain String), read as CharSequence.
        CharSequence fyCurrent = (CharSequence) fyLabels.get(0);
        CharSequence fyOld = (CharSequence) fyLabels.get(1);

        ObvaLinOptionEvent.send(new ObvaLinSummary(fyCurrent.toString(), fyOld.toString()));

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        Map<String, String> spec = new HashMap<>();
        spec.put("financialYearOptions", "financialYearOptions");
        return observeScope(pchJs, spec);
    }

    @Override
    public String getHandlerName() {
        return "OnFinancialYearOptions";
    }
}
