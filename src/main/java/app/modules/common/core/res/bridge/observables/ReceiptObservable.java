package app.modules.common.core.res.bridge.observables;

import au.gov.welsarix.elvinor.res.events.ReceiptChangedEvent;
import au.gov.welsarix.elvinor.res.receipt.ReceiptModel;
import au.gov.welsarix.scriptcommon.lib.ScriptCallbackHandler;

import java.util.List;
import java.util.Map;

/**
 * Observes the employers and the receipt of the submitted update.
 */
public class ReceiptObservable implements ScriptCallbackHandler {

    @Override
    public void handleCallback(List<Object> args) {
        Map<String, Object> values = ScriptValues.map(ScriptValues.first(args));
        Map<String, Object> receipt = ScriptValues.map(values.get("receipt"));
        ReceiptModel model = new ReceiptModel();
        model.setEmployers(ScriptValues.employers(values.get("employers")));
        model.setHeading(ScriptValues.string(receipt.get("heading")));
        model.setSuccessful(ScriptValues.bool(receipt.get("successful")));
        model.setDetail(ScriptValues.string(receipt.get("detail")));
        model.setFooter(ScriptValues.string(receipt.get("footer")));
        new ReceiptChangedEvent(model).postSticky();
    }
}
