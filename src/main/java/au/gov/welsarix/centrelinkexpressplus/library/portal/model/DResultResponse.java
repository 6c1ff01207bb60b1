/*
 * Unwraps a JSON envelope of the form {"d":{"result":"..."}} with Gson and passes the inner result
 * string, with the same Gson instance, to the subclass's parseResult. Null input or a missing "d"
 * or "result" returns null without calling parseResult.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

public abstract class DResultResponse<T> {

    public final T parseResponse(String response) {
        if (response == null) {
            return null;
        }

        Gson gson = new Gson();

        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
        Root root = gson.fromJson(response, new TypeToken<Root>() {}.getType());
        if (root != null && root.data != null && root.data.resultText != null) {
            return parseResult(gson, root.data.resultText);
        } else {
            return null;
        }
    }

    public abstract T parseResult(Gson gson, String resultText);

    public static final class Root {
        @SerializedName("d")
        public D data;

        private Root() {}
    }

    public static final class D {
        @SerializedName("result")
        public String resultText;

        private D() {}
    }

}
