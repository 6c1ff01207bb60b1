/*
 * Pairs a customer reference number with a Password. Instances are built only through create,
 * which rejects either value being null, so the other methods use both fields without checks.
 * toString renders a JSON-like string with the password masked, and equality rests on the CRN
 * alone.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.model;

import au.gov.welsarix.centrelinkexpressplus.library.common.model.CustomerReferenceNumber;

public class SignUp {

    private final CustomerReferenceNumber crn;
    private final Password password;

    private SignUp(CustomerReferenceNumber crn, Password password) {
        this.crn = crn;
        this.password = password;
    }

    public static SignUp create(CustomerReferenceNumber crn, Password password) {
        // Validation throws IllegalArgumentException before construction, so no SignUp ever exists
        // with a null field.
        if (crn == null) {
            throw new IllegalArgumentException("The 'crn' parameter cannot be null.");
        }

        if (password == null) {
            throw new IllegalArgumentException("The 'password' parameter cannot be null.");
        }

        return new SignUp(crn, password);
    }

    public CustomerReferenceNumber getCrn() {
        return crn;
    }

    public Password getPassword() {
        return password;
    }

    @Override
    public String toString() {
        StringBuilder json = new StringBuilder();
        json.append("{");
        // The password part comes from Password.toString, so it is asterisks or "<null>" and never
        // the stored text.
        json.append("\"crn\" : \"").append(crn.toString()).append("\", ");
        json.append("\"password\" : \"").append(password.toString()).append("\"");
        json.append("}");

        return json.toString();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal;

        if (obj == this) {
            equal = true;
        } else if (!(obj instanceof SignUp)) {
            equal = false;
        } else {
            SignUp other = (SignUp) obj;

            // Only the CRN is compared, so two sign-ups with the same CRN but different passwords
            // are equal.
            equal = crn.equals(other.crn);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Hashes the CRN alone, which keeps it consistent with equals.
        return crn.hashCode();
    }
}
