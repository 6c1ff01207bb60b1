/*
 * Shows a full-width dialog at the bottom of the screen that lists the organisations passed in
 * through the fragment arguments, with a text field that filters the list as the user types.
 * newInstance packs the callback method name, the sendCrn flag and the list into the arguments,
 * and onCreateView reads them back, fills the adapter and wires up the list, filter, clear and
 * close controls. Tapping a row sends the chosen organisation's CRN to the JavaScript method named
 * in the arguments, while cancelling or pressing back sends "didDismissWarning". A dialog rebuilt
 * from saved state registers itself again with the hosting DeductionsMainActivity, so the host
 * must be that activity.
 */
package app.ddn.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ddn.adapters.OrganisationSearchAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DisplayMetricsHelper;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.OrganisationPresentationModel;
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.DdnLinearLayoutManager;
import au.gov.welsarix.centrelinkexpressplus.R;

import decoration.ItemDividerDecoration;

import galsara.ItemClickListener;
import galsara.RecyclerItemTouchListener;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/**
 * This fragment is used to allow the user to search for an organisation.
 */
public class OrganisationSearchDialog extends DialogFragment {

    /**
     * Read from the arguments in onCreateView; a null or empty list takes the empty-state branch
     * at the end of that method, which hides the filter and the list.
     */
    public ArrayList<OrganisationPresentationModel> organisations;
    /**
     * Created in onCreateView; the row click handler reads rows back through it, and the text
     * watcher pushes every filter change into it.
     */
    public OrganisationSearchAdapter adapter;
    public TextInputEditText filterField;
    public View clearButton;
    /**
     * Name of the JavaScript function that receives a tapped row; sendCrn sets how many values go
     * with it.
     */
    public String javaScriptMethodName;
    public boolean sendCrn;

    /**
     * The values go into the argument Bundle rather than fields so they survive the fragment being
     * recreated; the three keys must match the ones onCreateView reads.
     */
    public static OrganisationSearchDialog newInstance(String javaScriptMethodName, boolean sendCrn, ArrayList<OrganisationPresentationModel> items) {
        OrganisationSearchDialog fragment = new OrganisationSearchDialog();
        Bundle args = new Bundle();
        args.putString("javaScriptMethodName", javaScriptMethodName);
        args.putBoolean("sendCrn", sendCrn);
        args.putParcelableArrayList("argAdapterData", items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel, such as a touch outside the dialog, sends the same "didDismissWarning" event
        // as the dialog's back press.
        super.onCancel(dialog);

        DeductionsMainActivity deductionsMainActivity = (DeductionsMainActivity) getActivity();
        SendUserActionToJavaScriptEvent.send("didDismissWarning");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // make a more user friendly dialog
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // anchor the dialog to the bottom of the screen at full width
                Window window = getWindow();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            // Does not call super, so back does not cancel or close the dialog by itself; it only
            // sends "didDismissWarning".
            @Override
            public void onBackPressed() {
                DeductionsMainActivity deductionsMainActivity = (DeductionsMainActivity) getActivity();
                SendUserActionToJavaScriptEvent.send("didDismissWarning");
            }
        };
        // Set on the window attributes here so the slide-up animation is in place before the
        // dialog is first shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.slideUpDialogAnimation;

        // removing the title will avoid a gap being added above our content
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // hand a dialog restored from saved state over to the presenter
        if (savedInstanceState != null) {
            DeductionsMainActivity deductionsMainActivity = (DeductionsMainActivity) getActivity();
            // The cast fails if the host activity is not a DeductionsMainActivity.
            deductionsMainActivity.getDialogs().setCurrentDialog(this);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ddn_fragment_org_search_results, container, false);

        Bundle arguments = getArguments();
        // Arguments are missing only if the fragment was not built through newInstance; failing
        // here stops the dialog from opening with no list and no callback name.
        if (arguments == null) {
            throw new IllegalArgumentException("The arg adapter data was not passed into this fragment.");
        }
        javaScriptMethodName = arguments.getString("javaScriptMethodName");
        sendCrn = arguments.getBoolean("sendCrn");
        organisations = arguments.getParcelableArrayList("argAdapterData");

        adapter = new OrganisationSearchAdapter();
        adapter.addItems(organisations);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // DdnLinearLayoutManager is used where a LinearLayoutManager is expected, so it must be
        // one.
        LinearLayoutManager linearLayoutManager = new DdnLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ItemDividerDecoration(getActivity()));

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(getActivity(), recyclerView, new ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                DhsLogger.tag("SelectTopFiveFragment").debug("onClick() called with: position = [" + position + "]");
                // Looks the row up through the adapter, the same object setFilter is applied to,
                // rather than through the organisations list.
                OrganisationPresentationModel next = adapter.getItem(position);
                // The payload holds two entries when sendCrn is true and one when it is false;
                // both entries are filled from getCrn.
                Object[] objects = new Object[sendCrn ? 2 : 1];
                if (sendCrn) {

                    objects[0] = next.getCrn();
                    objects[1] = next.getCrn();
                } else {
                    objects[0] = next.getCrn();
                }

                SendUserActionToJavaScriptEvent.Companion.send(javaScriptMethodName, objects);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));


        filterField = (TextInputEditText) view.findViewById(R.id.filter);
        filterField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an IME_ACTION_UNSPECIFIED action hides the keyboard; returning false lets
                // the field's default action handling still run.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    DisplayMetricsHelper.getInstance().hideKeyboard(filterField);
                }
                return false;
            }
        });
        filterField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear button shows only while there is text; INVISIBLE rather than GONE
                // keeps its space, so the field does not shift as it appears and disappears.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }

                // The adapter gets the whole current text on every change, not just the typed
                // characters.
                adapter.setFilter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Assigned after the text watcher is attached; the watcher reads this field only when the
        // text changes.
        clearButton = view.findViewById(R.id.clearFilter);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text runs onTextChanged with a length of 0, which hides the clear
                // button and passes the empty text to the adapter's filter.
                filterField.setText("");
            }
        });

        // Closing goes through the activity's back dispatcher instead of dismissing the dialog
        // directly, so the close button is handled like a back press in the activity.
        view.findViewById(R.id.closeDialogBtn).setOnClickListener(button -> onCloseButtonClick(button));

        final View emptyListTextView = view.findViewById(R.id.empty_results);
        // With rows to show, the list is visible and the empty-results text is hidden.
        if (organisations != null && !organisations.isEmpty()) {
            emptyListTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // Hide filter if list is empty
            View filterLayout = view.findViewById(R.id.filter_layout);
            // The null check lets a layout without a filter_layout view still use the empty state.
            if (filterLayout != null) {
                filterLayout.setVisibility(View.GONE);
            }
            emptyListTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        return view;
    }

    private void onCloseButtonClick(View view) {
        getActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
