/*
 * Two-value enum naming authorization by code or by refresh token.
 */
package au.gov.welsarix.mygov.auth

enum class AuthorizationType{
    CODE, REFRESH_TOKEN
}
