package app.shared.core.modules.anb.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.anb.presentationmodel.ChildDetailsScreen;
import au.gov.welsarix.elvinor.binders.EditTextBinder;

import lib.app.base.feature.module.model.TextInputModel;

import java.util.Date;

/**
 * The child's names and gender, the first screen of adding a newborn.
 */
public class ChildDetailsFragment extends FormFragment {
    private static final String ARG_SYSTEM_DATE = "systemDate";

    public ChildDetailsScreen screen;

    public static ChildDetailsFragment newInstance(int layoutId, Date systemDate) {
        Bundle args = layoutArgs(layoutId);
        args.putSerializable(ARG_SYSTEM_DATE, systemDate);
        ChildDetailsFragment fragment = new ChildDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.anb_child_details_title;
    }

    @Override
    protected void addQuestions(ViewGroup form) {
        screen = new ChildDetailsScreen(requireContext(), (Date) requireArguments().getSerializable(ARG_SYSTEM_DATE));
        addInput(form, R.id.anb_child_first_name, screen.getFirstNameInput(), screen.createFirstNameCallback());
        addInput(form, R.id.anb_child_middle_name, screen.getMiddleNameInput(), screen.createMiddleNameCallback());
        addInput(form, R.id.anb_child_family_name, screen.getFamilyNameInput(), screen.createFamilyNameCallback());
        Button boy = new Button(requireContext());
        boy.setId(R.id.anb_child_boy);
        boy.setText(R.string.anb_boy);
        boy.setOnClickListener(v -> screen.selectMale());
        form.addView(boy);
        Button girl = new Button(requireContext());
        girl.setId(R.id.anb_child_girl);
        girl.setText(R.string.anb_girl);
        girl.setOnClickListener(v -> screen.selectFemale());
        form.addView(girl);
        screen.refreshLiveData();
    }

    private void addInput(ViewGroup form, int id, TextInputModel input, EditTextBinder.OnEditDoneListener listener) {
        EditText editText = new EditText(requireContext());
        editText.setId(id);
        editText.setInputType(input.getInputType());
        editText.setHint(input.getHint());
        editText.setText(input.getText());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onEditDone(s.toString());
            }
        });
        form.addView(editText);
    }

    @Override
    protected void onContinue() {
        screen.validateAndContinue();
    }
}
