/*
 * Shows the deductions entry screen, with a collapsing toolbar and a list of deduction categories.
 * Each category click logs and sends one fixed action name to JavaScript. An
 * ActivityStateViewModel tracks the ready state and is refreshed on preload, on a READY state
 * event and after the view state is restored. The list is given a minimum height of the screen
 * height minus the app bar height.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.fragments;

import app.ddn.fragments.BaseDeductionsFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.DeductionsEntryBinding;
import app.ddn.viewmodel.ActivityStateViewModel;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.jetbrains.annotations.NotNull;

public class DeductionsEntryFragment extends BaseDeductionsFragment {

	public ActivityStateViewModel viewModel;

	@Override
	public void onPreLoad() {
		// viewModel is assigned in onCreateView, so this relies on the view already having been
		// created.
		viewModel.updateReadyState();
	}

	@Override
	public void onStateEvent(DdnStateEvent newState) {
		// READY refreshes the view model in place; a dialog over it (first use) goes to the base
		// class to close. Other states go to the base class.
		if (newState.newStateIs(StateEnum.READY)) {
			viewModel.updateReadyState();
		}
		// READY after FIRST_USE takes both branches; READY from any other state only refreshes;
		// any non-READY state only reaches the base class.
		if (!newState.newStateIs(StateEnum.READY) || newState.oldStateWas(StateEnum.FIRST_USE)) {
			super.onStateEvent(newState);
		}
	}

	@Override
	public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		DeductionsEntryBinding binding = DataBindingUtil.inflate(inflater, R.layout.ddn_fragment_entry, container, false);

		View view = binding.getRoot();
		CollapsingToolbarLayout toolbarLayout = view.findViewById(R.id.toolbar_layout);
		toolbarLayout.setTitle("Deductions");

		DisplayMetrics metrics = new DisplayMetrics();
		FragmentActivity activity = getActivity();
		View listView = view.findViewById(R.id.ddnEntryList);

		// getActivity() is null when the fragment is not attached; the minimum height is then left
		// unset.
		if (activity != null) {
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			final Resources resources = activity.getResources();
			final float appbarHeight = resources.getDimension(R.dimen.app_bar_height);
			// For example, a 2000 px tall display with a 168.5 px app bar gives 2000 - 168 = 1832,
			// as the cast drops the fraction.
			int height = metrics.heightPixels - (int) appbarHeight;
			listView.setMinimumHeight(height);
		}

		setupNavigation(view, R.xml.ddn_navigational);
		binding.setFragment(this);
		// Built from mainActivity rather than getActivity(), and bound after setFragment so the
		// layout has both handler and state.
		viewModel = new ActivityStateViewModel(mainActivity);
		binding.setViewModel(viewModel);
		return view;
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Fragment state restoration runs after onCreateView, so viewModel is already set when
		// this refresh runs.
		viewModel.updateReadyState();
	}

	/**
	 * Unlike the add-deduction forms, these handlers check no selection state and always send
	 * their action.
	 */
	public void onClickTax(View view) {
		DhsLogger.tag("DeductionsEntryFragment").debug("onClickTax");
		SendUserActionToJavaScriptEvent.Companion.send("didSelectTax");
	}

	public void onClickRent(View view) {
		DhsLogger.tag("DeductionsEntryFragment").debug("onClickRent");
		SendUserActionToJavaScriptEvent.Companion.send("didSelectRent");
	}

	public void onClickArds(View view) {
		DhsLogger.tag("DeductionsEntryFragment").debug("onClickArds");
		SendUserActionToJavaScriptEvent.Companion.send("didSelectArds");
	}

	public void onClickChildSupport(View view) {
		DhsLogger.tag("DeductionsEntryFragment").debug("onClickChildSupport");
		SendUserActionToJavaScriptEvent.Companion.send("didSelectChildSupport");
	}

	public void onClickCentrepay(View view) {
		DhsLogger.tag("DeductionsEntryFragment").debug("onClickCentrepay");
		SendUserActionToJavaScriptEvent.Companion.send("didSelectCentrepay");
	}

}
