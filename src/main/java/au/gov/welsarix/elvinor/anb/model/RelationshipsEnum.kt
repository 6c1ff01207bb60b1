/*
 * Lists the relationships a person can have to a child, each with a display label and a
 * three-letter code. The label is also the toString output and the key that fromName and
 * findByName search on. getEvidenceType picks which proof applies to a relationship.
 * getRelationships builds the ordered choices offered for the customer, and
 * getPartnerRelationships builds those for the partner; both are shaped by same-sex and
 * partner-male flags.
 */
package au.gov.welsarix.elvinor.anb.model

import au.gov.welsarix.elvinor.tasks.model.EvidenceTypeEnum

import kotlin.jvm.JvmStatic

enum class RelationshipsEnum(val nameVal: String, val code: String) {
    BIRTH_MOTHER("Birth mother", "BMO"),
    BIOLOGICAL_FATHER("Biological father", "BFA"),
    PARTNER_BIRTH_MOTHER("Partner of birth mother", "PBM"),
    PARTNER_BIOLOGICAL_FATHER("Partner of biological father", "PBF"),
    ADOPTIVE_PARENT("Adopting parent", "ADP"),
    PARTNER_ADOPTIVE_PARENT("Partner of adopting parent", "PAP"),
    GAINING_PARENT("Gaining parent in a surrogacy arrangement", "PSA"),
    PARTNER_GAINING_PARENT("Partner of gaining parent", "PGP"),
    FOSTER_CARER("Foster carer", "FCR"),
    GRANDPARENT("Grandparent", "GPA"),
    RELATIVE("Relative", "REL"),
    OTHER_LEGAL_PARENT("Other legal parent", "OLP"),
    PARTNER_OTHER_LEGAL_PARENT("Partner of other legal parent", "PLP"),
    OTHER("Other", "NON");

    /**
     * Birth roles and their partners need proof of birth, and adoption roles need proof of
     * adoption. Every other relationship, including surrogacy, carers, relatives, other legal
     * parents and OTHER, falls to proof of entry into care.
     */
    fun getEvidenceType() =
        when(this) {
            BIRTH_MOTHER,
            BIOLOGICAL_FATHER,
            PARTNER_BIRTH_MOTHER,
            PARTNER_BIOLOGICAL_FATHER ->  EvidenceTypeEnum.ProofOfBirth
            ADOPTIVE_PARENT,
            PARTNER_ADOPTIVE_PARENT ->  EvidenceTypeEnum.ProofOfAdoption
            else -> EvidenceTypeEnum.ProofOfEntryIntoCare
        }

    /**
     * Returning the label means anything that renders the enum as text shows the label rather than
     * the constant name.
     */
    override fun toString() = nameVal

    // Relationships the partner may hold when the customer has this relationship.
    fun getPartnerRelationships(isSameSexAsCustomer: Boolean, isPartnerMale: Boolean) =
        when(this) {
            // For a birth mother whose partner is of the same sex, BIOLOGICAL_FATHER is dropped;
            // otherwise it leads the list. isPartnerMale matters only in the OTHER branch.
            BIRTH_MOTHER -> if(isSameSexAsCustomer) {
                arrayOf(PARTNER_BIRTH_MOTHER, ADOPTIVE_PARENT, OTHER_LEGAL_PARENT, OTHER)
            } else arrayOf(BIOLOGICAL_FATHER, PARTNER_BIRTH_MOTHER, ADOPTIVE_PARENT, OTHER_LEGAL_PARENT, OTHER)
            BIOLOGICAL_FATHER -> if(isSameSexAsCustomer) {
                arrayOf(PARTNER_BIOLOGICAL_FATHER, ADOPTIVE_PARENT, OTHER_LEGAL_PARENT, OTHER)
            } else arrayOf(BIRTH_MOTHER, PARTNER_BIOLOGICAL_FATHER, ADOPTIVE_PARENT, OTHER_LEGAL_PARENT, OTHER)
            PARTNER_BIRTH_MOTHER -> arrayOf(BIRTH_MOTHER)
            PARTNER_BIOLOGICAL_FATHER ->  arrayOf(BIOLOGICAL_FATHER)
            // An adoptive parent's partner may be a second adoptive parent or a partner of one.
            // Most partner roles instead map back to the single matching primary role.
            ADOPTIVE_PARENT -> arrayOf(ADOPTIVE_PARENT, PARTNER_ADOPTIVE_PARENT)
            PARTNER_ADOPTIVE_PARENT -> arrayOf(ADOPTIVE_PARENT)
            GAINING_PARENT -> arrayOf(PARTNER_GAINING_PARENT)
            PARTNER_GAINING_PARENT -> arrayOf(GAINING_PARENT)
            FOSTER_CARER -> arrayOf(FOSTER_CARER, GRANDPARENT, RELATIVE, OTHER_LEGAL_PARENT, OTHER)
            GRANDPARENT -> arrayOf(FOSTER_CARER, GRANDPARENT, RELATIVE, OTHER)
            RELATIVE -> arrayOf(ADOPTIVE_PARENT, FOSTER_CARER, GRANDPARENT, RELATIVE, OTHER_LEGAL_PARENT, OTHER)
            OTHER_LEGAL_PARENT -> arrayOf(PARTNER_OTHER_LEGAL_PARENT)
            PARTNER_OTHER_LEGAL_PARENT -> arrayOf(OTHER_LEGAL_PARENT)
            // Example: OTHER with isPartnerMale true yields BIOLOGICAL_FATHER, FOSTER_CARER,
            // GRANDPARENT, RELATIVE, OTHER_LEGAL_PARENT, OTHER.
            OTHER -> arrayOf(
                if(isPartnerMale) BIOLOGICAL_FATHER else BIRTH_MOTHER,
                FOSTER_CARER, GRANDPARENT, RELATIVE, OTHER_LEGAL_PARENT, OTHER)
        }

    companion object {

        /**
         * Scans the constants in declaration order and returns the first exact, case-sensitive
         * label match. An unknown label throws IllegalArgumentException, unlike findByName, which
         * returns null.
         */
        @JvmStatic
        fun fromName(name: String): RelationshipsEnum {
            for (value in values()) {
                if (value.nameVal == name) {
                    return value
                }
            }

            throw IllegalArgumentException("Unknown name : $name")
        }

        /** The relationship with this display name, or null when there is none. */
        @JvmStatic
        fun findByName(name: String?): RelationshipsEnum? = values().firstOrNull { it.nameVal == name }

        // Relationships offered for the customer; partner-specific entries depend on the flags.
        fun getRelationships(isSameSexAsCustomer: Boolean, isPartnerMale: Boolean, isPartnerRelevant: Boolean) = if(isPartnerRelevant) {
            // Example: a same-sex male partner gives BIOLOGICAL_FATHER then
            // PARTNER_BIOLOGICAL_FATHER, followed by the ten fixed entries, for twelve in all.
            if (isSameSexAsCustomer) {
                arrayOf(
                    if (isPartnerMale) BIOLOGICAL_FATHER else BIRTH_MOTHER,
                    if (isPartnerMale) PARTNER_BIOLOGICAL_FATHER else PARTNER_BIRTH_MOTHER,
                    ADOPTIVE_PARENT, PARTNER_ADOPTIVE_PARENT,
                    GAINING_PARENT, PARTNER_GAINING_PARENT,
                    FOSTER_CARER, GRANDPARENT, RELATIVE,
                    OTHER_LEGAL_PARENT, PARTNER_OTHER_LEGAL_PARENT,
                    OTHER
                )
            } else {
                // A different-sex male partner gives BIOLOGICAL_FATHER then PARTNER_BIRTH_MOTHER,
                // again twelve entries. When the partner is not relevant, the final list ignores
                // isSameSexAsCustomer and keeps both partner-of-birth roles. isPartnerMale then
                // picks only the first entry, giving thirteen.
                arrayOf(
                    if (isPartnerMale) BIOLOGICAL_FATHER else BIRTH_MOTHER,
                    if (isPartnerMale) PARTNER_BIRTH_MOTHER else PARTNER_BIOLOGICAL_FATHER,
                    ADOPTIVE_PARENT, PARTNER_ADOPTIVE_PARENT,
                    GAINING_PARENT, PARTNER_GAINING_PARENT,
                    FOSTER_CARER, GRANDPARENT, RELATIVE,
                    OTHER_LEGAL_PARENT, PARTNER_OTHER_LEGAL_PARENT,
                    OTHER
                )
            }
        } else arrayOf(
            if (isPartnerMale) BIOLOGICAL_FATHER else BIRTH_MOTHER,
            PARTNER_BIRTH_MOTHER, PARTNER_BIOLOGICAL_FATHER,
            ADOPTIVE_PARENT, PARTNER_ADOPTIVE_PARENT,
            GAINING_PARENT, PARTNER_GAINING_PARENT,
            FOSTER_CARER, GRANDPARENT, RELATIVE,
            OTHER_LEGAL_PARENT, PARTNER_OTHER_LEGAL_PARENT,
            OTHER
        )

    }
}
