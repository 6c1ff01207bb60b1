package au.gov.welsarix.elvinor.expressplus.services.frd;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.common.context.CustomActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base activity: injects the FutureReportingDatesActivity once, as soon as a context is available.
public abstract class FutureReportingDatesActivityBase extends CustomActivity {
    public boolean injected = false;

    public FutureReportingDatesActivityBase() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FutureReportingDatesActivityBase.this.inject();
            }
        });
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FutureReportingDatesActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(getApplication())).generatedComponent())
                    .injectFutureReportingDatesActivity((FutureReportingDatesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
