/*
 * Parses a JSON contact payload into a ContactDetails with optional address, telephone, email and
 * accommodation sections. fromJson builds a section only when its top-level key is present, so an
 * absent section stays null. Inside each section, getAddresses, getTelephones and getEmails turn
 * the nested arrays into lists, and every options array goes through getOptions. getOptions keeps
 * an entry only if it has a url and a title without "fax", and prefixes relative links with the
 * base URL read from the PortalStore singleton at parse time. createEmptyShell returns a flagged
 * placeholder instead of parsed data.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import org.json.JSONArray
import org.json.JSONObject

class ContactDetails {
    var addressSummary: AddressSummary? = null
    var telephoneSummary: TelephoneSummary? = null
    var emailSummary: EmailSummary? = null
    var accommodation: Accommodation? = null
    /**
     * Set true only by createEmptyShell; fromJson leaves it false even when the JSON has none of
     * the four sections, so an empty object parses to all-null sections with empty still false.
     */
    var empty: Boolean = false

    companion object {

        /**
         * Every section is left null, and the empty flag lets callers tell this placeholder apart
         * from a real parse result.
         */
        fun createEmptyShell(): ContactDetails {
            val simpleContactDetails = ContactDetails()
            simpleContactDetails.empty = true
            return simpleContactDetails
        }

        /**
         * Any org.json error propagates as JSONException: for example, when the string is not a
         * JSON object, or when a present key holds the wrong type, such as "addresses" holding a
         * string instead of an array.
         */
        fun fromJson(json: String): ContactDetails {
            val contactDetails = ContactDetails()

            val rootJsonObj = JSONObject(json)

            if (rootJsonObj.has("addressSummary")) {
                val addressSummary = AddressSummary()
                val addressSummaryJsonObj = rootJsonObj.getJSONObject("addressSummary")

                // The three summaries read their options from the key "addOptions", while
                // accommodation and the individual entries read "options"; each ends up in a field
                // named options.
                if (addressSummaryJsonObj.has("addOptions")) {
                    val addOptionsJsonArr = addressSummaryJsonObj.getJSONArray("addOptions")
                    val addOptions = getOptions(addOptionsJsonArr)
                    addressSummary.options = addOptions
                }

                if (addressSummaryJsonObj.has("addresses")) {

                    val addressJsonArr = addressSummaryJsonObj.getJSONArray("addresses")
                    val addressArr = getAddresses(addressJsonArr)
                    addressSummary.addresses = addressArr
                }
                // The summary is assigned whenever "addressSummary" exists, so a present but empty
                // object gives a non-null summary whose options and addresses stay null.
                contactDetails.addressSummary = addressSummary
            }

            if (rootJsonObj.has("telephoneSummary")) {

                val telephoneSummary = TelephoneSummary()
                val telephoneSummaryJsonObj = rootJsonObj.getJSONObject("telephoneSummary")

                if (telephoneSummaryJsonObj.has("addOptions")) {
                    val addOptionsJsonArr = telephoneSummaryJsonObj.getJSONArray("addOptions")
                    val addOptions = getOptions(addOptionsJsonArr)
                    telephoneSummary.options = addOptions
                }

                if (telephoneSummaryJsonObj.has("telephones")) {
                    val telephonesJsonArr = telephoneSummaryJsonObj.getJSONArray("telephones")
                    val telephones = getTelephones(telephonesJsonArr)
                    telephoneSummary.telephones = telephones
                }
                // As with addresses, a present "telephoneSummary" always yields a non-null
                // summary, even if both inner keys are missing.
                contactDetails.telephoneSummary = telephoneSummary
            }


            if (rootJsonObj.has("emailSummary")) {


                val emailSummary = EmailSummary()
                val emailSummaryJsonObj = rootJsonObj.getJSONObject("emailSummary")

                if (emailSummaryJsonObj.has("addOptions")) {
                    val addOptionsJsonArr = emailSummaryJsonObj.getJSONArray("addOptions")
                    val addOptions = getOptions(addOptionsJsonArr)
                    emailSummary.options = addOptions
                }

                if (emailSummaryJsonObj.has("emails")) {
                    val emailsJsonArr = emailSummaryJsonObj.getJSONArray("emails")
                    val emails = getEmails(emailsJsonArr)
                    emailSummary.emails = emails
                }
                // A present "emailSummary" always yields a non-null summary, with options and
                // emails left null when their keys are absent.
                contactDetails.emailSummary = emailSummary
            }

            if (rootJsonObj.has("accommodation")) {

                val accommodation = Accommodation()
                val accommodationJsonObj = rootJsonObj.getJSONObject("accommodation")

                if (accommodationJsonObj.has("description")) {
                    accommodation.description = accommodationJsonObj.getString("description")
                }

                if (accommodationJsonObj.has("dateRange")) {
                    accommodation.dateRange = accommodationJsonObj.getString("dateRange")
                }

                if (accommodationJsonObj.has("options")) {
                    val optionsJsonArr = accommodationJsonObj.getJSONArray("options")
                    val options = getOptions(optionsJsonArr)
                    accommodation.options = options
                }

                // Accommodation has no list of its own; only its text fields and options are
                // filled, and any of them may stay null.
                contactDetails.accommodation = accommodation
            }

            return contactDetails
        }

        /**
         * Converts each array element, in order, into an Address; an element that is not a JSON
         * object makes getJSONObject throw, which ends the whole parse.
         */
        private fun getAddresses(addressesJsonArr: JSONArray): List<Address> {
            val addresses = mutableListOf<Address>()

            val length = addressesJsonArr.length()
            if (length > 0) {

                for (i in 0 until length) {
                    val addressJsonObj = addressesJsonArr.getJSONObject(i)
                    val address = Address()

                    if (addressJsonObj.has("type")) {
                        address.setType(addressJsonObj.getString("type"))
                    }

                    if (addressJsonObj.has("address")) {
                        address.setAddress(addressJsonObj.getString("address"))
                    }

                    if (addressJsonObj.has("dateRange")) {
                        address.setDateRange(addressJsonObj.getString("dateRange"))
                    }

                    if (addressJsonObj.has("incomeManaged")) {
                        // org.json getBoolean accepts true/false or the strings "true"/"false" and
                        // throws on any other value.
                        address.setIncomeManaged(addressJsonObj.getBoolean("incomeManaged"))
                    }

                    if (addressJsonObj.has("inFuture")) {
                        address.setInFuture(addressJsonObj.getBoolean("inFuture"))
                    }

                    if (addressJsonObj.has("options")) {
                        val optionsJsonArr = addressJsonObj.getJSONArray("options")
                        val options = getOptions(optionsJsonArr)
                        address.setOptions(options)
                    }

                    // Every element is added, even one with none of the known keys, which gives an
                    // Address with only default fields.
                    addresses.add(address)
                }
            }

            // An empty array gives an empty list, not null, so a present "addresses" key always
            // sets a non-null list.
            return addresses
        }

        /**
         * Same pattern as getAddresses: one Email per element in array order, with missing keys
         * left at their defaults and an empty array giving an empty list.
         */
        private fun getEmails(emailsJsonArr: JSONArray): List<Email> {
            val emails = mutableListOf<Email>()

            val length = emailsJsonArr.length()
            if (length > 0) {

                for (i in 0 until length) {
                    val emailJsonObj = emailsJsonArr.getJSONObject(i)
                    val email = Email()

                    if (emailJsonObj.has("email")) {
                        email.setEmail(emailJsonObj.getString("email"))
                    }

                    if (emailJsonObj.has("dateRange")) {
                        email.setDateRange(emailJsonObj.getString("dateRange"))
                    }

                    if (emailJsonObj.has("options")) {
                        val optionsJsonArr = emailJsonObj.getJSONArray("options")
                        val options = getOptions(optionsJsonArr)
                        email.setOptions(options)
                    }

                    emails.add(email)
                }
            }

            return emails
        }

        /**
         * One Telephone per element in array order; type, phone number, date range and the
         * inFuture flag are each copied only when present.
         */
        private fun getTelephones(telephonesJsonArr: JSONArray): List<Telephone> {
            val telephones = mutableListOf<Telephone>()

            val length = telephonesJsonArr.length()
            if (length > 0) {

                for (i in 0 until length) {
                    val telephoneJsonObj = telephonesJsonArr.getJSONObject(i)
                    val telephone = Telephone()

                    if (telephoneJsonObj.has("type")) {
                        telephone.setType(telephoneJsonObj.getString("type"))
                    }

                    if (telephoneJsonObj.has("phoneNumber")) {
                        telephone.setPhoneNumber(telephoneJsonObj.getString("phoneNumber"))
                    }

                    if (telephoneJsonObj.has("dateRange")) {
                        telephone.setDateRange(telephoneJsonObj.getString("dateRange"))
                    }

                    if (telephoneJsonObj.has("inFuture")) {
                        telephone.setInFuture(telephoneJsonObj.getBoolean("inFuture"))
                    }

                    if (telephoneJsonObj.has("options")) {
                        val optionsJsonArr = telephoneJsonObj.getJSONArray("options")
                        val options = getOptions(optionsJsonArr)
                        telephone.setOptions(options)
                    }

                    telephones.add(telephone)
                }
            }

            return telephones
        }

        /**
         * Filters and normalises link options. An entry without "url" is skipped even if it has a
         * title. For example, [{"title":"Update fax","url":"/f"},{"title":"Edit","url":"/e"}]
         * yields only the "Edit" option. The check is case-sensitive, so a title containing "Fax"
         * is kept.
         */
        private fun getOptions(optionsJsonArr: JSONArray): List<Option> {
            val options = mutableListOf<Option>()

            val length = optionsJsonArr.length()

            if (length > 0) {
                // Reset for every entry, so an entry with no "title" is always dropped.
                var shouldAdd = false

                for (i in 0 until length) {
                    shouldAdd = false
                    val optionJsonObj = optionsJsonArr.getJSONObject(i)

                    // Only entries with a url reach the building step, so an entry with just a
                    // title never appears in the result.
                    if (optionJsonObj.has("url")) {

                        val option = Option()
                        if (optionJsonObj.has("title")) {

                            val title = optionJsonObj.getString("title")

                            // Fax options are left out
                            if (!title.contains("fax")) {
                                option.setTitle(title)
                                shouldAdd = true
                            } else {
                                shouldAdd = false
                            }
                        }
                        if (optionJsonObj.has("url")) {

                            option.url = optionJsonObj.getString("url")

                            // Relative links are prefixed with the portal's base URL
                            if (!option.url!!.startsWith("javascript") && !option.url!!.startsWith("http")) {
                                // When PortalStore.getInstance() or its local URL collection is
                                // null, baseUrl stays null and the link is left as it is.
                                var baseUrl: String? = null
                                val portalStore = PortalStore.getInstance()
                                if (portalStore != null) {
                                    val urlCollection = portalStore.getLocalPortalUrls()
                                    if (urlCollection != null) {
                                        baseUrl = urlCollection.baseUrl
                                    }
                                }

                                // For example, url "profile/edit" with baseUrl "B" becomes
                                // "Bprofile/edit", and with no base it stays "profile/edit". No
                                // separator is added, and because the prefix checks use
                                // startsWith, "https" counts as absolute.
                                option.url = (baseUrl ?: "") + option.url
                            }
                        }
                        // The option is still built and its url still resolved before this check,
                        // then discarded when the title was missing or contained "fax".
                        if (shouldAdd) {
                            options.add(option)
                        }
                    }
                }
            }

            // Never null: an empty or fully filtered array returns an empty list.
            return options
        }
    }
}
