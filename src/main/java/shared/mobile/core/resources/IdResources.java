package shared.mobile.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Views of the address search screen (address, accommodation and contact details). */
public final class IdResources {
    public static final int et_search_input = R.id.et_search_input;
    public static final int search_clear_button = R.id.search_clear_button;
    public static final int no_results_message = R.id.no_results_message;
    public static final int recycler_view = R.id.recycler_view;
    private IdResources() {
    }
}
