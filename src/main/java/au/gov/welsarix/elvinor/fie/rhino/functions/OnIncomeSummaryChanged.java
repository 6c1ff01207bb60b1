/*
 * Rhino function that turns the income summary object a script passes as its first argument into
 * app events. It may first post a broadening-debt message. It then reads each optional field with
 * an empty or false default, and converts the income array into CombinedIncomeComponent objects
 * and the messages array into Message objects. Next it posts a navigation display event flagged by
 * whether any messages exist, followed by an IncomeSummaryChangedEvent carrying the summary and
 * the messages. OnReceipt's call also runs this after posting its receipt.
 */
package au.gov.welsarix.elvinor.fie.rhino.functions;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent;
import au.gov.welsarix.elvinor.fie.events.IncomeSummaryChangedEvent;
import au.gov.welsarix.elvinor.fie.events.MessageEvent;
import au.gov.welsarix.elvinor.fie.model.CombinedIncomeComponent;
import au.gov.welsarix.elvinor.fie.model.IncomeSummary;
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message;

import app.core.base.data.fie.FieLayoutConstants;
import app.core.base.data.fie.FieStringConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;

public class OnIncomeSummaryChanged extends BaseFunction {

    /**
     * Resolves a string resource id through the application instance.
     */
    private String getString(int i) {
        return DHSApplication.getInstance().getString(i);
    }

    @Override
    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {

        NativeObject nativeRoot = (NativeObject) args[0];

        Object object = nativeRoot.get("showBroadeningDebtMessage");

        // Only a true flag posts the message; a missing flag skips it.
        if (object != null && (Boolean)object) {
            // The HTML object is read as a Map, which works because NativeObject implements Map;
            // its title and content must be strings for the casts below to succeed.
            Map<String, Object> broadeningDebtHtml = (Map<String, Object>) nativeRoot.get("broadeningDebtHtml");

            MessageEvent messageEvent = new MessageEvent((String)broadeningDebtHtml.get(
                    "title"), (String)broadeningDebtHtml.get("content"),
                    FieLayoutConstants.BROADENING_DEBT);
            messageEvent.postSticky();
        }

        // Missing fields fall back to empty strings or false, so none of these three strings is
        // ever null in the summary.
        String financialYear = "";
        object = nativeRoot.get("financialYear");
        if (object != null) {
            financialYear = object.toString();
        }

        String combinedIncome = "";
        object = nativeRoot.get("combinedIncome");
        if (object != null) {
            combinedIncome = object.toString();
        }

        boolean showAllOtherIncomeTypesMessage = false;
        object = nativeRoot.get("showAllOtherIncomeTypesMessage");
        if (object != null) {
            // A present value must be a Boolean, or the unboxing cast fails.
            showAllOtherIncomeTypesMessage = (boolean)object;
        }

        String selectedIncomeDecreaseReason = "";
        object = nativeRoot.get("selectedIncomeDecreaseReason");
        if (object != null) {
            selectedIncomeDecreaseReason = object.toString();
        }

        List<CombinedIncomeComponent> combinedIncomeComponentList = new ArrayList<>();

        // A missing array leaves the component list empty instead of failing; each element must be
        // a script object.
        NativeArray customerAndPartnerIncome = (NativeArray) nativeRoot.get("customerAndPartnerIncome");
        if (customerAndPartnerIncome != null) {
            int len = customerAndPartnerIncome.size();
            for (int i = 0; i < len; i++) {
                combinedIncomeComponentList.add(new CombinedIncomeComponent(
                        (NativeObject) customerAndPartnerIncome.get(i)));
            }
        }

        NativeArray customerMessages = (NativeArray) nativeRoot.get("messages");

        List<Message> messageList = new ArrayList<>();
        if (customerMessages != null) {
            int len = customerMessages.size();
            for (int i = 0; i < len; i++) {
                // Each entry is taken in its string form, whatever its script type.
                messageList.add(new Message(customerMessages.get(i).toString()));
            }
        }
        // The flag is true when at least one message was read; for example, a two-entry messages
        // array gives true, and an absent array gives false.
        new NavigationItemDisplayEvent(getString(FieStringConstants.INCOME_SUMMARY_TITLE), !messageList
                .isEmpty()).postSticky();

        IncomeSummary incomeSummary = new IncomeSummary(financialYear, combinedIncome, showAllOtherIncomeTypesMessage,
                combinedIncomeComponentList, selectedIncomeDecreaseReason);
        // Posted after the navigation event, carrying the same message list.
        new IncomeSummaryChangedEvent(incomeSummary, messageList).postSticky();

        return super.call(cx, scope, thisObj, args);
    }
}
