/*
 * Checks a customer reference number against data kept in AppSettings by running a bundled
 * JavaScript check through a Rhino-based ScriptRunner. The constructor loads the scripts and grabs
 * the global fullback object, so verify can be called straight away. verify hashes the CRN with
 * SHA-1, passes the hash and the stored data to the script's check function, and saves the data
 * the script returns. On a mismatch it also posts a logout event with a description built from
 * other AppSettings values, and it returns false.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.model;

import android.util.Log;

import au.gov.welsarix.elvinor.common.events.LogoutEvent;
import au.gov.welsarix.elvinor.common.utils.AppSettings;
import au.gov.welsarix.elvinor.common.utils.EventBusProvider;
import au.gov.welsarix.elvinor.common.utils.ScriptRunner;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;

public class FullbackCrnChecker {
    /**
     * The underscore library is listed before the script file, and loadScripts receives the two
     * paths in this order.
     */
    private static final String[] scriptPaths = {
        "fullback/jslib/underscore-1.7.0.min.js",
        "fullback/jssrc/fullback.js"
    };
    private final String crn;
    private final FullbackJs js;

    public FullbackCrnChecker(String crn) {
        this.crn = crn;
        this.js = new FullbackJs();

        // This must run in the constructor, because runCheck calls into js.fullback, which stays
        // null until the scripts are loaded here.
        initScript();
    }

    private void initScript() {
        js.loadScripts(scriptPaths);

        // Reads the global named fullback from the script scope. If that value is non-null but not
        // a NativeObject, the cast throws ClassCastException.
        js.fullback = (NativeObject) js.getProperty(js.getScope(), "fullback");
    }

    public boolean verify() {
        // Starts true and turns false only when the script reports a mismatch.
        boolean result = true;

        AppSettings cache = AppSettings.getInstance();
        String origFullbackData = cache.getFullbackData();
        Log.d("FullbackCrnChecker", "original fullbackData = '" + origFullbackData + "'");

        // FullbackResult throws IllegalArgumentException if the script does not return an object.
        // That exception leaves verify before the stored data is updated.
        FullbackResult response = new FullbackResult(js.runCheck(crn, origFullbackData));

        if (response.isMismatch()) {
            Log.w("FullbackCrnChecker", "compare: mismatch detected.");

            String mismatch = describeMismatch();

            result = false;
            // The logout event carries the mismatch description, and verify still goes on to save
            // the new data below.
            EventBusProvider.getInstance().getEventBus().post(LogoutEvent.misMatch(mismatch));
        }

        String newFullbackData = response.getData();
        Log.d("FullbackCrnChecker", "new fullbackData = '" + newFullbackData + "'");

        // The data is saved on both outcomes, so the next verify passes the script the data from
        // this run.
        cache.setFullbackData(newFullbackData);

        return result;
    }

    private String describeMismatch() {
        AppSettings cache = AppSettings.getInstance();

        String oldHash = cache.getPreviousHash();

        String dateTime;
        // The usePrimaryDateTime flag picks which of the two stored date-times goes into the
        // description.
        if (cache.usePrimaryDateTime()) {
            dateTime = cache.getPrimaryDateTime();
        } else {
            dateTime = cache.getSecondaryDateTime();
        }

        // Locale.US keeps the formatting independent of the device locale. The result reads "A:
        // <previous hash> B: <crn>, DT: <date-time>", where B is the raw CRN, not its hash.
        return String.format(Locale.US, "A: %s B: %s, DT: %s", oldHash, crn, dateTime);
    }

    private static class FullbackResult {
        private final boolean matched;
        private final String data;

        private FullbackResult(Object value) {
            // Accepts only a JavaScript object; anything else, including null, is rejected with
            // IllegalArgumentException.
            if (!(value instanceof NativeObject)) {
                throw new IllegalArgumentException("Response was not a NativeObject");
            }

            NativeObject js = (NativeObject) value;

            // Expects a boolean result property and a string data property on the returned object.
            // result is unboxed into matched.
            this.matched = (Boolean) js.get("result");
            this.data = (String) js.get("data");
        }

        boolean isMismatch() {
            return !matched;
        }

        String getData() {
            return data;
        }
    }

    private static class FullbackJs extends ScriptRunner implements Serializable {
        /**
         * Set by the outer class's initScript after the scripts load, and runCheck relies on it
         * being set.
         */
        private NativeObject fullback;

        public Object runCheck(String crn, String originalFullbackData) {
            // Only the hex SHA-1 of the CRN reaches the script, not the CRN itself.
            String crnHash = sha1Hash(crn);

            return callFunction(fullback, "check", new Object[]{crnHash, originalFullbackData});
        }

        /**
         * Adds nothing to the global scope.
         */
        @Override
        public void initGlobalScope(ScriptableObject global) {
        }

        String sha1Hash(String s) {
            String hash;

            try {
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.reset();
                byte[] buffer = s.getBytes("UTF-8");
                md.update(buffer);
                byte[] digest = md.digest();

                StringBuilder hexString = new StringBuilder();
                for (byte aDigest : digest) {
                    // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                    // giving two zero-padded digits per byte. For example, 0x0a gives 266, then
                    // "10a", then "0a", and 0xff gives 511, then "1ff", then "ff". A 20-byte
                    // digest yields 40 characters.
                    hexString.append(Integer.toString((aDigest & 0xff) + 0x100, 16).substring(1));
                }
                hash = hexString.toString();
            } catch(NoSuchAlgorithmException e) {
                Log.e("FullbackCrnChecker", "Failed to find SHA1 algorithm", e);
                // If SHA-1 or UTF-8 is unavailable, the hash falls back to the decimal
                // String.hashCode. That value can carry a minus sign and is much shorter than 40
                // hex digits.
                hash = String.format(Locale.US, "%d", s.hashCode());
            } catch(UnsupportedEncodingException e) {
                Log.e("FullbackCrnChecker", "Failed to encode the hash as UTF-8", e);
                hash = String.format(Locale.US, "%d", s.hashCode());
            }
            return hash;
        }
    }
}
