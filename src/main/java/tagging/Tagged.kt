package tagging

/** Another name of logging.Tagged. */
typealias Tagged = logging.Tagged
