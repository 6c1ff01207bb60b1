package au.gov.welsarix.elvinor.expressplus.libs.log.lib

/**
 * The [LogWriter] that [DhsLogger] forwards to: writes through the [Logger] facade under one tag.
 */
class DefaultLogWriter(private val tag: String = "DHS") : LogWriter {

  private val logger get() = Logger.tag(tag)

  override fun debug(message: String, vararg args: Any?) = logger.debug(message, *args)

  override fun error(t: Throwable, message: String, vararg args: Any?) = logger.error(t, message, *args)

  override fun error(message: String, vararg args: Any?) = logger.error(message, *args)

  override fun info(message: String, vararg args: Any?) = logger.info(message, *args)

  override fun warn(message: String, vararg args: Any?) = logger.warn(message, *args)

  override fun tagged(tag: String): LogWriter = DefaultLogWriter(tag)

  override fun verbose(message: String, vararg args: Any?) = logger.verbose(message, *args)

  override fun logThrowable(t: Throwable) = logger.error(t)

  override fun wtf(message: String, vararg args: Any?) = logger.wtf(message, *args)

  override fun errorWithStack(t: Throwable, message: String, vararg args: Any?) = logger.errorWithStack(t, message, *args)

  override fun fatal(t: Throwable, message: String, vararg args: Any?) = logger.error(t, message, *args)
}
