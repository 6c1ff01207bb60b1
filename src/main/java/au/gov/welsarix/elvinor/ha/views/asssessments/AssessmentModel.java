/*
 * Holds one row of the assessments list: the action and buttons a row offers, identifying numbers,
 * a historical entry, text for description, status and submission date, an icon description and a
 * selectable flag. AssessmentsViewModel fills lists of these from a payload through Gson, and
 * AssessmentsAdapter hands each one to a list item binding as its model. Only getStatus changes
 * its value; every other accessor stores or returns the field as it is.
 */
package au.gov.welsarix.elvinor.ha.views.asssessments;

import au.gov.welsarix.elvinor.ha.model.Button;
import au.gov.welsarix.elvinor.ha.model.FontAwesomeIcon;
import au.gov.welsarix.elvinor.ha.model.ViewAction;

import java.util.List;

public class AssessmentModel {
    private ViewAction action;
    private List<Button> buttons;
    private String receiptNumber;
    private HistoricalEntry historicalEntry;
    private String reviewGuid;
    private String description;
    private String status;
    private String dateSubmitted;
    private AssessmentIcon icon;
    private boolean isSelectable;

    public ViewAction getAction() {
        return action;
    }

    public void setAction(ViewAction action) {
        this.action = action;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public void setButtons(List<Button> buttons) {
        this.buttons = buttons;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public HistoricalEntry getHistoricalEntry() {
        return historicalEntry;
    }

    public void setHistoricalEntry(HistoricalEntry historicalEntry) {
        this.historicalEntry = historicalEntry;
    }

    public String getReviewGuid() {
        return reviewGuid;
    }

    public void setReviewGuid(String reviewGuid) {
        this.reviewGuid = reviewGuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Shortens the status "Pending outcome", matched without regard to case, to "Pending"; any
     * other value, such as "Finalised", comes back unchanged. status must be set before this is
     * called, since it is dereferenced directly.
     */
    public String getStatus()
    {
        if (status.equalsIgnoreCase("Pending outcome"))
        {
            return "Pending";
        }
        return status;

    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDateSubmitted() {
        return dateSubmitted;
    }

    public void setDateSubmitted(String dateSubmitted) {
        this.dateSubmitted = dateSubmitted;
    }

    public boolean isSelectable() {
        return isSelectable;
    }

    public void setSelectable(boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    public AssessmentIcon getIcon() {
        return icon;
    }

    public void setIcon(AssessmentIcon icon) {
        this.icon = icon;
    }

    /**
     * Non-static inner class that describes how the row's icon is drawn: the font glyph, plus a
     * size and a text colour kept as strings. Its fields are public and also have accessors.
     */
    public class AssessmentIcon {
        public FontAwesomeIcon fontIcon;
        public String size;
        public String textColor;

        public FontAwesomeIcon getFontIcon() {
            return fontIcon;
        }

        public void setFontIcon(FontAwesomeIcon fontIcon) {
            this.fontIcon = fontIcon;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }
}
