package com.q2.q2_ui_components.utils

import com.q2.app.modules.authentication.morannon.utils.ErrorsUtils

/** The error-message catalogue (assets/conf/error-messages.json), read by ErrorsUtils. */
typealias Errors = ErrorsUtils
