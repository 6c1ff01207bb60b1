/*
 * Builds a Gson instance that serializes every field but skips any value whose class is the V8
 * Undefined type. Such values are left out of the JSON output.
 */
package au.gov.welsarix.elvinor.ccr.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class CustomV8Gson  {

    public static Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                String className = clazz.getName();
                // The class name is compared case-insensitively and must match exactly. Subclasses
                // and other classes are still serialized.
                boolean skipClass = className.equalsIgnoreCase("com.eclipsesource.v8.V8Object$Undefined");
                return skipClass;
            }
        });

        return gsonBuilder.create();
    }
}
