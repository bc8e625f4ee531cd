package logging

/** Something that logs under its own tag. LogTagged, LogTagger, tagging.* , logtag.LogTagged and d9.a_2 name this too. */
interface Tagged {
    val logTag: String
}

typealias LogTagged = Tagged
typealias LogTagger = Tagged
