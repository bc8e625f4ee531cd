/*
 * Holds the two device kinds named in the external login request.
 */
package com.q2.app.ws.models

enum class DeviceType {
    TABLET,
    PHONE
}
