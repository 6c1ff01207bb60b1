/*
 * Abstract holder for a pair of resolve and reject handles; subclasses decide how resolve(...) and
 * reject(...) deliver their arguments.
 */
package au.gov.welsarix.scriptcommon.lib;

import androidx.annotation.Keep;

@Keep
public abstract class DhsJsPromise
{
    public final Object resolve;
    public final Object reject;

    public DhsJsPromise(Object resolve, Object reject)
    {
        this.resolve = resolve;
        this.reject = reject;
    }

    public abstract void reject(Object... args);

    public abstract void resolve(Object... args);
}
