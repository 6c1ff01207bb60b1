package au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signin;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.views.webview.DhsWebView;
import au.gov.welsarix.elvinor.common.views.webview.SimpleWebViewClient;

import bolts.Task;

/**
 * The terms and conditions, shown again when they changed since the customer accepted them.
 */
public class TermsFragment extends Fragment {

    public interface TermsListener {
        void onTermsAccepted();
    }

    private TermsListener termsListener;

    public static TermsFragment newInstance() {
        return new TermsFragment();
    }

    public void setTermsListener(TermsListener termsListener) {
        this.termsListener = termsListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        DhsWebView webView = view.findViewById(R.id.webview);
        webView.setWebViewClient(new SimpleWebViewClient());
        webView.resourceId = R.raw.terms_and_conditions;
        Task.callInBackground(webView.loadTask);
        view.findViewById(R.id.iAcceptButton).setOnClickListener(v -> {
            if (termsListener != null) {
                termsListener.onTermsAccepted();
            }
        });
        return view;
    }
}
