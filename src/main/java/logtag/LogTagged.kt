package logtag

/** Another name of logging.Tagged. */
typealias LogTagged = logging.Tagged
