package app.bridge

/** Runs a JavaScript text in the bridge's web view. */
typealias JsCallback = (String) -> Unit
