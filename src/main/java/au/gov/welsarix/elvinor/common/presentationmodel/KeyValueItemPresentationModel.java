/*
 * Holds one KeyValue row for item binding. updateData stores the current item, and getKey and
 * getValue read from it, so they depend on updateData having run first.
 */
package au.gov.welsarix.elvinor.common.presentationmodel;

import au.gov.welsarix.elvinor.common.model.KeyValue;

import java.io.Serializable;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class KeyValueItemPresentationModel implements ItemPresentationModel<KeyValue>, Serializable
{
	public KeyValue keyValue;
	
	public String getKey()
	{
		return keyValue.getKey();
	}
	
	public String getValue()
	{
		return keyValue.getValue();
	}
	
	@Override
	public void updateData(KeyValue keyValue, ItemContext itemContext)
	{
		// The item is replaced on each update rather than copied.
		this.keyValue = keyValue;
	}
}
