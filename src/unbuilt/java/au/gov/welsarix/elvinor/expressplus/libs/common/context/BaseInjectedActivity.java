/*
 * An abstract type that adds nothing itself; it combines three interfaces, ending with
 * GeneratedComponent.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseInjectedActivity implements pi.e_2, ti.c.b_2, GeneratedComponent {}
