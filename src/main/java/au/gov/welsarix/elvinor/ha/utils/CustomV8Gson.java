/*
 * Builds a Gson that keeps every field but skips values whose class name matches
 * V8Object$Undefined, compared case-insensitively, so undefined JavaScript values are left out of
 * serialized output.
 */
package au.gov.welsarix.elvinor.ha.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class CustomV8Gson {

  public static Gson getGson() {
    GsonBuilder builder = new GsonBuilder();
    builder.setExclusionStrategies(new ExclusionStrategy() {
      @Override
      public boolean shouldSkipField(FieldAttributes f) {
        return false;
      }

      @Override
      public boolean shouldSkipClass(Class<?> clazz) {
        return clazz.getName().equalsIgnoreCase("com.eclipsesource.v8.V8Object$Undefined");
      }
    });
    return builder.create();
  }
}
