/*
 * Bottom-anchored dialog that shows the details of one deduction and, for linked deductions, its
 * list of future payment changes. onCreateView builds the view model and adapter, then loadDetails
 * asks the activity's user context for the viewable deduction details. handleResult runs on the UI
 * thread and either reports a failure through DdnSnaEvent or stores the converted Deduction and
 * fills the adapter. Back press and cancel both send BackSelectedEvent rather than closing the
 * dialog directly.
 */
package app.ddn.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.BackSelectedEvent;
import au.gov.welsarix.elvinor.ddn.events.DdnSnaEvent;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;
import au.gov.welsarix.centrelinkexpressplus.R;

import bolts.Task;

import app.ddn.viewmodel.DdnServiceViewModel;
import app.databinding.ListLayoutBinding;
import app.ddn.adapters.FutureChangesAdapter;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class DetailDialogFragment extends DialogFragment {

	public DdnServiceViewModel viewModel;
	public FutureChangesAdapter futureChangesAdapter;

	public DetailDialogFragment() {
    // Required empty public constructor
	}

  public static DetailDialogFragment newInstance() {
    DetailDialogFragment fragment = new DetailDialogFragment();

    return fragment;
  }

	public void onBackSelected() {
	  BackSelectedEvent.send();
	}

  /**
   * Assumes the host is a DeductionsMainActivity; the continuation runs on the UI thread because
   * handleResult updates the view model and list adapter.
   */
  public final void loadDetails() {
		((DeductionsMainActivity)getActivity()).getUserContext().getViewableDeductionDetails()
				.continueWith(task -> {
					handleResult(task);
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
	}

	@Override
	public void onCancel(@NotNull DialogInterface dialog) {
		onBackSelected();
	}

	private Void handleResult(Task<Object> task) throws Exception {
    if (task.isCancelled() || task.isFaulted()) {
      DdnSnaEvent.Companion.send();
      return null;
    }

    Object result = task.getResult();
    viewModel.setDeduction(Deduction.fromJavaScript(result));

    // Payments are pushed to the list only for linked deductions; otherwise the adapter keeps
    // whatever data it had.
    if (viewModel.isLinked()) {
      futureChangesAdapter.setData(viewModel.getPayments());
    }
    return null;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), getTheme()){
			@Override
			public void onBackPressed() {
				onBackSelected();
			}
			@Override
			public void onCreate(Bundle savedInstanceState) {

					super.onCreate(savedInstanceState);
                    // Runs when the dialog is created so the window sits at the bottom, spans the
                    // full width and is only as tall as its content.
                    getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

                    int width = WindowManager.LayoutParams.MATCH_PARENT;
                    int height = WindowManager.LayoutParams.WRAP_CONTENT;

                    getWindow().setLayout(width, height);
			}
		};

		dialog.getWindow().getAttributes().windowAnimations = R.style.slideUpDialogAnimation;

		// Window features must be requested before content is set, which the fragment does after
		// this method returns.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		if (savedInstanceState != null) {
			((DeductionsMainActivity)getActivity()).getDialogs().setCurrentDialog(this);
		}

		return dialog;
	}

	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final ListLayoutBinding view = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_detail_view, container, false);
		View root = view.getRoot();

		viewModel = new DdnServiceViewModel(getResources());
		view.setListModel(viewModel);

		view.setRowModel(this);

		futureChangesAdapter = new FutureChangesAdapter(getActivity());
		final ListView listView = root.findViewById(R.id.futureChanges);
		listView.setAdapter(futureChangesAdapter);

		loadDetails();
		return root;
	}
}
