/*
 * Holds one financial year's income details for the person and their partner and turns them into a
 * JSON object; toJson leaves out any side that is null or empty, and leaves out the partner
 * whenever hasPartner is false.
 */
package au.gov.welsarix.elvinor.inc.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeSummary implements Serializable {
    private String financialYear;

    private IncomeDetails partner;

    private IncomeDetails self;

    /**
     * True only when both sides are null or empty.
     */
    public boolean isEmpty() {
        // A missing entry counts as empty
        boolean selfEmpty = self == null || self.isEmpty();
        boolean partnerEmpty = partner == null || partner.isEmpty();
        return selfEmpty && partnerEmpty;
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

    public JSONObject toJson(boolean hasPartner, boolean isLego) throws JSONException {

        JSONObject obj = new JSONObject();
        // A null financialYear leaves the key out, because org.json's put removes the key for a
        // null value.
        obj.put("financialYear", financialYear);

        if(self != null && !self.isEmpty()) {
            obj.put("self", self.toJson(isLego));
        }

        if(partner != null && hasPartner && !partner.isEmpty()) {
            obj.put("partner", partner.toJson(isLego));
        }

        return obj;
    }
}
