/*
 * Serializable holder pairing an amount string with a title string.
 */
package au.gov.welsarix.elvinor.advances.model;

import java.io.Serializable;

public class AmountRow implements Serializable {

    public String amount;
    public String title;

}
