package com.pridalia.dps.mobile.sdk.bridge.controller

import android.webkit.WebChromeClient

/** The bridge web view's chrome client: the platform's default handling. */
class BridgeChromeClient : WebChromeClient()
