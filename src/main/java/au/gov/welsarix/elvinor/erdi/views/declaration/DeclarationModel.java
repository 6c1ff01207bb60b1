package au.gov.welsarix.elvinor.erdi.views.declaration;

/**
 * The declaration the erdi script asks the user to accept: its title and text, and the person and
 * employer it is made for.
 */
public class DeclarationModel {

    private final String title;
    private final String content;
    private final String personName;
    private final String employerName;

    public DeclarationModel(String title, String content, String personName, String employerName) {
        this.title = title;
        this.content = content;
        this.personName = personName;
        this.employerName = employerName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPersonName() {
        return personName;
    }

    public String getEmployerName() {
        return employerName;
    }
}
