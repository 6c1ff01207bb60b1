/*
 * Exposes one income line read from a NativeObject: its label, customer and partner amounts, total
 * and per-person error texts. getFormattedIncome chooses between the customer value alone and a
 * formatted string holding both values, depending on the hasPartner flag.
 */
package au.gov.welsarix.elvinor.fie.model;

import android.text.TextUtils;

import shared.app.base.data.resources.StringResources;

import org.mozilla.javascript.NativeObject;

public class CombinedIncomeComponent extends BaseModel {

    public CombinedIncomeComponent(NativeObject nativeObject) {
        super(nativeObject);
    }

    public String getCustomer() {
        return getString("customer");
    }

    public String getCustomerError() {
        String result = getString("customerError");
        // An empty error string becomes null, so a missing or blank error reads as no error.
        if (TextUtils.isEmpty(result)) {
            result = null;
        }
        return result;
    }

    public String getFormattedIncome() {
        String result;
        if (!isPartnered()) {
            result = getCustomer();
        } else {
            // The format resource receives the customer value first, then the partner value.
            result = String.format(getResString(StringResources.partneredIncomeFormat), getCustomer(), getPartner());
        }

        return result;
    }

    public String getName() {
        return getString("label");
    }

    public String getPartner() {
        return getString("partner");
    }

    public String getPartnerError() {
        String result = getString("partnerError");
        if (TextUtils.isEmpty(result)) {
            result = null;
        }
        return result;
    }

    public String getTotal() {
        return getString("total");
    }

    public boolean isPartnered() {
        return getBoolean("hasPartner");
    }
}
