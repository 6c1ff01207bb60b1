package au.gov.welsarix.centrelinkexpressplus.fragments.anonymous.signup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.CredentialsModel;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResult;
import au.gov.welsarix.elvinor.common.context.BaseFragment;

/**
 * The customer answers their secret questions; the listener gets the answers.
 */
public class SqaFragment extends BaseFragment {

    public interface SqaListener {
        void onSubmit(CredentialsModel credentials);
    }

    private static final String QUESTIONS = "questions";

    private SqaListener listener;
    private ArrayList<String> questions;

    public static SqaFragment newInstance(ArrayList<String> secretQuestions) {
        SqaFragment fragment = new SqaFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList(QUESTIONS, secretQuestions);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setListener(SqaListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bm_fragment_signup_sqa, container, false);
        if (questions == null) {
            questions = getArguments().getStringArrayList(QUESTIONS);
        }
        showQuestions((LinearLayout) view.findViewById(R.id.questionsHolder));
        view.findViewById(R.id.sqaSubmit).setOnClickListener(v -> {
            LinearLayout holder = view.findViewById(R.id.questionsHolder);
            Map<String, String> answers = new LinkedHashMap<>();
            for (int i = 0; i < questions.size(); i++) {
                answers.put(questions.get(i), ((EditText) holder.getChildAt(2 * i + 1)).getText().toString());
            }
            if (listener != null) {
                listener.onSubmit(new CredentialsModel(answers));
            }
        });
        return view;
    }

    /** Asks the new set of questions. */
    public void setSecretQuestions(ArrayList<String> secretQuestions) {
        questions = secretQuestions;
        if (getArguments() != null) {
            getArguments().putStringArrayList(QUESTIONS, secretQuestions);
        }
        if (getView() != null) {
            showQuestions((LinearLayout) getView().findViewById(R.id.questionsHolder));
        }
    }

    /** Shows why the answers were not accepted. */
    public void handleResult(LoginResult result) {
        ((TextView) getView().findViewById(R.id.sqaMessage)).setText(result.getMessage());
    }

    private void showQuestions(LinearLayout holder) {
        holder.removeAllViews();
        for (String question : questions) {
            TextView label = new TextView(holder.getContext());
            label.setText(question);
            holder.addView(label);
            holder.addView(new EditText(holder.getContext()));
        }
    }
}
