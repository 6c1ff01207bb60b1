package au.gov.welsarix.elvinor.ccr.views.declaration;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * A declaration the script asks the customer to accept: its id (sent back with the answer), title,
 * HTML text and the accept button's label.
 */
public class DeclarationModel extends BaseObservable {

    private final String id;
    private final String title;
    private final String content;
    private final String btnLbl;

    public DeclarationModel(String id, String title, String content, String btnLbl) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.btnLbl = btnLbl;
    }

    public String getId() {
        return id;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Bindable
    public String getBtnLbl() {
        return btnLbl;
    }
}
