/*
 * Turns the script's receipt object into a ReceiptModel and sends it as a ReceiptEvent.
 * Registration uses observeDeep with a scope holding the receipt key, so the observe call also
 * receives the deep option object. On each callback the receipt is pulled from args[0], and a null
 * receipt sends nothing.
 */
package au.gov.welsarix.elvinor.pch.rhino.functions;

import au.gov.welsarix.elvinor.pch.events.ReceiptEvent;
import au.gov.welsarix.elvinor.pch.model.NativeObjectWrapper;
import au.gov.welsarix.elvinor.pch.model.ReceiptModel;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.HashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnReceiptChanged extends AbstractPchBaseFunction {

    @Override
    public Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {

        Logger.tag(getHandlerName()).log("call");

        NativeObjectWrapper nativeObject = new NativeObjectWrapper((NativeObject) args[0]);

        Object receiptObject = nativeObject.getObject("receipt");

        ReceiptModel receipt = toReceiptModel(receiptObject);

        // toReceiptModel returns null only for a null input, so the event is skipped exactly when
        // the receipt value is null.
        if (receipt != null) {
            ReceiptEvent.send(receipt);
        }

        return super.call(context, scope, thisObj, args);
    }

    @Override
    public String getObservedProperty(PchJs pchJs) {
        Map<String, String> spec = new HashMap<>();

        spec.put("receipt", "receipt");
        return observeDeep(pchJs, spec);
    }

    /**
     * Null is passed through as null; any other value must be a NativeObject or the cast throws.
     */
    public final ReceiptModel toReceiptModel(Object input) {
        if (input == null) {
            return null;
        }
        Logger.tag(getHandlerName()).log("buildReceiptModel");
        NativeObjectWrapper nativeObject = new NativeObjectWrapper((NativeObject) input);

        ReceiptModel receipt = new ReceiptModel();
        receipt.setNumber(nativeObject.getString("number"));
        receipt.setTimestamp(nativeObject.getString("timestamp"));
        receipt.setLiteral(nativeObject.getString("literal"));
        receipt.setTitle(nativeObject.getString("title"));
        // The two message setters are fed from the updateMessagesAsString and
        // nextStepsMessagesAsString keys, not from keys named after the setters.
        receipt.setUpdateMessages(nativeObject.getString("updateMessagesAsString"));
        receipt.setNextStepsMessages(nativeObject.getString("nextStepsMessagesAsString"));
        receipt.setSuccess(nativeObject.getBoolean("success"));

        return receipt;
    }

    @Override
    public String getHandlerName() {
        return "OnReceiptChanged";
    }
}
