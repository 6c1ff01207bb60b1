/*
 * An activity base whose constructor registers a context-available listener that calls inject.
 * inject passes the activity to ActivityInjector.injectActivity, taken from the generated
 * component.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

/** An activity that injects its members. */
public abstract class HiltMiraVikIncomeActivity extends CustomActivity{
    public boolean injected = false;

    public HiltMiraVikIncomeActivity() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    inject();
                }
            });
    }

    @Override
    public void inject() {
        // The flag makes injection run once, even if inject is also called directly.
        if (!injected) {
            injected = true;
            ((ActivityInjector) ((vi.c) vi.e_2.a(this)).generatedComponent())
                    .injectActivity((MiraVikIncomeActivity) vi.e_2.a(this));
        }
    }
}
