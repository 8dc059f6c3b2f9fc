package config

/**
 * Configuration of the warm module. When WarmInitProvider.warmConfig is set, the "deleted media"
 * notification opens the recovered medias tab on tap.
 */
class WarmConfig
