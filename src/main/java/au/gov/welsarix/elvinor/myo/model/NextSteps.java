/*
 * Stores five strings for an option: the option itself, a code, a reference, a barcode and its
 * display text. The getters and setters do no validation.
 */
package au.gov.welsarix.elvinor.myo.model;

public class NextSteps {

    private String option;
    private String code;
    private String reference;
    private String barcode;
    private String barcodeDisplay;


    public String getOption() {
        return this.option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getReference() {
        return this.reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcodeDisplay() {
        return this.barcodeDisplay;
    }

    public void setBarcodeDisplay(String barcodeDisplay) {
        this.barcodeDisplay = barcodeDisplay;
    }

    @Override
    public String toString() {
        // Values are inserted as they are, without escaping, so a null field appears as "null"
        // inside quotes and a value containing a quote breaks the JSON shape.
        return "{ \"option\": \"" + option + "\", \"code\": \"" + code + "\", \"reference\": \"" + reference +
               "\", \"barcode\": \"" + barcode + "\", \"barcodeDisplay\": \"" + barcodeDisplay + "\" }";
    }
}
