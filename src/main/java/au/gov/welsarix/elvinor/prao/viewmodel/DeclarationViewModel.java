package au.gov.welsarix.elvinor.prao.viewmodel;

/**
 * The declaration the PRAO script asks the user to make: its title, the two button labels and the
 * declaration text.
 */
public class DeclarationViewModel {

    private final String title;
    private final String confirmButton;
    private final String cancelButton;
    private final String detail;

    public DeclarationViewModel(String title, String confirmButton, String cancelButton, String detail) {
        this.title = title;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getConfirmButton() {
        return confirmButton;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getDetail() {
        return detail;
    }
}
