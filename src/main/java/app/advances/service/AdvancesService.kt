/*
 * Declares an asynchronous HTTP client: every call takes a URL and access token, the JSON variants
 * also take a body string, and each returns a Bolts Task that yields the response body.
 */
package app.advances.service

import bolts.Task

interface AdvancesService {
    fun fetchString(url: String, accessToken: String): Task<String>
    fun postJson(url: String, json: String, accessToken: String): Task<String>
    fun putJson(url: String, json: String, accessToken: String): Task<String>
    fun patchJson(url: String, json: String, accessToken: String): Task<String>
    fun deleteJson(url: String, json: String, accessToken: String): Task<String>
    fun submitJson(url: String, json: String, accessToken: String): Task<String>
    fun uploadJson(url: String, json: String, accessToken: String): Task<String>
    fun syncJson(url: String, json: String, accessToken: String): Task<String>
}
