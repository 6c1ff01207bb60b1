/*
 * An abstract type joining one injector interface with GeneratedComponent; it declares no members.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseInjectedService implements pi.f_2, GeneratedComponent {}
