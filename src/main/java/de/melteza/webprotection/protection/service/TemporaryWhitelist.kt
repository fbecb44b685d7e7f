package de.melteza.webprotection.protection.service

/**
 * The URLs of the page checked last. They are not checked again until another page's URLs
 * replace them.
 */
class TemporaryWhitelist {

    private var urls: Set<String> = emptySet()

    fun set(urls: Set<String>) {
        this.urls = HashSet(urls)
    }

    fun isWhitelisted(url: String): Boolean = url in urls
}
