package au.gov.welsarix.centrelinkexpressplus.base.views;

/**
 * One row of the profile list that BmProfileAdaptor shows: a title, its content and the edit
 * button's text.
 */
public class BmProfileDataModel {
    private final String title;
    private final String content;
    private final String editButtonText;

    public BmProfileDataModel(String title, String content, String editButtonText) {
        this.title = title;
        this.content = content;
        this.editButtonText = editButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getEditButtonText() {
        return editButtonText;
    }
}
