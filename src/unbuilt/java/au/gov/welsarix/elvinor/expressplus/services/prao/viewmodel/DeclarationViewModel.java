/*
 * Carries the four texts of a declaration screen (its id, title, body and button label), set
 * together by the constructor and exposed through bindable getters; being a CallbackResult, it can
 * be passed wherever that interface is expected.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import aldador.BaseScriptCallback;

public class DeclarationViewModel extends BaseObservable implements BaseScriptCallback.CallbackResult {
    private String id;
    private String title;
    private String content;
    private String btnLbl;

    /**
     * There is no no-argument constructor, so every instance starts with all four values supplied,
     * any of which may be null.
     */
    public DeclarationViewModel(String id, String title, String content, String btnLbl) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.btnLbl = btnLbl;
    }

    @Bindable
    public String getId() {
        return id;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    @Bindable
    public String getBtnLbl() {
        return btnLbl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBtnLbl(String btnLbl) {
        this.btnLbl = btnLbl;
    }
}
