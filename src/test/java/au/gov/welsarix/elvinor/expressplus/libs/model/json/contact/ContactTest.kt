package au.gov.welsarix.elvinor.expressplus.libs.model.json.contact

import android.os.Parcel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ContactTest {

    private val json = """
        {"OPEN_RA_REVIEW":true,"INERROR":false,
         "ADDRESSES":{"INERROR":false,"ADDRESSLIST":[
           {"LINE1":"1 Main St","LINE2":"","SUBURB":"Carlton","STATE":{"CODE":"VIC","LITERAL":"Victoria"},
            "POSTCODE":"3053","TYPE":{"CODE":"hom","LITERAL":"Home"},"TRN_ACTION":""},
           {"LINE1":"PO Box 9","SUBURB":"Carlton","STATE":{"CODE":"VIC","LITERAL":"Victoria"},
            "POSTCODE":"","TYPE":{"CODE":"POS","LITERAL":"Postal"}}]}}
    """.trimIndent()

    @Test
    fun contactDetailsAreReadAndSurviveAParcel() {
        val contact = Contact.fromJsonString(json)

        val addresses = contact.addresses.addressList
        assertEquals(2, addresses.size)
        assertTrue(contact.openRentAssistanceReview)
        assertEquals("1 Main St\nCarlton\nVIC 3053", addresses[0].formattedString())
        assertEquals("PO Box 9\nCarlton\nVIC", addresses[1].formattedString())
        assertTrue(addresses[0].isHomeAddress())
        assertFalse(addresses[1].isHomeAddress())

        val parcel = Parcel.obtain()
        contact.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = Contact.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertTrue(copy.addresses.addressList[0].samePhysicalAddress(addresses[0]))
        assertEquals("PO Box 9", copy.addresses.addressList[1].line1)
        assertTrue(copy.openRentAssistanceReview)
    }

    @Test
    fun noJsonGivesEmptySectionsAndOtherAddressesAreNotTheSamePlace() {
        val empty = Contact.fromJsonString(null)

        assertTrue(empty.addresses.addressList.isEmpty())
        assertFalse(empty.inError)
        val home = Contact.fromJsonString(json).addresses.addressList[0]
        assertFalse(home.samePhysicalAddress(home.copy(postcode = "3000")))
        assertFalse(home.samePhysicalAddress(null))
    }

    @Test
    fun aFormattedAddressIsNotWrittenToTheLog() {
        Logger.setEnabled(true)
        val lines = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                lines.add(message)
            }
        }
        Timber.plant(tree)
        try {
            Contact.fromJsonString(json).addresses.addressList[0].formattedString()
        } finally {
            Timber.uproot(tree)
        }

        assertFalse(lines.toString(), lines.any { "Main St" in it })
    }
}
