/*
 * Reads receipt details from a NativeObject: a success flag, number, timestamp, title and several
 * message texts. Message lists are joined into one string, and each emptiness check is built on
 * its matching getter, so an absent key and an empty value both count as empty.
 */
package au.gov.welsarix.elvinor.fie.model;

import android.text.TextUtils;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

public class Receipt extends BaseModel {

    public Receipt(NativeObject map) {
        super(map);
    }

    /**
     * Joins elements with a blank line between them and none after the last: for elements a, b, c
     * the result is a, two newlines, b, two newlines, c; an empty array gives an empty string.
     */
    private String getStringFromArray(NativeArray nativeArray) {
        StringBuilder sb = new StringBuilder("");
        int l = nativeArray.size();
        for (int i = 0; i < l; i++) {
            sb.append(nativeArray.get(i).toString());
            if (i < (l - 1)) {
                sb.append("\n\n");
            }
        }
        return sb.toString();
    }

    public String getDate() {
        return getString("timestamp");
    }

    public String getEntitlementMessages() {
        return getStringFromArray(getNativeArray("entitlementMessages"));
    }

    public String getGeneralInfoMessage() {
        return getString("generalInfoMessage");
    }

    public String getNextSteps() {
        return getStringFromArray(getNativeArray("nextStepsMessages"));
    }

    public String getNumber() {
        return getString("number");
    }

    public String getPendingReviewMessage() {
        return getString("pendingReviewMessage");
    }

    public String getTitle() {
        return getString("title");
    }

    public boolean isEntitlementMessageEmpty() {
        return TextUtils.isEmpty(getEntitlementMessages());
    }

    public boolean isGeneralInfoMessageEmpty() {
        return TextUtils.isEmpty(getGeneralInfoMessage());
    }

    public boolean isNextStepsEmpty() {
        return TextUtils.isEmpty(getNextSteps());
    }

    public boolean isPendingReviewMessageEmpty() {
        return TextUtils.isEmpty(getPendingReviewMessage());
    }

    public boolean isSuccessful() {
        return getBoolean("success");
    }
}
