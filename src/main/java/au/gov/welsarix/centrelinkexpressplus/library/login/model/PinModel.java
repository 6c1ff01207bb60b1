package au.gov.welsarix.centrelinkexpressplus.library.login.model;

import java.io.Serializable;

/**
 * A PIN the customer entered.
 */
public class PinModel implements Serializable {
    private final String pin;

    public PinModel(String pin) {
        this.pin = pin;
    }

    public String getPin() {
        return pin;
    }
}
