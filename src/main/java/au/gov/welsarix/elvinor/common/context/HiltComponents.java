package au.gov.welsarix.elvinor.common.context;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

// frd: FutureReportingDatesActivity, ImmunisationActivity
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesActivity;
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesActivityInjector;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.activities.ImmunisationActivity;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.activities.ImmunisationActivityInjector;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's components, which the annotation processor would generate. The screens that came with
 * Hilt bases (the `*HiltBase`, `*BaseActivity` and `*FragmentBase` classes) ask Hilt's component
 * managers for them: {@link DHSApplication} hands on the {@link SingletonC}, and
 * {@link CustomActivity} an {@link ActivityC} to the Hilt fragments it hosts. Each component
 * implements the entry points those bases cast to and sets the screen's injected fields.
 */
public final class HiltComponents {

    private HiltComponents() {
    }

    /** Application-wide root: builds one retained component per activity. */
    public static final class SingletonC implements GeneratedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new ActivityRetainedC();
                }
            };
        }
    }

    /** Outlives configuration changes of one activity. */
    public static final class ActivityRetainedC implements GeneratedComponent, ActivityRetainedComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(activity);
                }
            };
        }
    }

    /** One per activity: injects the Hilt activities and builds their fragments' components. */
    public static class ActivityC implements GeneratedComponent, ActivityComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            DefaultViewModelFactories.ActivityEntryPoint,
            // frd: FutureReportingDatesActivity, ImmunisationActivity
            FutureReportingDatesActivityInjector, ImmunisationActivityInjector {
        public final Activity activity;

        public ActivityC(Activity activity) {
            this.activity = activity;
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentC(fragment);
                }
            };
        }

        // frd: FutureReportingDatesActivity, ImmunisationActivity launch their UI work on the main dispatcher.
        @Override
        public void injectFutureReportingDatesActivity(FutureReportingDatesActivity activity) {
            activity.setMainDispatcher(Dispatchers.getMain());
        }

        @Override
        public void injectActivity(ImmunisationActivity activity) {
            activity.setMainDispatcher(Dispatchers.getMain());
        }

        /** No view model of the app is a Hilt view model: all go to the default factory. */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), null);
        }
    }

    /** One per fragment: injects the Hilt fragments. */
    public static class FragmentC implements GeneratedComponent, FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint {
        public final Fragment fragment;

        public FragmentC(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), null);
        }
    }
}
