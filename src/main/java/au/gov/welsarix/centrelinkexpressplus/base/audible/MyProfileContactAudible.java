/*
 * Builds one spoken summary of a profile's contact details and passes it to the inherited speak
 * method, returning its result. describeContact appends sections in a fixed order: heading,
 * addresses, telephones, emails, then accommodation. Each label and value is followed by ". " so
 * they are read as separate sentences. Addresses go through expandAddress, which swaps state
 * abbreviations for full names and spells out the postcode. Phone numbers and email addresses go
 * through the inherited spellOut.
 */
package au.gov.welsarix.centrelinkexpressplus.base.audible;

import android.content.res.Resources;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Accommodation;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Address;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ContactDetails;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Email;
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.Telephone;

import shared.core.common.ui.accessibility.audible.BaseAudible;

import java.util.List;
import java.util.Locale;

public class MyProfileContactAudible extends BaseAudible {

    /**
     * Pairs each Australian state or territory abbreviation with its full name for expandAddress.
     * The leading and trailing spaces mean an abbreviation is replaced only when it stands as a
     * word between two spaces, so one at the very start or end of the text is left alone. The
     * values hold only letters and spaces, so as regular expressions they match literally.
     */
    public enum ADDRESS_REGEX_ENUM {

        ACT(" ACT ", " Australian Capital Territory "),
        NSW(" NSW ", " New South Wales "),
        VIC(" VIC ", " Victoria "),
        SA(" SA ", " South Australia "),
        WA(" WA ", " Western Australia "),
        NT(" NT ", " Northern Territory "),
        QLD(" QLD ", " Queensland "),
        TAS(" TAS ", " Tasmania ");

        public final String regex;
        public final String substitute;

        ADDRESS_REGEX_ENUM(String regex, String substitute) {
            this.regex = regex;
            this.substitute = substitute;
        }

        public String getRegex() {
            return regex;
        }

        public String getSubstitute() {
            return substitute;
        }
    }

    public MyProfileContactAudible() {
        super(Locale.ENGLISH);
    }

    public boolean describeContact(ContactDetails contactDetails) {
        Resources resources = DHSApplication.getInstance().getResources();

        StringBuffer sb = new StringBuffer();
        sb.append(resources.getString(R.string.myContactCamelCase) + ". ");

        // With null details only the heading is spoken. The address, telephone and email summaries
        // are read without null checks, so when details are present each summary and its list must
        // be non-null.
        if (contactDetails != null) {

            sb.append(resources.getString(R.string.address) + ". ");

            for (Address address : contactDetails.getAddressSummary().getAddresses()) {
                // Entries with no type are skipped entirely, so their address is not read.
                if (address.getType() != null) {
                    sb.append(address.getType() + ". ");
                    sb.append(expandAddress(address.getAddress()) + ". ");
                }
            }

            sb.append(resources.getString(R.string.telephone) + ". ");

            for (Telephone telephone : contactDetails.getTelephoneSummary().getTelephones()) {
                if (telephone.getType() != null) {
                    sb.append(telephone.getType() + ". ");
                    sb.append(spellOut(telephone.getPhoneNumber()) + ". ");
                }
            }

            sb.append(resources.getString(R.string.email) + ". ");

            List<Email> emails = contactDetails.getEmailSummary().getEmails();
            // An empty email list is announced with the none-recorded text, and entries whose
            // address is null are skipped without a word.
            if (emails.isEmpty()) {
                sb.append(resources.getString(R.string.audibleNoneRecorded) + ". ");
            } else {
                for (Email email : emails) {
                    String emailAddress = email.getEmail();
                    if (emailAddress != null) {
                        // Every dot in the spelled-out address becomes the audibleEmailDot string.
                        sb.append(spellOut(emailAddress).replace(".", resources.getString(R.string.audibleEmailDot)) + ". ");
                    }
                }
            }

            sb.append(resources.getString(R.string.accommodation) + ". ");

            Accommodation accommodation = contactDetails.getAccommodation();
            if (accommodation != null) {
                sb.append(accommodation.getDescription() + ". ");
            }
        }

        return speak(sb.toString(), 0);
    }

    /**
     * Example: "1 Main St Canberra ACT 2600" has " ACT " replaced with " Australian Capital
     * Territory ", then 2600 is spelled out. Each enum substitution runs over the whole text in
     * declaration order.
     */
    public final String expandAddress(String address) {

        for (ADDRESS_REGEX_ENUM myEnum : ADDRESS_REGEX_ENUM.values()) {
            address = address.replaceAll(myEnum.getRegex(), myEnum.getSubstitute());
        }

        //Read the post code with separate digits.
        String[] addressArray = address.split(" ");
        // Scans tokens from the end toward the front and stops at the first four-character numeric
        // token. Index 0 is never examined, so a postcode that is the only word stays unchanged.
        // Tokens that fail parseInt are passed over through the caught exception.
        for (int i = addressArray.length - 1; i > 0; i--) {
            try {
                String postcode = addressArray[i];
                if (postcode.length() == 4) {
                    Integer.parseInt(postcode);
                    address = address.replace(postcode, spellOut(postcode));
                    break;
                }
            } catch (NumberFormatException nfe) {
                // Do nothing
            }
        }

        return address;
    }
}
