package callback

/** Runs a JavaScript text in the bridge's web view. */
typealias JsCallback = (String) -> Unit
