package au.gov.welsarix.elvinor.pch.model;

/**
 * Mutable bean for one choice of a payment type, as the script's choices list gives it.
 */
public class PaymentChoice {
    private String code;
    private String label;
    private boolean recommended;
    private boolean currentChoice;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public boolean isCurrentChoice() {
        return currentChoice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public void setCurrentChoice(boolean currentChoice) {
        this.currentChoice = currentChoice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
