/*
 * Holds one help topic parsed from a JSON object keyed by topic id: its title, content, search
 * terms built from the keywords, and service tags. parseItems walks each key, parseItem reads the
 * fields with empty defaults, and parseStringSet turns the optional arrays into sets. Topics sort
 * by title and hash by id.
 */
package au.gov.welsarix.centrelinkexpressplus.base.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpItemModel implements Comparable, Serializable {

    private final String id;
    private final String title;
    private final String content;
    private final LinkedList<String> searchTerms;
    private final HashSet<String> serviceTags;

    public HelpItemModel(String id, String title, String content, Collection<String> keywords, Collection<String> serviceTags) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.serviceTags = new HashSet<>(serviceTags);

        // The search terms are the title, the content and each keyword, all lowercased with the
        // English locale, so a search checks all three sources.
        searchTerms = new LinkedList<>();
        // Add self
        searchTerms.add(title.toLowerCase(Locale.ENGLISH));
        searchTerms.add(content.toLowerCase(Locale.ENGLISH));
        for (String keyword : keywords) {
            searchTerms.add(keyword.toLowerCase(Locale.ENGLISH));
        }
    }

    public static HelpItemModel parseItem(String id, JSONObject json) {
        // A missing title or content becomes an empty string rather than null, which the
        // constructor's toLowerCase calls need.
        String title = json.optString("title", "");
        String content = json.optString("content", "");
        HashSet<String> keywords = parseStringSet(json.optJSONArray("keywords"));
        HashSet<String> serviceTags = parseStringSet(json.optJSONArray("serviceTags"));
        return new HelpItemModel(id, title, content, keywords, serviceTags);
    }

    public static List<HelpItemModel> parseItems(JSONObject json) throws JSONException {
        List<HelpItemModel> locations = new ArrayList<>(json.length());
        // Each key becomes a topic id, and the list follows the object's key order, which the
        // adapter sorts again by title. A value that isn't an object throws JSONException.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String id = keys.next();
            HelpItemModel item = parseItem(id, json.getJSONObject(id));
            locations.add(item);
        }
        return locations;
    }

    public static HashSet<String> parseStringSet(JSONArray jsonArray) {
        // A missing array gives an empty set, and duplicate strings collapse into one entry.
        if (jsonArray == null) {
            return new HashSet<>(0);
        }
        int count = jsonArray.length();
        HashSet<String> strings = new HashSet<>(count);
        for (int i = 0; i < count; i++) {
            if (jsonArray.optString(i) != null) {
                strings.add(jsonArray.optString(i));
            }
        }
        return strings;
    }

    @Override
    public int compareTo(@NotNull Object obj) {
        // Compares this title, through toString, with the string form of any object.
        String s1 = toString();
        String s2 = obj.toString();
        return s1.compareTo(s2);
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public LinkedList<String> getSearchTerms() {
        return searchTerms;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public HashSet<String> getServiceTags() {
        return serviceTags;
    }

    public String getTitle() {
        return title;
    }

    @Override
    @NotNull
    public String toString() {
        return getTitle();
    }
}
