/*
 * An abstract type with no members whose whole content is its list of implemented interfaces.
 * These are injectors for views such as the IppView, navigation pager, action tile, label text
 * list, dashboard target, absences year selection and dashboard views one to ten. They also
 * include per-scope injectors for activities, fragments, services, views, receivers and providers,
 * plus dialog, view, fragment and service-view injectors. Because it also implements
 * GeneratedComponent, one generated component object can satisfy every listed interface. Code
 * holding that component can cast it to any single interface and reach that interface's members.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListViewInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewNineInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewThreeInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewTenInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewSixInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewSevenInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewEightInjector;

import garnolio.RecordInjector;
import garnolio.ReviewAndSubmitInjector;
import garnolio.SubmitInjector;
import garnolio.ServiceInjector;
import garnolio.ActivityDetailsInjector;
import garnolio.PresenterInjector;
import garnolio.HostInjector;

import hiltview.IppViewInjector;

import app.injection.ActivityComponentInjector;
import app.injection.FragmentComponentInjector;
import app.injection.ServiceComponentInjector;
import app.injection.ViewComponentInjector;
import app.injection.ReceiverComponentInjector;
import app.injection.ProviderComponentInjector;

import app.ui.injected.DialogInjector;
import app.ui.injected.ViewInjector;
import injected.FragmentInjector;
import injected.ServiceViewInjector;

import au.gov.welsarix.elvinor.expressplus.libs.widget.NavigationPagerInjector;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTileInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardTargetInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.AbsencesYearSelectionInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewOneInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewTwoInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewFourInjector;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views.DashboardViewFiveInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Being abstract, this class need not implement anything itself. Any abstract method declared by
 * these interfaces must be implemented by a concrete subclass. Adding an injectable view means
 * adding its interface here. Removing one makes any cast of an instance to that interface fail at
 * run time with ClassCastException. When two listed interfaces declare the same method signature,
 * one implementation satisfies both, so the order of this list has no effect on behavior.
 */
public abstract class BaseDashboardView implements IppViewInjector,
                                                   NavigationPagerInjector,
                                                   DhsActionTileInjector,
                                                   LabelTextListViewInjector,
                                                   ActivityDetailsInjector,
                                                   PresenterInjector,
                                                   HostInjector,
                                                   ServiceInjector,
                                                   RecordInjector,
                                                   ReviewAndSubmitInjector,
                                                   SubmitInjector,
                                                   DashboardTargetInjector,
                                                   AbsencesYearSelectionInjector,
                                                   DashboardViewOneInjector,
                                                   DashboardViewTwoInjector,
                                                   DashboardViewThreeInjector,
                                                   DashboardViewFourInjector,
                                                   DashboardViewFiveInjector,
                                                   DashboardViewSixInjector,
                                                   DashboardViewSevenInjector,
                                                   DashboardViewEightInjector,
                                                   DashboardViewNineInjector,
                                                   DashboardViewTenInjector,
                                                   ActivityComponentInjector,
                                                   FragmentComponentInjector,
                                                   ServiceComponentInjector,
                                                   ViewComponentInjector,
                                                   ReceiverComponentInjector,
                                                   ProviderComponentInjector,
                                                   ViewInjector,
                                                   FragmentInjector,
                                                   ServiceViewInjector,
                                                   DialogInjector,
                                                   pi.d_2,
                                                   GeneratedComponent {}
