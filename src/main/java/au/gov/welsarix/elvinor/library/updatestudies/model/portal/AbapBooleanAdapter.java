/*
 * Translates between Java Boolean and ABAP-style text flags for Gson, and PortalUtils registers
 * it. Reading gives true for "X" or "true" in any case after trimming, null for a single space,
 * and false for anything else. Writing gives "X", "-" or a space, so null survives a round trip.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;

/**
 * Custom boolean adapter for ABAP.
 */
public class AbapBooleanAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
	@Override
	public Boolean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

		// The space check is not trimmed, so only exactly one space yields null; two spaces trim
		// and fall through to false.
		if (jsonElement == null || jsonElement.getAsString().equals(" ") ) {
			return null;
		}
		if (jsonElement.getAsString().trim().equalsIgnoreCase("X") || jsonElement.getAsString().trim().equalsIgnoreCase("true"))
			return true;
		return false; // Any other value is treated as false
	}

	@Override
	public JsonElement serialize(Boolean aBoolean, Type type, JsonSerializationContext jsonSerializationContext) {
		if (aBoolean == null) {
			return new JsonPrimitive(" "); // Send a single space
		} else {
			return new JsonPrimitive(aBoolean ? "X" : "-"); // Return 'X' or '-'
		}
	}
}
