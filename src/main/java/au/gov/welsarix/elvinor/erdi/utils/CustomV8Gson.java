/*
 * Supplies a Gson instance that serializes as usual but drops the J2V8 undefined marker type.
 */
package au.gov.welsarix.elvinor.erdi.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CustomV8Gson {

    /**
     * Builds a GSON instance that skips the J2V8 V8Object$Undefined class.
     */
    public static Gson getGson() {
        return new GsonBuilder()
                .setExclusionStrategies(
                        new ExclusionStrategy() {
                            @Override
                            public boolean shouldSkipField(FieldAttributes f) {
                                // No field is excluded by its own attributes, so only the
                                // class-based rule below applies.
                                return false;
                            }

                            @Override
                            public boolean shouldSkipClass(Class<?> clazz) {
                                // Matches on the fully qualified name, ignoring case, so this file
                                // needs no compile-time reference to the J2V8 class; Gson also
                                // skips fields declared with that type.
                                return clazz.getName().equalsIgnoreCase(
                                        "com.eclipsesource.v8.V8Object$Undefined");
                            }
                        })
                .create();
    }
}
