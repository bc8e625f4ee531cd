package app.callback

typealias JsCallback = callback.JsCallback
