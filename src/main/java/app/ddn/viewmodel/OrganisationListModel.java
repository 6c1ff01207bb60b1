/*
 * Wraps each OrganisationModel from an OrganisationList in an OrganisationPresentationModel,
 * keeping the source order, so list views can bind to presentation objects.
 */
package app.ddn.viewmodel;

import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.OrganisationPresentationModel;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.OrganisationList;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.OrganisationModel;

import java.util.ArrayList;

public class OrganisationListModel
{
	public ArrayList<OrganisationPresentationModel> organisations;

	public OrganisationListModel(OrganisationList organisationList)
	{
		// The list is presized to the source count and built once here. The getter returns this
		// same list, so changes a caller makes to it appear in later reads.
		organisations = new ArrayList<>(organisationList.getOrganisations().size());

		for (OrganisationModel organisation : organisationList.getOrganisations())
		{
			organisations.add(new OrganisationPresentationModel(organisation));
		}
	}

	public ArrayList<OrganisationPresentationModel> getOrganisations()
	{
		return organisations;
	}
}
