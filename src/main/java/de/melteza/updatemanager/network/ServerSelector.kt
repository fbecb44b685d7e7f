package de.melteza.updatemanager.network

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale

class ServerSelector {

    private var wasLastUsedPoolAlternative = false

    private var lastPoolUpdateTime: Long = 0

    private val addressPool = ArrayList<String>()

    fun getRandomUrl(region: ServerRegion): String? {
        val cloudServerNames = when (region) {
            ServerRegion.FALLBACK -> getCloudServer(ServerRegion.EUROP)
            else -> getCloudServer(region)
        }
        return if (cloudServerNames == null) null else "https://$cloudServerNames"
    }

    @Synchronized
    private fun getCloudServer(region: ServerRegion): String? {
        // An empty pool yields null, which getRandomUrl passes on.
        return getAddressPool (region).shuffled().firstOrNull()
    }

    /**
     * Diese Funktion stellt sicher, dass ein addressPool zurückgegeben wird.
     * Ist der bestehende Addresspool veraltet, wird ein neuer befüllt.
     * Bei Fehlern wird ein Fallback Pool verwendet.
     *
     * @return Liste der Hostnamen
     */
    private fun getAddressPool(region: ServerRegion): ArrayList<String> {
        val currentTime = System.currentTimeMillis()

        when {
            // lastPoolUpdateTime starts at 0, so the first call always fills the pool.
            currentTime - lastPoolUpdateTime >= getResetTimeout() -> {
                updateHostList(false, region)
            }
        }
        return addressPool
    }

    /**
     * Die Ablaufzeit des hostPools wird bestimmt und zurückgegeben.
     * wasLastUsedPoolAlternative muss vor dem Aufruf gesetzt worden sein.
     *
     * @return Zeit in Millisekunden
     */
    private fun getResetTimeout(): Long {
        // 28,800,000 ms is 8 h; for the alternative pool, 28,800,000 − 28,200,000 = 600,000 ms,
        // i.e. 10 min.
        return (28800000L // 8 hours default
                + when (wasLastUsedPoolAlternative) {
            true -> -28200000L // 10 min for fallback pool
            false -> 0L
        })
    }

    private fun updateHostList(wasLastUsedPoolAlternative: Boolean, region: ServerRegion) {

        addressPool.clear()
        var i = 1
        var addresses: Array<InetAddress>

        // Queries pool-1, pool-2, … and keeps going only while a lookup returns at least 25
        // addresses. A failed lookup leaves the array empty and ends the loop.
        do {
            addresses = arrayOf()
            try {
                addresses = when (wasLastUsedPoolAlternative) {
                    true -> InetAddress.getAllByName("dlarray-${region.toString().lowercase(Locale.ROOT)}-alternative-pool-$i.update-cdn.example")
                    false -> InetAddress.getAllByName("dlarray-${region.toString().lowercase(Locale.ROOT)}-pool-$i.update-cdn.example")
                }

                // Only IPv4 addresses are kept, though IPv6 results still count toward the 25
                // check.
                val cleanedAddresses = addresses.filterIsInstance(Inet4Address::class.java)

                for (ip in cleanedAddresses) {

                    addressPool.add(formatInetAddress(ip))
                }
            } catch (ignored: UnknownHostException) {
            }
            i++
        } while (addresses.size >= 25)

        lastPoolUpdateTime = System.currentTimeMillis()

        // Set after filling so that getResetTimeout matches the pool just loaded.
        this.wasLastUsedPoolAlternative = wasLastUsedPoolAlternative

        // Recurses at most once, because the retry passes true.
        retryIfDefaultPoolIsEmpty(region)
    }

    private fun formatInetAddress(address: InetAddress): String {
        val ip = address.hostAddress
        return "n" + ip.replace(".", "-") + ".update-cdn.example/"
    }

    private fun retryIfDefaultPoolIsEmpty(region: ServerRegion) {
        // retry if default address pool is empty
        if (addressPool.size == 0 && !wasLastUsedPoolAlternative) {
            updateHostList(true, region)
        }
    }

    /**
     * @return url of STAGING update manager server
     */
    val stagingUrl: String
        get() = "https://space-dev.vendor.example/"
}
