/*
 * Room type converter pair that maps a nullable Date to and from a nullable Long, with null
 * passing through as null both ways.
 */
package com.q2.app.modules.authentication.morannon.data.database.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates as epoch milliseconds (lastUsed INTEGER).
 */
class OffsetDateTimeConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
