/*
 * Sends a notification receipt to an endpoint as a small JSON body. It runs as a Callable, so
 * anything that runs Callables can execute it and gets null back once the POST returns. call
 * delegates to sendReceipt, which builds the payload, posts it and then logs what it sent.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views.landingpage;

import android.util.Log;

import au.gov.welsarix.elvinor.network.NetworkClient;
import au.gov.welsarix.elvinor.notifications.model.NotificationReceipt;

import org.json.JSONObject;

import java.util.concurrent.Callable;

public class ReceiptHandler implements Callable {
    private static final String logTag = ReceiptHandler.class.getSimpleName();
    private final String endpoint;
    private final NotificationReceipt receipt;

    public ReceiptHandler(String endpoint, NotificationReceipt receipt) {
        this.endpoint = endpoint;
        this.receipt = receipt;
    }

    @Override
    public Object call() throws Exception {
        return sendReceipt();
    }

    public Void sendReceipt() throws Exception {
        NetworkClient networkClient = new NetworkClient();

        // JSONObject.quote adds the surrounding quotes and escapes the text, so a literal ab"c
        // becomes { "receiptLiteral" : "ab\"c" }.
        String payload = String.format("{ \"receiptLiteral\" : %s }", JSONObject.quote(receipt.getLiteral()));
        // Any exception from post propagates out of sendReceipt and call, and the log line below
        // is then skipped.
        networkClient.post(endpoint, payload);

        Log.d(logTag, String.format("Sent '%s' to '%s'", payload, endpoint));

        return null;
    }
}
