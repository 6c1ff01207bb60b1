/*
 * Names a native method and the JavaScript context and name it appears under.
 */
package au.gov.welsarix.jscore

class JSMethodSpec constructor(val obj: Any, val actualMethodName: String, val jsObj: Any?, val jsMethodName: String = actualMethodName)
