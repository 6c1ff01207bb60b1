package shared.app.core.feature.fie.options;

import au.gov.welsarix.elvinor.expressplus.services.fie.model.Message;
import au.gov.welsarix.elvinor.fie.BasePresenter2;
import java.util.List;

/**
 * Presenter of the income estimate options screen: holds what the activity hands it for its view.
 */
public class OptionsPresenter implements BasePresenter2 {

    private List<Message> messages;
    private OptionsView view;

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void attachView(OptionsView view) {
        this.view = view;
    }

    public OptionsView getView() {
        return view;
    }
}
