package app.resources.navigation.destinations;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * The first screens of the address, accommodation and contact details subflows, destinations of
 * the flow's navigation graph.
 */
public final class IdResources {
    public static final int caringForSomeoneFragment = R.id.aac_address_caring_for_someone_introduction;
    public static final int confirmAddressFragment = R.id.aac_address_confirm_my_gov_confirm_address;
    public static final int homeOwnershipFragment = R.id.aac_home_ownership_introduction;
    public static final int livingCircumstancesFragment = R.id.aac_living_circumstances_introduction;
    public static final int movingToNewLocationFragment = R.id.aac_address_moving_to_a_new_location_introduction;
    public static final int newRentAmountFragment = R.id.aac_new_rent_amount_introduction;
    public static final int payingForAccommodationFragment = R.id.aac_paying_for_accommodation_introduction;
    public static final int removeContactFragment = R.id.aac_remove_contact_details_remove_details;
    public static final int sharersDetailsSummaryFragment = R.id.aac_add_edit_sharer_details_sharer_details_summary;

    private IdResources() {
    }
}
