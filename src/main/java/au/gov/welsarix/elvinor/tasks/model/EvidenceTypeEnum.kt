/*
 * Maps each evidence kind to its display text. fromType returns the constant whose text matches
 * ignoring case, so "proof of birth" gives ProofOfBirth; anything else throws
 * IllegalArgumentException.
 */
package au.gov.welsarix.elvinor.tasks.model

import kotlin.jvm.JvmStatic

enum class EvidenceTypeEnum(private val type: String) {
    ProofOfBirth("Proof of Birth"),
    ProofOfAdoption("Proof of Adoption"),
    ProofOfEntryIntoCare("Proof of Entry into Care");

    fun getType() = this.type

    companion object Lookup {

        @JvmStatic
        fun fromType(type: String): EvidenceTypeEnum {
            values().forEach {
                if (it.getType().equals(type, true)) {
                    return it
                }
            }
            throw IllegalArgumentException("Unknown type : $type")
        }
    }
}
