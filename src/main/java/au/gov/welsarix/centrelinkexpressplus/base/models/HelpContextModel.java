package au.gov.welsarix.centrelinkexpressplus.base.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A screen's help context: its id and the ids of the help topics that belong to it.
 */
public class HelpContextModel {
    private final String id;
    private final List<String> helpTopicIds;

    public HelpContextModel(String id, List<String> helpTopicIds) {
        this.id = id;
        this.helpTopicIds = helpTopicIds;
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

    /**
     * Each key of the object is a context id, its value an object with a "helpTopics" array of
     * topic ids. A value that is not an object throws JSONException.
     */
    public static List<HelpContextModel> parseContexts(JSONObject json) throws JSONException {
        List<HelpContextModel> contexts = new ArrayList<>(json.length());
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String id = keys.next();
            JSONArray topics = json.getJSONObject(id).optJSONArray("helpTopics");
            List<String> topicIds = new ArrayList<>();
            if (topics != null) {
                for (int i = 0; i < topics.length(); i++) {
                    topicIds.add(topics.getString(i));
                }
            }
            contexts.add(new HelpContextModel(id, topicIds));
        }
        return contexts;
    }
}
