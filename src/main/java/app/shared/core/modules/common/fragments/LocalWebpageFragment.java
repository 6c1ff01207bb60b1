package app.shared.core.modules.common.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;

import app.shared.core.modules.common.base.BaseFragment;

/**
 * Shows a page of the app's own content (a string resource holding HTML) under a title.
 */
public class LocalWebpageFragment extends BaseFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_LAYOUT = "layout";
    private static final String ARG_SCROLL_TO = "scrollTo";

    public static LocalWebpageFragment newInstance(String title, int contentId, int layoutId) {
        return newInstance(title, contentId, layoutId, null);
    }

    public static LocalWebpageFragment newInstance(String title, int contentId, int layoutId, String scrollTo) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_CONTENT, contentId);
        args.putInt(ARG_LAYOUT, layoutId);
        args.putString(ARG_SCROLL_TO, scrollTo);
        LocalWebpageFragment fragment = new LocalWebpageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = inflater.inflate(args.getInt(ARG_LAYOUT), container, false);
        ((TextView) view.findViewById(R.id.local_webpage_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.local_webpage_text)).setText(Html.fromHtml(getString(args.getInt(ARG_CONTENT))));
        return view;
    }
}
