package au.gov.welsarix.elvinor.prao.viewmodel;

import androidx.databinding.BaseObservable;

import app.base.core.common.module.view.adapter.ModelAdapter;

/**
 * Parent class for view model implementations.
 */
public class PraoViewModel extends BaseObservable implements ModelAdapter.Model {
}
