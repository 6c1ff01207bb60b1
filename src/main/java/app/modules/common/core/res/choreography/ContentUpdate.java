package app.modules.common.core.res.choreography;

import android.view.View;

/**
 * One screen of the employment-status flow: its name (the state it shows), title and view.
 */
public class ContentUpdate {

    private final String name;
    private final String title;
    private final View view;

    public ContentUpdate(String name, String title, View view) {
        this.name = name;
        this.title = title;
        this.view = view;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }

    /**
     * True when the given view is this update's view.
     */
    public boolean isShowing(View shown) {
        return shown != null && shown == view;
    }
}
