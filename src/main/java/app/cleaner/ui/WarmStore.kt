package app.cleaner.ui

/**
 * Holder set on WarmInitProvider.warmStore; no member is read yet.
 */
class WarmStore
