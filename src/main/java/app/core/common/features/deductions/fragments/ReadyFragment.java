package app.core.common.features.deductions.fragments;

import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.DeductionsEntryFragment;

/**
 * The root screen of the deductions flow, shown while the script starts and under every later
 * screen: the deduction types to choose from.
 */
public class ReadyFragment extends DeductionsEntryFragment {
}
