package com.plaid.link.exception

/**
 * Error when specified initial pane does not exist
 */
class LinkInvalidPaneException(message: String) : Throwable(message)
