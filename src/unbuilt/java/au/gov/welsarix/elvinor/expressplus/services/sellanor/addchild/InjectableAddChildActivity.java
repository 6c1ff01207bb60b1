package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.e_2;

/**
 * Hilt base for {@link SellaNorAddChildActivity}: injects the activity once a
 * context is available, through {@link AddChildActivityInjector}.
 */
public abstract class InjectableAddChildActivity extends CustomActivity {

    public boolean injected = false;

    public InjectableAddChildActivity() {
        // Registered in the constructor so injection runs when the context first becomes
        // available, ahead of code after super.onCreate.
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

    /**
     * The guard ensures field injection happens at most once per Activity instance.
     */
    @Override
    public void inject() {
        if (!injected) {
            // Set first, so any later context callback skips reinjection.
            injected = true;
            ((AddChildActivityInjector) ((vi.c) e_2.a(this)).generatedComponent())
                    .injectActivity((SellaNorAddChildActivity) e_2.a(this));
        }
    }

}
