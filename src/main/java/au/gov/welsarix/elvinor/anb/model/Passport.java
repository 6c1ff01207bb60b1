/*
 * Holds a passport's issuing country, which the constructor sets to "Australia", and its document
 * number, and checks the number's format.
 */
package au.gov.welsarix.elvinor.anb.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.regex.Pattern;

public class Passport implements Serializable
{
    // Set to Australia by default
    private String countryOfIssue;
    private String documentNumber;

    public Passport()
    {
        this.countryOfIssue = "Australia";
    }

    public String getCountryOfIssue()
    {
        return countryOfIssue;
    }

    public String getDocumentNumber()
    {
        return this.documentNumber;
    }

    public boolean isValid()
    {
        boolean valid = true;

        // An empty number fails. An Australian number must be one of the listed prefixes or A,
        // followed by exactly seven digits, so "PA1234567" and "A1234567" pass and "P1234567"
        // fails. Any non-empty number from another country passes. The country test calls
        // equalsIgnoreCase on countryOfIssue, so that field must not be null when a number is set.
        String passportRegEx = "^(D|E|F|K|L|J|M|N|PA|PB|X)([0-9]{7})";

        if (TextUtils.isEmpty(this.documentNumber))
        {
            valid = false;
        }
        else
        {
            if (this.countryOfIssue.equalsIgnoreCase("Australia"))
            {
                Pattern pattern = Pattern.compile(passportRegEx);
                valid = pattern.matcher(this.documentNumber).matches();

                if (!valid)
                {
                    // Different pattern for this one
                    pattern = Pattern.compile("^A([0-9]{7})");
                    valid = pattern.matcher(this.documentNumber).matches();
                }
            }
        }

        return valid;
    }

    public void setCountryOfIssue(String countryOfIssue)
    {
        this.countryOfIssue = countryOfIssue;
    }

    public void setDocumentNumber(String documentNumber)
    {
        this.documentNumber = documentNumber;
    }
}
