/*
 * Gives Tagger a fixed "Inbound" first argument plus the caller's suffix.
 */
package com.q2.app.modules.inboundsso.utils

import logging.Tagger

class InboundTagger(suffix: String) : Tagger("Inbound", suffix)
