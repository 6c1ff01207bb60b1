/*
 * Holds the newborn's identity and birth answers, including a nested Passport, and adds the
 * display-name, date and format checks built on them. The constructor pre-fills birthRegistered as
 * true, disabled as false and countryOfBirth as "Australia", so those start answered while every
 * other field starts null. The date of birth is set from text parsed with the shared
 * AddNewborn.DATE_FORMAT and formatted back with that same pattern. The validation methods compile
 * their pattern on each call and change no state.
 */
package au.gov.welsarix.elvinor.anb.model;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.anb.presentationmodel.AddNewborn;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Details to do with child newborn.
 */
public class ChildDetails implements Serializable
{
    private String firstName;
    private String middleName;
    private String lastName;
    private String gender;
    private Date dateOfBirth;
    private String countryOfBirth;
    private Boolean birthRegistered;
    private String hospitalFormSerialNumber;
    private String hospitalIdentifier;
    private Boolean isLiving;
    private Boolean disabled;
    private Boolean beenOverseas;
    private Passport passport;
    private String customerRelationship;
    private String partnerRelationship;

    public ChildDetails()
    {
        this.birthRegistered = true;
        this.disabled = false;
        this.countryOfBirth = "Australia";
    }

    public void setDisabled(Boolean disabled)
    {
        this.disabled = disabled;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setHospitalFormSerialNumber(String hospitalFormSerialNumber)
    {
        this.hospitalFormSerialNumber = hospitalFormSerialNumber;
    }

    public void setIsLiving(Boolean isLiving)
    {
        this.isLiving = isLiving;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName)
    {
        this.middleName = middleName;
    }

    public void setPartnerRelationship(String partnerRelationship)
    {
        this.partnerRelationship = partnerRelationship;
    }

    public void setPassport(Passport p)
    {
        this.passport = p;
    }

    public Boolean getBeenOverseas()
    {
        return this.beenOverseas;
    }

    public Boolean getBirthRegistered()
    {
        return this.birthRegistered;
    }

    public String getCountryOfBirth()
    {
        return this.countryOfBirth;
    }

    public String getCustomerRelationship()
    {
        return this.customerRelationship;
    }

    public Date getDateOfBirth()
    {
        return this.dateOfBirth;
    }

    /**
     * Returns the disabled status of the child. Null means not answered, true means disabled, false means not disabled.
     *
     * @return TRUE is yes, FALSE is no, null is undecided.
     */
    public Boolean getDisabled()
    {
        return this.disabled;
    }

    public String getFirstName()
    {
        return this.firstName;
    }

    /**
     * Returns an empty string, not null, when no date of birth is set.
     */
    public String formatDateOfBirth(){
        return this.dateOfBirth==null? "":AddNewborn.DATE_FORMAT.format(this.dateOfBirth);
    }
    /**
     * Falls back in order: no first name gives "this child", a first name with an empty or null
     * last name gives just the first name, otherwise the two are joined by one space; the middle
     * name is never included. For example, first name "Sam" with no last name gives "Sam".
     */
    public String getDisplayName()
    {
        return TextUtils.isEmpty(this.firstName) ? "this child" : TextUtils.isEmpty(this.lastName) ? this.firstName : this.firstName + " " + this.lastName;

    }

    public String getGender()
    {
        return this.gender;
    }

    public String getHospitalIdentifier()
    {
        return this.hospitalIdentifier;
    }

    public void setHospitalIdentifier(String hospitalIdentifier)
    {
        this.hospitalIdentifier = hospitalIdentifier;
    }

    public String getHospitalFormSerialNumber()
    {
        return this.hospitalFormSerialNumber;
    }

    public Boolean getIsLiving()
    {
        return this.isLiving;
    }

    public String getLastName()
    {
        return this.lastName;
    }

    public String getMiddleName()
    {
        return this.middleName;
    }

    /**
     * Uses the same empty-name fallback as getDisplayName but never appends the last name.
     */
    public String getDisplayFirstName()
    {
        return TextUtils.isEmpty(this.firstName) ? "this child" : this.firstName;
    }

    public String getPartnerRelationship()
    {
        return this.partnerRelationship;
    }

    public Passport getPassport()
    {
        return this.passport;
    }

    /**
     * Tests whether the date of birth was within the last year.
     *
     * @param currentDate The current date
     * @return TRUE is the date of birth is within the last year inclusive, otherwise FALSE.
     */
    public boolean isBornOnOrAfter(Calendar currentDate)
    {
        boolean below5000 = false;
        if (this.dateOfBirth == null)
        {
            return below5000;

        }

        // Builds the cutoff as the same calendar day one year before currentDate, at midnight in
        // the default time zone; Calendar.add moves 29 February back to 28 February. currentDate
        // must be non-null once a date of birth is set, because only a missing date of birth
        // returns early.
        Calendar currentDateLastYearCalendar = Calendar.getInstance();
        currentDateLastYearCalendar.setTime(currentDate.getTime());
        currentDateLastYearCalendar.add(Calendar.YEAR, -1);
        currentDateLastYearCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentDateLastYearCalendar.set(Calendar.MINUTE, 0);
        currentDateLastYearCalendar.set(Calendar.SECOND, 0);
        currentDateLastYearCalendar.set(Calendar.MILLISECOND, 0);


        // Set the time to 0 so it does the difference on the whole date.
        Calendar childDoBCalendar = Calendar.getInstance();
        childDoBCalendar.setTime(this.dateOfBirth);
        childDoBCalendar.set(Calendar.HOUR_OF_DAY, 0);
        childDoBCalendar.set(Calendar.MINUTE, 0);
        childDoBCalendar.set(Calendar.SECOND, 0);
        childDoBCalendar.set(Calendar.MILLISECOND, 0);


        // Both sides are at midnight, so only the day counts. A birth on the cutoff day gives 0
        // and returns true, a birth one day earlier gives a negative difference and returns false,
        // and a birth after currentDate also returns true.
        long date_difference_ms = childDoBCalendar.getTimeInMillis() - currentDateLastYearCalendar.getTimeInMillis();

        if (date_difference_ms >= 0)
        {
            below5000 = true;
        }

        return below5000;
    }

    public boolean hasDateOfBirth()
    {
        return this.dateOfBirth != null;
    }

    public boolean isValidName(String name)
    {
        // Accepts a single letter, optionally followed by letters, digits, hyphens, whitespace or
        // apostrophes that end in a letter or digit. So "A" and "O'Neil-Smith" pass, while "Anne-"
        // and "-Anne" fail; null or empty input is rejected by the isEmpty check before any
        // matching happens.
        String lettersAndSpacesHyphensRegEx = "^[a-zA-Z](([a-zA-Z0-9\\-\\s\\'])*[a-zA-Z0-9])?$";

        Pattern pattern = Pattern.compile(lettersAndSpacesHyphensRegEx);


        return TextUtils.isEmpty(name) == false && pattern.matcher(name).matches();
    }

    public boolean isValidHospitalFormSerialNumber()
    {
        // One letter followed by eleven digits
        String ANB_RegEx = "^[a-zA-Z]{1}[0-9]{11}$";


        Pattern pattern = Pattern.compile(ANB_RegEx);


        // Checks the stored field rather than an argument; null or empty fails, and both the
        // length test and the pattern need exactly 12 characters, so "A12345678901" passes and
        // "A1234567890" fails.
        return !TextUtils.isEmpty(this.hospitalFormSerialNumber) && this.hospitalFormSerialNumber.length() == 12 && pattern.matcher(this.hospitalFormSerialNumber).matches();
    }

    public void setBeenOverseas(Boolean beenOverseas)
    {
        this.beenOverseas = beenOverseas;
    }

    public void setBirthRegistered(Boolean b)
    {
        this.birthRegistered = b;
    }

    public void setCountryOfBirth(String text)
    {
        this.countryOfBirth = text;
    }

    public void setCustomerRelationship(String text)
    {
        this.customerRelationship = text;
    }

    /**
     * On a ParseException the error is logged and any earlier date of birth is kept, so
     * hasDateOfBirth and isBornOnOrAfter keep seeing the old value.
     */
    public void setDateOfBirthText(String text)
    {
        try
        {
            Date d = AddNewborn.DATE_FORMAT.parse(text);
            this.dateOfBirth = d;
        }
        catch (ParseException e)
        {
            Logger.tag("ChildDetails").log(e, "Failed to parse date " + text);
        }
    }
}
