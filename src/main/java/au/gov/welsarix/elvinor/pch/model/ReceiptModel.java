/*
 * Plain holder for a receipt's title, literal, number, timestamp, success flag and two message
 * blocks, filled through setters and read back through getters.
 */
package au.gov.welsarix.elvinor.pch.model;

public class ReceiptModel {
    private String title;
    private String literal;
    private String number;
    private String timestamp;
    /**
     * Each message setter stores its argument unchanged, so getUpdateMessages and
     * getNextStepsMessages return exactly the markup or text that was passed in.
     */
    private String updateMessagesAsString;
    private String nextStepsMessagesAsString;
    /**
     * Defaults to false until setSuccess is called, so an unfilled receipt reads as unsuccessful.
     */
    private boolean success;

    public String getLiteral() {
        return literal;
    }

    public String getNextStepsMessages() {
        return nextStepsMessagesAsString;
    }

    public String getNumber() {
        return number;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateMessages() {
        return updateMessagesAsString;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }

    public void setNextStepsMessages(String nextStepsMessagesAsHtml) {
        this.nextStepsMessagesAsString = nextStepsMessagesAsHtml;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateMessages(String updateMessagesAsHtml) {
        this.updateMessagesAsString = updateMessagesAsHtml;
    }
}
