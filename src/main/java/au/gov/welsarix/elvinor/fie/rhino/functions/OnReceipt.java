package au.gov.welsarix.elvinor.fie.rhino.functions;

import au.gov.welsarix.elvinor.fie.events.FieReceiptEvent;
import au.gov.welsarix.elvinor.fie.model.Receipt;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

// Extends OnIncomeSummaryChanged so the summary handling runs too, in addition to the receipt
public class OnReceipt extends OnIncomeSummaryChanged {

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
        // The superclass casts args[0] again, so one object carries both the receipt and the
        // summary fields.
        NativeObject nativeRoot = (NativeObject) args[0];

        NativeObject receiptProperties = (NativeObject) nativeRoot
                .get("receipt");

        // if we have a receipt properties.. go
        if (receiptProperties != null) {
            // Post the receipt before the summary handling in the superclass runs
            Receipt receipt = new Receipt(receiptProperties);
            new FieReceiptEvent(receipt).postSticky();
        }

        // Runs whether or not a receipt was present, so the summary events are always posted.
        return super.call(cx, scope, thisObj, args);
    }
}
