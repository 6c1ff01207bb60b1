/*
 * Holds the answers about when a child entered care and whether the carer returned to work, as
 * nullable Boolean flags, two dates and a free-text reason. Dates come in either as Date objects
 * or as text parsed with the shared AddNewborn.DATE_FORMAT, and are formatted back with that same
 * pattern, so stored and displayed values use one format. Every Boolean starts null until its
 * setter runs, so callers that unbox a getter result must check for null first.
 */
package au.gov.welsarix.elvinor.anb.model;

import au.gov.welsarix.elvinor.anb.presentationmodel.AddNewborn;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Details around the care of the child.
 */
public class CareDetails implements Serializable
{
    private Date dateEnteredCare;

    private Boolean previousChildEntrustedIntoCare;

    private Boolean previouslyAdopted;

    private Boolean returnedToWork;
    private Date dateReturnedToWork;

    private Boolean birthMotherPreviouslyGivenBirth;

    private Boolean sharedCare;

    private Boolean inContinuousCare;

    private String whyWork;

    public Boolean getBirthMotherPreviouslyGivenBirth()
    {
        return this.birthMotherPreviouslyGivenBirth;
    }

    public Date getDateEnteredCare()
    {
        return this.dateEnteredCare;
    }

    public Date getDateReturnedToWork()
    {
        return this.dateReturnedToWork;
    }

    /**
     * Formats the stored care date with the shared pattern and returns null when no date is set,
     * whereas formatDateReturnedToWork returns an empty string in that case.
     */
    public String formatDateEnteredCare(Date d){
        if(this.dateEnteredCare==null){
            return null;
        }
        return AddNewborn.DATE_FORMAT.format(this.dateEnteredCare);
    }

    public String formatDateReturnedToWork()
    {
        return this.dateReturnedToWork == null ? "" : AddNewborn.DATE_FORMAT.format(this.dateReturnedToWork);
    }

    public Boolean getInContinuousCare()
    {
        return this.inContinuousCare;
    }

    public Boolean getPreviousChildEntrustedIntoCare()
    {
        return this.previousChildEntrustedIntoCare;
    }

    public Boolean getPreviouslyAdopted()
    {
        return this.previouslyAdopted;
    }

    public Boolean getReturnedToWork()
    {
        return this.returnedToWork;
    }

    public Boolean getSharedCare()
    {
        return this.sharedCare;
    }

    public String getWhyWork()
    {
        return this.whyWork;
    }

    public boolean hasDateEnteredCare()
    {
        return this.dateEnteredCare != null;

    }

    public boolean hasDateReturnedToWork()
    {
        return this.dateReturnedToWork != null;
    }

    /**
     * Takes the raw millisecond gap from the care date to currentDate, truncates it to whole
     * seconds and treats anything under 7,862,400 seconds (91 × 86,400) as recent. A 90-day gap is
     * 7,776,000 seconds and returns true, while exactly 91 days returns false. A care date later
     * than currentDate gives a negative gap and also returns true, and a null argument or unset
     * care date returns false.
     */
    public boolean isEnteredCareRecent(Calendar currentDate)
    {
        boolean enteredCareRecently = false;
        if (currentDate != null && this.dateEnteredCare != null)
        {
            long date_difference_ms = currentDate.getTimeInMillis() - dateEnteredCare.getTime();
            long date_difference_s = date_difference_ms / 1000;
            if (date_difference_s < 7862400) // 91 days
            {
                enteredCareRecently = true;
            }
        }

        return enteredCareRecently;
    }


    public void setBirthMotherPreviouslyGivenBirth(Boolean f)
    {
        this.birthMotherPreviouslyGivenBirth = f;
    }

    /**
     * On a ParseException the failure is logged and the earlier care date is kept, so bad text
     * does not clear a value that was already set.
     */
    public void setDateEnteredCareText(String text)
    {
        try
        {
            Date d = AddNewborn.DATE_FORMAT.parse(text);
            this.dateEnteredCare = d;
        }
        catch (ParseException e)
        {
            Logger.tag("CareDetails").log(e, "Failed to parse date " + text);
        }
    }

    public void setDateEnteredCare(Date d){
        this.dateEnteredCare=d;
    }

    /**
     * Unlike setDateEnteredCareText, null text clears the date; unparseable text is logged and
     * leaves the existing date as it was.
     */
    public void setDateReturnedToWorkText(String text)
    {
        if (text == null)
        {
            this.dateReturnedToWork = null;
        }
        else
        {
            try
            {
                Date d = AddNewborn.DATE_FORMAT.parse(text);
                this.dateReturnedToWork = d;
            }
            catch (ParseException e)
            {
                Logger.tag("CareDetails").log(e, "Failed to parse date " + text);
            }
        }
    }

    public void setInContinuousCare(Boolean b)
    {
        this.inContinuousCare = b;
    }

    public void setPreviousChildEntrustedIntoCare(Boolean b)
    {
        this.previousChildEntrustedIntoCare = b;
    }

    public void setPreviouslyAdopted(Boolean b)
    {
        this.previouslyAdopted = b;
    }

    public void setReturnedToWork(Boolean b)
    {
        this.returnedToWork = b;
    }

    public void setSharedCare(Boolean f)
    {
        this.sharedCare = f;
    }

    public void setWhyWork(String text)
    {
        this.whyWork = text;
    }
}
