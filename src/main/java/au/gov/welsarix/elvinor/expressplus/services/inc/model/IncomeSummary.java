/*
 * Groups one financial year's income for self and partner and builds a JSON object from them.
 * Either person is left out when their details are missing or flagged empty.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeSummary implements Serializable {

    private String financialYear;
    private IncomeDetails partner;
    private IncomeDetails self;

    /**
     * A missing person counts as empty, so a summary with neither self nor partner set is empty.
     */
    public boolean isEmpty() {
        return (self != null ? self.isEmpty() : true)
                &&
                (partner != null ? partner.isEmpty() : true);
    }

    public void setFinancialYear(String financialYear) {
        this.financialYear = financialYear;
    }

    public void setPartner(IncomeDetails partner) {
        this.partner = partner;
    }

    public void setSelf(IncomeDetails self) {
        this.self = self;
    }

    /**
     * Self is added only when present and not empty. Partner is added only when requested,
     * present and not empty.
     */
    public JSONObject toJson(boolean includePartnerDetails, boolean zeroIfEmptyOrNull) throws JSONException {

        final JSONObject json = new JSONObject();
        // A null year makes JSONObject.put drop this key, so the output can lack it.
        json.put("financialYear", financialYear);
        if(self != null && !self.isEmpty()) {
            json.put("self", self.toJson(zeroIfEmptyOrNull));
        }
        if (partner != null && includePartnerDetails && !partner.isEmpty()) {
            json.put("partner", partner.toJson(zeroIfEmptyOrNull));
        }
        return json;
    }
}
