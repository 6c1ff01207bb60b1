package au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.context.BaseFragment;
import au.gov.welsarix.elvinor.common.views.webview.DhsWebView;
import au.gov.welsarix.elvinor.common.views.webview.SimpleWebViewClient;

import bolts.Task;

/**
 * The terms and conditions, the first sign-up screen.
 */
public class TermsFragment extends BaseFragment {

    public interface TermsListener {
        void onAccepted();
    }

    private TermsListener listener;

    public static TermsFragment newInstance() {
        return new TermsFragment();
    }

    public void setListener(TermsListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        DhsWebView webView = view.findViewById(R.id.webview);
        webView.setWebViewClient(new SimpleWebViewClient());
        webView.resourceId = R.raw.terms_and_conditions;
        Task.callInBackground(webView.loadTask);
        view.findViewById(R.id.iAcceptButton).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAccepted();
            }
        });
        return view;
    }
}
