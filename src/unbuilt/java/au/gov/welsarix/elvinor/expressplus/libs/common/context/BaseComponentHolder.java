/*
 * An empty abstract type that only lists interfaces, among them DHSApplicationInjector and
 * GeneratedComponent.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context;

import dagger.hilt.android.internal.managers.b_2;
import dagger.hilt.internal.GeneratedComponent;

import app.torvoza.a_2;

public abstract class BaseComponentHolder implements DHSApplicationInjector, a_2.a_3,
      b_2.b_3, GeneratedComponent {
}
