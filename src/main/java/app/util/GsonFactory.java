/*
 * Creates a new Gson on each call with one exclusion strategy that keeps every field and skips one
 * class.
 */
package app.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonFactory
{
	public static Gson createGson()
	{
		return new GsonBuilder()

				// Skips the J2V8 undefined marker type
				.setExclusionStrategies(new ExclusionStrategy()
				{
					@Override
					public boolean shouldSkipField(FieldAttributes f)
					{
						return false;
					}

					@Override
					public boolean shouldSkipClass(Class<?> clazz)
					{
						// Compares the class name as a string, ignoring case, so this check needs
						// no compile-time reference to J2V8.
						return clazz.getName().equalsIgnoreCase("com.eclipsesource.v8.V8Object$Undefined");
					}
				}
				)

				.create();
	}
}
