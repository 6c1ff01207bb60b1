/*
 * Wraps CcsBaseFragment's context a second time for HistoricalDetailFragment and runs its own
 * one-time injection. On attach, initFragmentContext builds the wrapper, then injectOnce casts the
 * component to HistoricalDetailFragmentInjector and injects this object as a
 * HistoricalDetailFragment. Because injectOnce is an override, superclass calls to it reach this
 * version too.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicaldetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.base.CcsBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import vi.d_2;
import vi.e_2;

/**
 * Hilt base for HistoricalDetailFragment: wraps its own context and injects the fragment on attach.
 * */
public abstract class HistoricalDetailFragmentBase
    extends CcsBaseFragment {

    public HistoricalDetailFragmentBase() {
    }

    public ContextWrapper fragmentContextWrapper;
    public boolean fragmentContextFixEnabled;

    @Override
    public Context getContext() {
        // The wrapper and fragmentContextFixEnabled are set together. A true flag therefore means
        // the stored wrapper keeps coming back after super.getContext() becomes null.
        if (super.getContext() == null && !fragmentContextFixEnabled) {
            return null;
        }
        initFragmentContext();
        return fragmentContextWrapper;
    }

    private void initFragmentContext() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentContextFixEnabled = qi.a_2.a(super.getContext());
        }
    }

    public boolean fragmentInjected = false;

    @Override
    public void injectOnce() {
        // The flag is set ahead of the injector call. Nested or repeated calls do nothing, and an
        // exception during injection leaves it set.
        if (!fragmentInjected) {
            fragmentInjected = true;
            HistoricalDetailFragmentInjector injector = (HistoricalDetailFragmentInjector) ((vi.c) e_2.a(this)).generatedComponent();
            injector.injectFragment((HistoricalDetailFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        // When there is a host activity, this super call runs onAttach(Activity) first. The
        // following two calls then find the wrapper and the flag already set.
        super.onAttach(context);
        initFragmentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = fragmentContextWrapper;
        // The wrapper is captured before initFragmentContext. It passes when absent, and otherwise
        // must resolve to the activity now attaching.
        d_2.c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initFragmentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
