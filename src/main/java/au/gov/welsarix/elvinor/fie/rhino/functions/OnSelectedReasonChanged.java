/*
 * Rhino function that reads the selected reason and the incomeDecreaseReasons array from its first
 * argument. It builds a Reason with a false flag for each array entry and posts both values in a
 * sticky ReasonChangedEvent.
 */
package au.gov.welsarix.elvinor.fie.rhino.functions;

import au.gov.welsarix.elvinor.fie.events.ReasonChangedEvent;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnSelectedReasonChanged extends BaseFunction {

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        NativeObject nativeRoot = (NativeObject) args[0];

        Object object = nativeRoot.get("selectedReason");
        // A missing selectedReason becomes an empty string.
        String selectedReason = "";
        if (object != null) {
            selectedReason = object.toString();
        }

        List<Reason> reasonList = new ArrayList<>();

        NativeArray customerAndPartnerReasons = (NativeArray) nativeRoot.get("incomeDecreaseReasons");
        // Unlike the optional arrays in OnIncomeSummaryChanged, this array is required, since
        // size() is called on it without a null check.
        int len = customerAndPartnerReasons.size();
        for (int i = 0; i < len; i++) {
            reasonList.add(new Reason(customerAndPartnerReasons.get(i).toString(), false));
        }

        new ReasonChangedEvent(selectedReason, reasonList).postSticky();

        return super.call(cx, scope, thisObj, args);
    }
}
