/*
 * Defines per-stream callbacks for HTTP/2 events: incoming data read from a source, request
 * headers, response headers and stream resets. Data arrives as a BufferedSource, and the observer
 * receives byteCount bytes of payload to consume. The shared none instance consumes each payload
 * and answers true to every boolean callback.
 */
package http2

import okio.BufferedSource
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import java.io.IOException

interface StreamObserver {
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    fun onHeaders(streamId: Int, requestHeaders: List<Header>): Boolean
    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean
    fun onReset(
        streamId: Int,
        errorCode: ErrorCode
    )

    companion object {
        // JvmField exposes none as a plain static field, so Java code can read it without a
        // getter.
        @JvmField
        val none: StreamObserver = NoOpStreamObserver()

        // Skips incoming data and accepts every event without acting on it.
        class NoOpStreamObserver : StreamObserver {
            @Throws(IOException::class)
            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                last: Boolean
            ): Boolean {
                // Skipping exactly byteCount bytes leaves the source positioned just after this
                // payload, as if it had been read.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                last: Boolean
            ): Boolean {
                return true
            }

            override fun onReset(
                streamId: Int,
                errorCode: ErrorCode
            ) {
            }
        }
    }
}
