package com.q2.app.modules.pridalia_zelle_sdk

/** The SSO content of the payments vendor: {"data": {"data": "<DataModel as a JSON string>"}}. */
class PridaliaSDKModel(val data: Data) {
    class Data(val data: String)
}
