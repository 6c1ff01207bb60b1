/*
 * Relays the script's payment types together with the financial year and backIsCancel flag.
 * getObservedProperty registers a scope object holding all three keys, and each callback wraps
 * args[0], reads those same keys and sends one PaymentTypesChangedEvent. The paymentTypes array is
 * converted element by element into PaymentType objects before sending.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.PaymentTypesChangedEvent;
import au.gov.welsarix.elvinor.pch.model.NativeObjectWrapper;
import au.gov.welsarix.elvinor.pch.model.PaymentType;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnPaymentTypesChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        NativeObjectWrapper rootObject = new NativeObjectWrapper((NativeObject) args[0]);

        sendPaymentTypes(rootObject);

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {

        Map<String, String> spec = new HashMap<>();

        // The keys here are the same names that sendPaymentTypes reads from the callback's object;
        // renaming one means renaming both.
        spec.put("financialYear", "financialYear");
        spec.put("backIsCancel", "backIsCancel");
        spec.put("paymentTypes", "paymentTypes");

        return observeScope(pchJs, spec);
    }

    /**
     * Reads only payment, selectedChoiceLabel and selectedIsRecommended; unlike the version in
     * OnSelectedPaymentTypeChanged, it sets no reason, changed flag or choices.
     */
    public final PaymentType toPaymentType(Object input) {
        NativeObjectWrapper mapped = new NativeObjectWrapper((NativeObject) input);
        PaymentType result = new PaymentType();
        result.setPayment(mapped.getString("payment"));
        result.setSelectedChoiceLabel(mapped.getString("selectedChoiceLabel"));
        result.setSelectedIsRecommended(mapped.getBoolean("selectedIsRecommended"));
        return result;
    }

    public final List<PaymentType> toPaymentTypes(NativeArray input) {
        List<PaymentType> result = new ArrayList<>();
        // The size is read once; elements keep array order, so a two-entry array yields a
        // two-element list with index 0 first.
        for (int i = 0, max = input.size(); i < max; i++) {
            result.add(toPaymentType(input.get(i)));
        }
        return result;
    }

    public final void sendPaymentTypes(NativeObjectWrapper superMap) {
        PaymentTypesChangedEvent.send(
                superMap.getString("financialYear"),
                superMap.getBoolean("backIsCancel"),
                toPaymentTypes(superMap.getNativeArray("paymentTypes"))
        );
    }

    @Override
    public String getHandlerName() {
        return "OnPaymentTypesChanged";
    }
}
