/*
 * One-way binding that passes the bound list of ChangeSet objects to a CardLayout through
 * setChangeSet on each update, forwarding the list, or null, as it is.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.attributes.cardview;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayout;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;

import java.util.List;

import org.robobinding.viewattribute.property.OneWayPropertyViewAttribute;

public class ChangeSetAttribute implements OneWayPropertyViewAttribute<CardLayout, List<ChangeSet>>
{
	@Override
	public void updateView(final CardLayout cardLayout, final List<ChangeSet> value)
	{
		cardLayout.setChangeSet(value);
	}
}
