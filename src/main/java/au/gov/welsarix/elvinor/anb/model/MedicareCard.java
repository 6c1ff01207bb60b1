package au.gov.welsarix.elvinor.anb.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Details of given Medicare card.
 */
public class MedicareCard implements Serializable
{
    private String irn;
    private String number;

    public String getIrn()
    {
        return this.irn;
    }

    public String getNumber()
    {
        return this.number;
    }

    /**
     * Null, empty or any length other than 10 is rejected. A non-digit character throws
     * NumberFormatException from parseInt instead of returning false.
     */
    public boolean isValidMedicareNumber(){
        //   – The leading 8 digits of the Medicare number are weighted as below and summed;
        //     the units digit of the sum must equal the ninth digit.
        //
        //       Position    1       2      3      4      5        6        7      8
        //       Weights     1       3      7      9      1        3        7      9
        //
        //   – The first digit of the Medicare number must be in the range 2-6.

        if(TextUtils.isEmpty(number)){
            return false;
        }

        if( number.length()!=10){
            return false;
        }

        int[] digits = new int[number.length()];
        for(int i = 0; i<number.length(); i++){
            digits[i] = Integer.parseInt(this.number.substring(i, i+1));
        }

        // Example: digits 2,1,2,3,4,5,6,7 give 2+3+14+27+4+15+42+63 = 170, so the ninth digit must
        // be 0. The tenth digit is never checked.
        int sum = digits[0]*1 + digits[1]*3 + digits[2]*7 + digits[3]*9 + digits[4]*1 + digits[5]*3 + digits[6]*7 +digits[7]*9;
        int lastDigit = sum%10;

        return lastDigit==digits[8] && digits[0]>=2 && digits[0]<=6;
    }

    public void setIrn(String irn)
    {
        this.irn = irn;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }
}
