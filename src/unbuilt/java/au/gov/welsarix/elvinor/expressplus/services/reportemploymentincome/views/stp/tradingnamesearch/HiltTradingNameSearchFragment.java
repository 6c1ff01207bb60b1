/*
 * A trading-name search fragment base on AbstractMiraVikIncomeFragment that keeps its own wrapped
 * context and injection flag, separate from any inherited ones. Each onAttach overload calls the
 * superclass first, then initSearchContext and inject. The Activity overload also checks that an
 * existing wrapper belongs to the attaching activity. Its inject override hands the fragment to
 * TradingNameSearchFragmentInjector.injectFragment at most once.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * A fragment that injects its members.
 */
public abstract class HiltTradingNameSearchFragment extends AbstractMiraVikIncomeFragment {

    public ContextWrapper searchComponentContext;
    public boolean searchInjected = false;
    public boolean searchContextCreated;

    @Override
    public Context getContext() {
        // Returns null only while the superclass has no context and no wrapper has been made;
        // super.getContext() here is the superclass's own context.
        if (super.getContext() == null && !this.searchContextCreated) {
            return null;
        }
        initSearchContext();

        return this.searchComponentContext;
    }

    private void initSearchContext() {
        // The wrapper is built once, and later calls keep the first one.
        if (searchComponentContext == null) {
            searchComponentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            searchContextCreated = qi.a_2.a(super.getContext());
        }
    }

    @Override
    public void inject() {
        // Because this overrides inject, any call to inject made by inherited code also lands
        // here; searchInjected limits it to one run.
        if (!searchInjected) {
            searchInjected = true;
            ((TradingNameSearchFragmentInjector) ((vi.c) vi.e_2.a(this)).generatedComponent())
                    .injectFragment((TradingNameSearchFragment) vi.e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initSearchContext();
        inject();
    }

    /**
     * Returns an inflater whose context is wrapped for this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = searchComponentContext;
        vi.d_2.c(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initSearchContext();
        inject();
    }
}
