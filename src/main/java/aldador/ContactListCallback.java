/*
 * Turns each observed value map for the contact list state into a ContactListViewModel and passes
 * it to the supplied callback. The model is built from the whole map, its "contacts" list and its
 * text labels. Exceptions are logged and swallowed.
 */
package aldador;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.prao.model.State;
import au.gov.welsarix.elvinor.prao.viewmodel.ContactListViewModel;

import java.util.List;
import java.util.Map;

public class ContactListCallback extends BaseScriptCallback {

    public final ResultCallback<ContactListViewModel> callback;

    public ContactListCallback(ResultCallback<ContactListViewModel> callback) {
        this.callback = callback;
    }

    @Override
    public String getLogTag() {
        return "ContactListCallback";
    }

    @Override
    public void onDataReceived() {
        try {
            // A null state name also passes, so maps that carry no state are treated as contact
            // list data.
            if(getStateName() == null || getStateName().equalsIgnoreCase(State.CONTACT_LIST.toString())) {
                Map<String, String> textLabelsMap = getTextLabelsMap();
                // This is null when the map has no "contacts" key, and the null is passed on to
                // getInstance as is.
                List contacts = (List)getDataList("contacts");
                callback.onResult(ContactListViewModel.getInstance(getValueMap(), contacts, textLabelsMap));
            }
        } catch (Exception e) {
            Logger.tag(getLogTag()).error(e.toString());
        }
    }
}
