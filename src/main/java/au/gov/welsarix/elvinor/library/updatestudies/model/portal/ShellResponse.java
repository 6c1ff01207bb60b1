/*
 * Handles a reply whose "d" object carries a Result field that holds another JSON document as a
 * string, alongside reference and review identifiers. Reading parses that string a second time
 * into a class or list type the caller gives. Writing serialises an object into the string.
 */
package au.gov.welsarix.elvinor.library.updatestudies.model.portal;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Wraps a result that is itself serialised as a JSON string.
 */
public class ShellResponse {
	public static class RootLevel {
		@com.google.gson.annotations.SerializedName("Crn")
		private String crn;
		@com.google.gson.annotations.SerializedName("Result")
		private String result;
		@com.google.gson.annotations.SerializedName("ReviewId")
		private String reviewId;
		@com.google.gson.annotations.SerializedName("ReviewGUID")
		private String reviewGUID;
	}
	@com.google.gson.annotations.SerializedName("d")
	private RootLevel root;

	/**
	 * Starting with an empty RootLevel lets setInnerJson work on a newly built instance without a
	 * null check.
	 */
	public ShellResponse() {
		root = new RootLevel();
	}

	public String getResultString() {
		return root.result;
	}

	public <T> T parseResult(Class<T> resultClass, Gson gson) {
		return gson.fromJson(root.result, resultClass);
	}

	public <T> List<T> parseResultList(Type listType, Gson gson) {
		return gson.fromJson(root.result, listType);
	}

	public <T> void setInnerJson(T instance, Gson gson, Class<T> instanceClass) {
		root.result = gson.toJson(instance, instanceClass);
	}
}
