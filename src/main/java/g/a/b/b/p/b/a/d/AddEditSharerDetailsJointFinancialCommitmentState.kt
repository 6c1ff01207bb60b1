package g.a.b.b.p.b.a.d

import au.gov.welsarix.centrelinkexpressplus.R

/** The add edit sharer details joint financial commitment screen of the address, accommodation and contact details flow. */
class AddEditSharerDetailsJointFinancialCommitmentState : g.a.b.b.n.AddressAccommodationContactState() {
    override val destinationId: Int = R.id.aac_add_edit_sharer_details_joint_financial_commitment
}
