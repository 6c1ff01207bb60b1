/*
 * Serializable holder for one child's crn value, date of birth, first and last names and
 * relationship. Values go in through setters, and all but crn can be read back through getters.
 */
package au.gov.welsarix.elvinor.anb.model.portal;

import java.io.Serializable;
import java.util.Date;

public class Child implements Serializable {
    private String crn;
    /**
     * Held as a java.util.Date and returned as the same object, so a caller that changes the
     * returned Date also changes this child's stored value.
     */
    private Date dob;
    private String firstName;
    private String lastName;
    private String relationship;


    public Date getDob() {
        return dob;
    }
    public String getFirstName() {
        return firstName;
    }
    public String getLastName() {
        return lastName;
    }
    public String getRelationship() {
        return relationship;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }
    public void setDob(Date dob) {
        this.dob = dob;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }










}
