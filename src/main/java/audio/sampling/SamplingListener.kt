/*
 * Callbacks the sampling thread invokes for overruns, errors and spectra.
 */
package audio.sampling

interface SamplingListener {
    fun onBufferOverrun()
    fun onError(msg: String?)
    fun onSpectrum(amps: DoubleArray?)
}
