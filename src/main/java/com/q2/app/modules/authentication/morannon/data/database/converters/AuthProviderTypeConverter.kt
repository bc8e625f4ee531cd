/*
 * Lets Room store an AuthProviderType column as the text name of its enum constant and read it
 * back by that name.
 */
package com.q2.app.modules.authentication.morannon.data.database.converters

import androidx.room.TypeConverter
import com.q2.app.modules.authentication.morannon.data.database.models.AuthProviderType

class AuthProviderTypeConverter {

    @TypeConverter
    fun fromAuthProviderType(type: AuthProviderType): String {
        return type.name
    }
    @TypeConverter
    fun  toAuthProviderType(type: String): AuthProviderType {
        // valueOf throws IllegalArgumentException for a stored name with no matching constant.
        return AuthProviderType.valueOf(type)
    }

}
