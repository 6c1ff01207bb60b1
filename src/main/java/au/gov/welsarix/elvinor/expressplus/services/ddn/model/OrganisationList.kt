package au.gov.welsarix.elvinor.expressplus.services.ddn.model

/** The organisations an organisation search found, in the order given. */
class OrganisationList(val organisations: List<OrganisationModel>)
