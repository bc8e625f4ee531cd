package w9

typealias JsCallback = callback.JsCallback
