/*
 * Builds a list adapter of help topics read from a JSON asset. loadAdapter reads and parses the
 * asset, keeps only the topics of one help context, sorts them by title and drops those whose
 * service tags don't match. The adapter holds two lists: allItems, the sorted context topics
 * before tag filtering, which applyTagFilter filters again with new tags, and displayedItems, the
 * tag-filtered set that every search starts from. The filter from getFilter replaces the shown
 * rows with the displayedItems entries whose search terms contain the query, and tapping a row
 * opens ActivityHelpInfo with that topic.
 */
package au.gov.welsarix.centrelinkexpressplus.base.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.ActivityHelpInfo;
import au.gov.welsarix.centrelinkexpressplus.base.models.HelpContextModel;
import au.gov.welsarix.centrelinkexpressplus.base.models.HelpItemModel;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter listing help topics loaded from a JSON asset, with search filtering.
 */
public class HelpItemAdapter extends ArrayAdapter<HelpItemModel> {

    /**
     * Tag-filtered topics that searches run against; searching never shrinks this list, so
     * clearing or shortening the query brings back every topic in it.
     */
    public final List<HelpItemModel> displayedItems;
    /**
     * Context-filtered, title-sorted topics before tag filtering; applyTagFilter filters this list
     * again so the tags can change without reloading the asset.
     */
    public final List<HelpItemModel> allItems;

    @SuppressWarnings("unchecked")
    public HelpItemAdapter(Context context, List<HelpItemModel> items, List<HelpItemModel> allItems) {
        // Layout resource 0 is passed because getView inflates its own row layout.
        super(context, 0, items);
        displayedItems = new ArrayList<>(items);
        this.allItems = new ArrayList<>(allItems);
    }

    public static HelpItemAdapter loadAdapter(Context context, String jsonPath, String contextId, List<String> tags) {
        List<HelpItemModel> allItems = new ArrayList<>();
        List<HelpContextModel> allContexts = new ArrayList<>();

        // If reading or parsing fails, the lists keep whatever was assigned before the failure: a
        // bad help_contexts entry after good help_topics leaves allItems filled and allContexts
        // empty.
        try {
            InputStream inputStream = context.getAssets().open(jsonPath);
            String json = readStream(inputStream);
            JSONObject jsonObject = new JSONObject(json);
            allItems = parseHelpItems(jsonObject);
            allContexts = parseHelpContexts(jsonObject);
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException jex) {
            jex.printStackTrace();
        }

        // With no contextId every parsed topic is kept; with one, only the topics listed by the
        // first context whose id matches ignoring case, and an unknown id or a context without
        // topics gives an empty list.
        List<HelpItemModel> filteredItems = allItems;
        if (contextId != null) {
            // Find the context by its id
            HelpContextModel matchingContext = null;
            for (HelpContextModel context1 : allContexts) {
                if (contextId.equalsIgnoreCase(context1.getId())) {
                    matchingContext = context1;
                    break;
                }
            }

            if (matchingContext != null && matchingContext.hasHelpTopics()) {
                List<HelpItemModel> contextFilteredItems = new ArrayList<>();
                List<String> contextHelpTopicIds = matchingContext.getHelpTopicIds();
                int numberOfItems = allItems.size();
                for (int i = 0; i < numberOfItems; i++) {
                    HelpItemModel item = allItems.get(i);
                    // Matching topics keep their allItems order, not the context's list order; the
                    // sort below sets the final order anyway.
                    if (contextHelpTopicIds.contains(item.getId())) {
                        contextFilteredItems.add(item);
                    }
                }
                filteredItems = contextFilteredItems;
            } else {
                filteredItems = new ArrayList<>();
            }

        }
        // Sorts in place by title through HelpItemModel.compareTo; when contextId is null this
        // sorts allItems itself.
        Collections.sort(filteredItems);
        List<HelpItemModel> filteredByStateOrCoT = filterByTags(filteredItems, tags);
        // The context list, not the tag-filtered one, is passed as allItems so that applyTagFilter
        // can later widen or narrow by tags within the same context.
        return new HelpItemAdapter(context, filteredByStateOrCoT, filteredItems);
    }

    public static List<HelpItemModel> filterByTags(List<HelpItemModel> items, List<String> tags) {
        List<HelpItemModel> result = new ArrayList<>();
        for (HelpItemModel item: items) {
            HashSet<String> serviceTags = item.getServiceTags();

            // Untagged topics are always kept. A tagged topic is kept when any of its tags,
            // uppercased, is in tags, so tags must already be uppercase: topic tags {"nsw"} match
            // tags ["NSW"] but not ["nsw"]. With null tags only untagged topics remain.
            if (serviceTags == null || serviceTags.isEmpty()) {
                result.add(item);
                continue;
            }

            if (tags != null) {
                for (String tag: serviceTags) {
                    if (tags.contains(tag.toUpperCase())) {
                        result.add(item);
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        // Support API levels below 19
        BufferedReader br;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        } else {
            br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        }

        String line;
        // readLine strips line breaks, so lines are joined with nothing between them; the JSON
        // still parses because breaks between tokens are only whitespace.
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        br.close();

        return sb.toString();
    }

    public static List<HelpContextModel> parseHelpContexts(JSONObject jsonObject) throws JSONException {
        List<HelpContextModel> helpContexts;
        // A missing help_contexts key gives an empty list; a value that isn't an object makes
        // getJSONObject throw JSONException, which loadAdapter catches.
        if (jsonObject.has("help_contexts")) {
            JSONObject helpContextJson = jsonObject.getJSONObject("help_contexts");
            helpContexts = HelpContextModel.parseContexts(helpContextJson);
        } else {
            helpContexts = new ArrayList<>(0);
        }

        Logger.tag("HelpItemAdapter").debug(helpContexts.size() + " help contexts imported from json asset.");
        return helpContexts;
    }


    public static List<HelpItemModel> parseHelpItems(JSONObject jsonObject) throws JSONException {
        List<HelpItemModel> helpItems;
        // The help_topics key follows the same rule as help_contexts in parseHelpContexts.
        if (jsonObject.has("help_topics")) {
            JSONObject itemsJson = jsonObject.getJSONObject("help_topics");
            helpItems = HelpItemModel.parseItems(itemsJson);
        } else {
            helpItems = new ArrayList<>(0);
        }
        Logger.tag("HelpItemAdapter").debug(helpItems.size() + " help items imported from json asset.");
        return helpItems;
    }

    private void openHelpInfo(View v) {
        // The row's tag holds the position set in getView, so the item is looked up in the
        // adapter's current contents.
        HelpItemModel item = getItem((int) v.getTag());
        Intent helpInfoIntent = new Intent(getContext(), ActivityHelpInfo.class);
        Bundle params = new Bundle();
        params.putSerializable("helpItem", item);
        helpInfoIntent.putExtras(params);
        getContext().startActivity(helpInfoIntent);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Ignore searches of 2 characters or less
                if (constraint != null && constraint.length() >= 3) {
                    String searchTerm = constraint.toString().toLowerCase();
                    List<HelpItemModel> results = new ArrayList<>();
                    // Searches displayedItems rather than the shown rows, so each query filters
                    // the full tag-filtered set: typing "pay" and then "payment" matches against
                    // every topic again.
                    for (HelpItemModel item : displayedItems) {
                        boolean matches = false;
                        for (String searchTerm1 : item.getSearchTerms()) {
                            // A match is a plain substring test against the lowercased title,
                            // content and keywords, so "rent" also matches content containing
                            // "current".
                            if (searchTerm1.contains(searchTerm)) {
                                matches = true;
                                break;
                            }
                        }

                        if (matches) {
                            results.add(item);
                        }
                    }
                    filterResults.values = results;
                    filterResults.count = results.size();
                } else {
                    // A null query, or one shorter than three characters, shows the whole
                    // tag-filtered set.
                    filterResults.values = displayedItems;
                    filterResults.count = displayedItems.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                // performFiltering sets values to a List of HelpItemModel in both branches, so
                // this cast holds.
                addAll((List<HelpItemModel>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        // Uses the hash of the topic id, which HelpItemModel.hashCode returns, so a row keeps the
        // same id whatever its position.
        return getItem(position).hashCode();
    }

    /**
     * Shows the title of a help item; tapping the row opens its help info.
     *
     * @param position the position of the help item in the list
     * @param convertView a previously built row view to reuse, or null
     * @param parent the parent the row view is attached to
     * @return the View representing a single help item
     */
    @SuppressWarnings("ConstantConditions")
    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        HelpItemModel item = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.bm_item_help, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());

        // The tag and the listener are set again on every bind, so a recycled row opens the topic
        // now at its position, not the one it was built for.
        convertView.setTag(position);
        convertView.setOnClickListener(v -> openHelpInfo(v));
        return convertView;
    }

    public void applyTagFilter(List<String> tags) {
        // Replaces the shown rows with the newly tag-filtered set and drops any search result
        // shown before.
        displayedItems.clear();
        displayedItems.addAll(filterByTags(allItems, tags));
        clear();
        addAll(displayedItems);
    }
}
