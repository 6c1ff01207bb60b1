/*
 * Converts the script's selected payment type, including its list of choices, into a PaymentType
 * and sends it as a SelectedPaymentTypeChangedEvent. Registration uses observeDeep with a scope
 * holding selectedPaymentType. The callback pulls that key from args[0], and toPaymentType builds
 * the model, calling toPaymentChoice once per entry of its choices array.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.SelectedPaymentTypeChangedEvent;
import au.gov.welsarix.elvinor.pch.model.NativeObjectWrapper;
import au.gov.welsarix.elvinor.pch.model.PaymentChoice;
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

public class OnSelectedPaymentTypeChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        // args[0] must be a NativeObject; anything else throws before an event is sent.
        NativeObjectWrapper mapped = new NativeObjectWrapper((NativeObject) args[0]);

        Object paymentType = mapped.getObject("selectedPaymentType");

        SelectedPaymentTypeChangedEvent.send(toPaymentType(paymentType));

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        Map<String, String> spec = new HashMap<>();

        spec.put("selectedPaymentType", "selectedPaymentType");
        return observeDeep(pchJs, spec);
    }

    @Override
    public String getHandlerName() {
        return "OnSelectedPaymentTypeCh";
    }

    /**
     * Maps the script's is-prefixed flags isRecommended, isCurrentChoice and isSelected onto the
     * recommended, currentChoice and selected setters.
     */
    public final PaymentChoice toPaymentChoice(Object input) {
        NativeObjectWrapper mapped = new NativeObjectWrapper((NativeObject) input);
        PaymentChoice result = new PaymentChoice();
        result.setCode(mapped.getString("code"));
        result.setLabel(mapped.getString("label"));
        result.setRecommended(mapped.getBoolean("isRecommended"));
        result.setCurrentChoice(mapped.getBoolean("isCurrentChoice"));
        result.setSelected(mapped.getBoolean("isSelected"));
        return result;
    }

    /**
     * Fills more fields than the toPaymentType in OnPaymentTypesChanged: the selected reason, the
     * changed flag and the full choices list.
     */
    public final PaymentType toPaymentType(Object input) {
        NativeObjectWrapper mapped = new NativeObjectWrapper((NativeObject) input);
        PaymentType result = new PaymentType();
        result.setPayment(mapped.getString("payment"));
        result.setSelectedChoiceReason(mapped.getString("selectedChoiceReason"));
        result.setSelectedChoiceLabel(mapped.getString("selectedChoiceLabel"));
        result.setSelectedIsRecommended(mapped.getBoolean("selectedIsRecommended"));
        result.setChanged(mapped.getBoolean("changed"));

        NativeArray choices = mapped.getNativeArray("choices");
        // The list is presized to the array's size and filled in index order, so choices [c0, c1]
        // become a two-element list with c0 first, and an empty array gives an empty list.
        List<PaymentChoice> choiceList = new ArrayList<>(choices.size());

        for (int i = 0, max = choices.size(); i < max; i++) {
            choiceList.add(toPaymentChoice(choices.get(i)));
        }

        result.setChoices(choiceList);

        return result;
    }
}
