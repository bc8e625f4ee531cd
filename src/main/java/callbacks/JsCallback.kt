package callbacks

typealias JsCallback = callback.JsCallback
