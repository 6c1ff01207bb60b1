/*
 * Adapts one Suburb for list-row binding: updateData stores the row's Suburb, and each getter
 * formats one of its fields as text, so updateData must run before any getter.
 */
package au.gov.welsarix.elvinor.locator.presentationmodel;

import au.gov.welsarix.elvinor.locator.dao.suburbs.Suburb;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class SuburbItemPresentationModel implements ItemPresentationModel<Suburb> {

	private Suburb _suburb;

	@Override
	public void updateData(Suburb data, ItemContext itemContext) {
		_suburb = data;
	}

	public String getTitle() {
		return getSuburb();
	}

	public String getDescription() {
		// For state "VIC" and postcode 3000 this returns "VIC, 3000".
		return getState() + ", " + getPostCode();
	}
	
	public String getSuburb() {
		return _suburb.getSuburb();
	}
	
	public String getState() {
		return _suburb.getState();
	}
	
	public String getPostCode() {
		return String.valueOf(_suburb.getPostCode());
	}
	
	public String getLatitude() {
		return _suburb.getLatitude().toString();
	}
	
	public String getLongitude() {
		return _suburb.getLongitude().toString();
	}
}
