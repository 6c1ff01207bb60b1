package au.gov.welsarix.elvinor.common.context;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

// Statements and REI dashboard screens (landing)
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseEntryPoint;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.LandingPageBaseFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragment;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragmentEntryPoint;
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.StatementsFragmentMembersInjector;
// frd: FutureReportingDatesActivity, ImmunisationActivity
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesActivity;
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesActivityInjector;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.activities.ImmunisationActivity;
import au.gov.welsarix.elvinor.expressplus.services.immunisation.activities.ImmunisationActivityInjector;
// Letters inbox accounts screen and its action tiles
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.inbox.accounts.AccountsFragment;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTileInjector;
// Child care dashboard's absences screens
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.AbsencesDetailsViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.AbsencesYearsViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.AbsencesDetailsView;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.AbsencesYearSelectionInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.AbsencesYearSelectionView;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardTargetInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewMembersInjector;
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
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {

        /** The Hilt fragment bases ask this when they wrap their context: no flag is bound. */
        @Override
        public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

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
            // Hilt views (DhsActionTile)
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            // On-boarding, Settings and its screens
            au.gov.welsarix.elvinor.expressplus.app.activities.secure.OnBoardingComponent, au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsComponent, au.gov.welsarix.elvinor.expressplus.app.activities.secure.HistoryComponent,
            au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsLicensesComponent, au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsPrivacyComponent,
            au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsTermsComponent, au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsThemeComponent,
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

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilder() {
                @Override
                public ViewComponentBuilder view(View view) {
                    return this;
                }

                @Override
                public ViewComponent build() {
                    return new ViewC();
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

        // On-boarding, Settings and its screens: none has an injected field (Settings and History
        // had only the dispatchers of B's BaseActivity, which A's CustomActivity does not have).
        @Override
        public void injectOnBoarding(au.gov.welsarix.elvinor.expressplus.app.activities.secure.OnBoardingActivity activity) {
        }

        @Override
        public void injectSettings(au.gov.welsarix.elvinor.expressplus.app.activities.secure.Settings activity) {
        }

        @Override
        public void injectHistory(au.gov.welsarix.elvinor.expressplus.app.activities.secure.HistoryActivity activity) {
        }

        @Override
        public void injectSettingsLicenses(au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsLicenses activity) {
        }

        @Override
        public void injectSettingsPrivacy(au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsPrivacy activity) {
        }

        @Override
        public void injectSettingsTerms(au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsTermsAndConditions activity) {
        }

        @Override
        public void injectSettingsTheme(au.gov.welsarix.elvinor.expressplus.app.activities.secure.SettingsTheme activity) {
        }
    }

    /** One per fragment: injects the Hilt fragments. */
    public static class FragmentC implements GeneratedComponent, FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            // Statements and REI dashboard screens (landing)
            StatementsFragmentEntryPoint, LandingPageBaseEntryPoint,
            au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ReiDashboardFragmentEntryPoint,
            // History (Settings)
            au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu.HistoryListBrowserFragmentEntryPoint,
            // Entry page start screen (entry)
            au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.EntryPageFragmentEntryPoint {
        public final Fragment fragment;

        public FragmentC(Fragment fragment) {
            this.fragment = fragment;
        }

        // Statements and REI dashboard screens (landing)
        @Override
        public void inject(StatementsFragment statementsFragment) {
            StatementsFragmentMembersInjector.injectCoroutineDispatcher(statementsFragment, Dispatchers.getMain());
        }

        /** The landing page fragments' base has no injected fields; the inbox accounts screen gets its main dispatcher. */
        @Override
        public void inject(LandingPageBaseFragment landingPageBaseFragment) {
            if (landingPageBaseFragment instanceof AccountsFragment) {
                ((AccountsFragment) landingPageBaseFragment).setMainDispatcher(Dispatchers.getMain());
            }
        }

        /** The REI dashboard has no injected fields: its view model comes from its own factory. */
        @Override
        public void inject(au.gov.welsarix.elvinor.expressplus.app.fragments.secure.ReiDashboardFragment reiDashboardFragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptyMap(), null);
        }

        // History (Settings)
        @Override
        public void injectHistoryListBrowserFragment(
                au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu.HistoryListBrowserFragment fragment) {
            fragment.setIoDispatcher(kotlinx.coroutines.Dispatchers.getIO());
        }
    
        // Entry page start screen (entry): EntryPageFragment has no injected fields; its view model
        // comes from the host CommonEntryPageActivity.
        @Override
        public void inject(au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous.EntryPageFragment entryPageFragment) {
        }
    }

    /** One per Hilt view: the action tile renders its content on the main dispatcher. */
    public static class ViewC implements GeneratedComponent, ViewComponent, DhsActionTileInjector,
            DashboardTargetInjector, AbsencesYearSelectionInjector {
        @Override
        public void inject(DhsActionTile dhsActionTile) {
            dhsActionTile.setMainDispatcher(Dispatchers.getMain());
        }

        @Override
        public void injectView(AbsencesDetailsView absencesDetailsView) {
            new DashboardViewMembersInjector<AbsencesDetailsViewObservable>().injectMembers(absencesDetailsView);
        }

        @Override
        public void injectView(AbsencesYearSelectionView absencesYearSelectionView) {
            new DashboardViewMembersInjector<AbsencesYearsViewObservable>().injectMembers(absencesYearSelectionView);
        }
    }
}
