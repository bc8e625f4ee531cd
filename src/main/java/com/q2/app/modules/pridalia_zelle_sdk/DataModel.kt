package com.q2.app.modules.pridalia_zelle_sdk

/** The payments session: page URL, institution, product and token (field names are the JSON keys). */
class DataModel(
    var URL: String,
    var instID: String,
    var product: String,
    var token: String
)
