/*
 * Builds a shuffled list of mirror addresses for one region by resolving numbered pool host names,
 * and turns a list entry into the host name used in request URLs. The newest list is also kept in
 * a static field that getRecentList returns, and getHost can skip the list altogether in test
 * mode.
 */
package de.melteza.um.connection;

import de.melteza.um.utils.Preferences;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class RandomServer {

    private static volatile ArrayList<InetAddress> hosts;

    private static boolean useTestServer;
    /**
     * The constructor falls back to this region when it is given a null or empty one.
     */
    static final String DEFAULT_REGION = "europ";

    public static boolean useTestServer(){
        return useTestServer;
    }
    public static void setUseTestServer(boolean isOn){
        useTestServer = isOn;
    }

    private static final String ARRAY = "dl-%s-pool-%d.mirror.example";
    private static final String ARRAY_ALTERNATIVE = "dl-%s-alternative-pool-%d.mirror.example";
    private static final String UM_TEST_SERVER = "test-server.mirror.example";
    private static final String DOMAIN = ".mirror.example";

    private String updateServerRegion = null;


    RandomServer(String updateServerRegion) {
        this.updateServerRegion = updateServerRegion;
        if (isEmpty(this.updateServerRegion)) {
            this.updateServerRegion = DEFAULT_REGION;
        }
    }

    /**
     * Resolves the pool names 1, 2, 3 and so on for the region. A pool that answers with exactly
     * 25 addresses leads on to the next index, and any other count ends the loop. Example: pools 1
     * and 2 return 25 and 7 addresses, so 32 entries are kept. An unresolvable name ends the loop
     * with whatever was gathered so far, which may be nothing.
     */
    ArrayList<InetAddress> pickNewList(boolean isAlternative) {
        ArrayList<InetAddress> arList = new ArrayList<>();
        String arrayWithFormats = ARRAY;
        if (isAlternative) {
            arrayWithFormats = ARRAY_ALTERNATIVE;
        }
        try{
            for(int i = 1; true; i++) {
                InetAddress[] addrList = InetAddress.getAllByName(String.format(Locale.ENGLISH, arrayWithFormats, updateServerRegion, i));
                if (addrList.length > 0) {
                    arList.addAll(Arrays.asList(addrList));
                } else {
                    break;
                }
                if (addrList.length != 25){
                    break;
                }
            }
        } catch (UnknownHostException d ){
            //ignore
        }


        // Callers take entries from index 0 upward, so this order decides which mirror is tried
        // first.
        Collections.shuffle(arList);

        // Replaces the shared list even when it is empty.
        hosts = arList;
        return arList;
    }


    static String getHost(ArrayList<InetAddress> hosts, int trial) {
        Preferences prefs = new Preferences();
        boolean testMode = useTestServer();
        if (testMode || (prefs.useUmTestServer() && prefs.isDebugMode())) {
            return UM_TEST_SERVER;
        }
        return "n" + hosts.get(trial).getHostAddress().replace(".", "-") + DOMAIN;
    }

    static boolean isEmpty(String string) {
        return string == null || "".equals(string);
    }

    public static ArrayList<InetAddress> getRecentList() {
        return hosts;
    }
}
