package au.gov.welsarix.elvinor.appointments.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry in an appointment's list of documents to bring.
 */
public class DocumentToBring implements Serializable {
	
	/**
	 * The short description of the document
	 */
	private String shortDescription; 
	
	
	/**
	 * The long description of the document. 
	 */
	private String longDescription;
	
	
	/**
	 * Flag indicating whether or not it's shown to the user. 
	 */
	private boolean isShown = false;
	
	
	/**
	 * Creates an empty DocumentToBring instance.
	 */
	public DocumentToBring() { }	
	
	/**
	 * Constructs a DocumentToBring geared with the information from jsonObject.
	 * 
	 * @param jsonDocument  JSONObject - Information on the document.
	 *  
	 * @throws JSONException
	 */
	public DocumentToBring(JSONObject jsonDocument) throws JSONException{
		
		// CFDescription fills the long text and Description the short text. Either one may stay
		// null.
		if(hasField(jsonDocument, "CFDescription")) {
			this.longDescription = jsonDocument.getString("CFDescription");
		}
		
		if(hasField(jsonDocument, "Description")) {
			this.shortDescription = jsonDocument.getString("Description");
		}
	}
	
	
	public String getShortDescription() {
		return shortDescription;
	}


	public String getLongDescription() {
		return longDescription;
	}
	
	
	/**
	 * Returns whether or not it's been shown to the user.
	 * 
	 * @return true if it's been shown.  
	 */
	public boolean isShown() {
		// Starts false and is changed only through setShown; JSON input never sets it.
		return isShown;
	}
	
	
	/**
	 * Sets whether or not it's been shown to the user.
	 * 
	 * @param isShown  boolean - indicates whether it's been shown to the user.
	 */
	public void setShown(boolean isShown) {
		this.isShown = isShown;
	}
	

	/**
	 * @return true if the given JSON object containing appointment data has an
	 * 			entry for the field with the given name.
	 */
	private boolean hasField(JSONObject jsonObject, String name) {
		return jsonObject.has(name) && jsonObject.isNull(name) == false;
	}
	
	
	@Override
	public String toString() {
		// Values are inserted as they are, without escaping; a null value prints as null.
		return String.format("{ \"shortDescription\" : \"%s\", \"longDescription\" : \"%s\" }", shortDescription, longDescription);
	}
}
