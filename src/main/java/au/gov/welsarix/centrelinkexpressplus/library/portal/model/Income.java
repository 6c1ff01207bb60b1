/*
 * Parses a JSON object string into four string fields; parse returns null for null or empty input
 * and otherwise copies only the keys that are present, leaving the rest null.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Income {
    
    public String fringeBenefitLimit;
    public String fringeBenefitTaxRate;
    public String state;
    public String locationIndicator;
    
    public String getFringeBenefitLimit() {
        return fringeBenefitLimit;
    }
    
    public String getFringeBenefitTaxRate() {
        return fringeBenefitTaxRate;
    }
    
    public void setFringeBenefitLimit(String fringeBenefitLimit) {
        this.fringeBenefitLimit = fringeBenefitLimit;
    }
    
    public void setFringeBenefitTaxRate(String fringeBenefitTaxRate) {
        this.fringeBenefitTaxRate = fringeBenefitTaxRate;
    }
    
    public static Income parse(String incomeStr) throws JSONException {
        if (TextUtils.isEmpty(incomeStr)) {
            return null;
        } else {
            Income income = new Income();
            // Non-empty text that is not a JSON object, such as "abc", throws JSONException to the
            // caller.
            JSONObject incomeJson = new JSONObject(incomeStr);
            if (incomeJson.has("fringeBenefitLimit")){    
                // getString coerces non-string values, so a number 1000 is stored as "1000".
                income.setFringeBenefitLimit(incomeJson.getString("fringeBenefitLimit"));
            }
            if (incomeJson.has("fringeBenefitTaxRate")){
                income.setFringeBenefitTaxRate(incomeJson.getString("fringeBenefitTaxRate"));
            }
            if (incomeJson.has("state")) {
                // state and locationIndicator have no setters, so parse assigns these fields
                // directly.
                income.state = incomeJson.getString("state");
            }
            if (incomeJson.has("locationIndicator")) {
                income.locationIndicator = incomeJson.getString("locationIndicator");
            }
            return income;
        }
    }

}
