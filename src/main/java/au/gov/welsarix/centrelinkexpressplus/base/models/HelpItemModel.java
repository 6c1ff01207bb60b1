package au.gov.welsarix.centrelinkexpressplus.base.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One help topic of the help data: its id, title and markdown content, the keywords a search
 * matches, and the service tags that limit which customers see it (none: everyone).
 */
public class HelpItemModel implements Serializable, Comparable<HelpItemModel> {

    private final String id;
    private final String title;
    private final String content;
    private final List<String> searchTerms;
    private final HashSet<String> serviceTags;

    public HelpItemModel(String id, String title, String content, List<String> keywords, HashSet<String> serviceTags) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.serviceTags = serviceTags;
        searchTerms = new ArrayList<>();
        searchTerms.add(title.toLowerCase(Locale.ROOT));
        searchTerms.add(content.toLowerCase(Locale.ROOT));
        for (String keyword : keywords) {
            searchTerms.add(keyword.toLowerCase(Locale.ROOT));
        }
    }

    /** help_topics: {"id": {"title": .., "content": .., "keywords": [..], "tags": [..]}, ...}. */
    public static List<HelpItemModel> parseItems(JSONObject topics) throws JSONException {
        List<HelpItemModel> items = new ArrayList<>();
        Iterator<String> ids = topics.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            JSONObject topic = topics.getJSONObject(id);
            List<String> keywords = new ArrayList<>();
            JSONArray keywordsJson = topic.optJSONArray("keywords");
            for (int i = 0; keywordsJson != null && i < keywordsJson.length(); i++) {
                keywords.add(keywordsJson.getString(i));
            }
            HashSet<String> tags = new HashSet<>();
            JSONArray tagsJson = topic.optJSONArray("tags");
            for (int i = 0; tagsJson != null && i < tagsJson.length(); i++) {
                tags.add(tagsJson.getString(i));
            }
            items.add(new HelpItemModel(id, topic.getString("title"), topic.optString("content"), keywords, tags));
        }
        return items;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The lower-cased title, content and keywords. */
    public List<String> getSearchTerms() {
        return searchTerms;
    }

    public HashSet<String> getServiceTags() {
        return serviceTags;
    }

    @Override
    public int compareTo(HelpItemModel other) {
        return title.compareToIgnoreCase(other.title);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HelpItemModel && ((HelpItemModel) o).id.equals(id);
    }
}
