package au.gov.welsarix.centrelinkexpressplus.base.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A help context (a screen's help): its id and the ids of the topics shown for it.
 */
public class HelpContextModel {

    private final String id;
    private final List<String> helpTopicIds;

    public HelpContextModel(String id, List<String> helpTopicIds) {
        this.id = id;
        this.helpTopicIds = helpTopicIds;
    }

    /** help_contexts: {"CONTEXT_ID": ["topicId", ...], ...}. */
    public static List<HelpContextModel> parseContexts(JSONObject contexts) throws JSONException {
        List<HelpContextModel> result = new ArrayList<>();
        Iterator<String> ids = contexts.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            JSONArray topics = contexts.getJSONArray(id);
            List<String> topicIds = new ArrayList<>();
            for (int i = 0; i < topics.length(); i++) {
                topicIds.add(topics.getString(i));
            }
            result.add(new HelpContextModel(id, topicIds));
        }
        return result;
    }

    public String getId() {
        return id;
    }

    public List<String> getHelpTopicIds() {
        return helpTopicIds;
    }

    public boolean hasHelpTopics() {
        return !helpTopicIds.isEmpty();
    }
}
