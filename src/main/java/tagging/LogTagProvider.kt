package tagging

/** Another name of logging.Tagged. */
typealias LogTagProvider = logging.Tagged
