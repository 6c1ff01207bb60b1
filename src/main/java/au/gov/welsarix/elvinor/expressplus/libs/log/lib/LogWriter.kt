/*
 * Declares level-based logging calls, from verbose to fatal, each taking a message plus variable
 * arguments.
 */
package au.gov.welsarix.elvinor.expressplus.libs.log.lib

import org.jetbrains.annotations.NonNls

interface LogWriter {
  fun debug(@NonNls message: String, vararg args: Any?)

  fun error(t: Throwable, @NonNls message: String, vararg args: Any?)

  fun error(@NonNls message: String, vararg args: Any?)

  fun info(@NonNls message: String, vararg args: Any?)

  fun warn(@NonNls message: String, vararg args: Any?)

  /**
   * Returns a LogWriter rather than Unit, so a call such as tagged(x).debug(...) can be chained.
   */
  fun tagged(tag: String): LogWriter

  fun verbose(@NonNls message: String, vararg args: Any?)

  fun logThrowable(t: Throwable)

  fun wtf(@NonNls message: String, vararg args: Any?)

  fun errorWithStack(t: Throwable, @NonNls message: String, vararg args: Any?)

  fun fatal(t: Throwable, @NonNls message: String, vararg args: Any?)
}
