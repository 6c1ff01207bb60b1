/*
 * Wraps any exception as an IllegalArgumentException and logs it under the tag RhinoJSEx as soon
 * as it is constructed.
 */
package au.gov.welsarix.elvinor.common.exceptions;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class RhinoJSException extends IllegalArgumentException {

    public RhinoJSException(Exception e) {
        super(e);
        Logger.tag("RhinoJSEx").error(e, "JS Exception: ");
    }
}
