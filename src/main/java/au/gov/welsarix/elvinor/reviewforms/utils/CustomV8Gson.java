/*
 * Builds a new Gson on each call. Its only customisation is skipping any value of the class named
 * com.eclipsesource.v8.V8Object$Undefined, compared ignoring case, so undefined JavaScript values
 * are left out of the JSON.
 */
package au.gov.welsarix.elvinor.reviewforms.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class CustomV8Gson {

  public static Gson getGson() {

    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
      @Override
      public boolean shouldSkipField(FieldAttributes fieldAttributes) {
          return false;
      }

      @Override
      public boolean shouldSkipClass(Class<?> aClass) {
        return aClass.getName().equalsIgnoreCase("com.eclipsesource.v8.V8Object$Undefined");
      }
    });
    return gsonBuilder.create();
  }
}
