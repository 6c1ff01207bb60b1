package app.shared.core.feature.dortavan.service

import bolts.Task

/**
 * The payment-destination calls the script asks for; each task gives the response body.
 */
interface DortaVanService {
    fun retrieve(url: String): Task<String>
    fun update(url: String, json: String): Task<String>
    fun validate(url: String, json: String): Task<String>
}
