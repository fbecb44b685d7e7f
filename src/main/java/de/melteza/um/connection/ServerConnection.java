/*
 * Sends protobuf requests and file downloads to mirror hosts taken from a shuffled per-region
 * list. It moves to further list entries, and picks new hosts, when a host cannot be resolved or
 * reached. The constructor builds the list for the stored region, executeRequest adds a token from
 * AuthLogin when a request needs one, and saveFile and getFileContents download through a
 * temporary file. The region position is a static counter that all instances share. Response turns
 * a ServerRequest.Result into a parsed protobuf message together with its status.
 */
package de.melteza.um.connection;

import androidx.annotation.NonNull;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;
import de.melteza.um.protobuf.UpAuth;
import de.melteza.um.requests.auth.AuthLogin;
import de.melteza.um.requests.update.Region;
import de.melteza.um.utils.Preferences;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class ServerConnection {

    /**
     * Codes -201 to -203 don't overlap ServerRequest.Result's -101 to -107 or any HTTP status.
     */
    public static int AUTH_ERROR = -201;

    public static int URL_FORMAT_ERROR = -202;

    public static int EMPTY_RESULT = -203;

    // ToDo: how many? Detect with available list length
    private static final int SWITCH_POOL = 5;

    // ToDo: how many? Make it dynamical with available list length
    private static final int MAX_RETRIES = 9;

    // Helper variable to circulate regions for pooling.
    private static int chosenRegionCount = 0;

    // List of all regions
    // TODO Mix them so that this will not become a favorite
    ArrayList<String> regionList = new ArrayList<String>() {{
        // Index 0 matches RandomServer.DEFAULT_REGION, and the shared counter starts at it and is
        // reset to it.
        add("europ");
        add("afrik");
        add("asres");
        add("aschi");
        add("asind");
        add("asjap");
        add("austr");
        add("norda");
        add("sueda");
    }};

    private static final String HTTPS = "https://";

    private Login login;
    private String token;
    private ArrayList<InetAddress> hosts;
    private RandomServer randomServer = null;

    /**
     * Advances the shared static counter and returns the region it then points at. Callers check
     * triedAllRegions first, so the counter is below the last index here.
     */
    private String pickNextRegion() {
        chosenRegionCount++;
        return regionList.get(chosenRegionCount);
    }

    /**
     * Returns true once the counter has reached the last index (8 for nine regions) and resets the
     * counter to 0 at that moment, so the next switchRegion starts again at the first region.
     */
    private boolean triedAllRegions() {
        boolean triedAll = chosenRegionCount == regionList.size() - 1;
        if(triedAll) {
            chosenRegionCount = 0;
        }
        return triedAll;
    }

    /**
     * Replaces both the RandomServer and the host list of this instance, so a failed pick leaves
     * hosts empty rather than keeping the old list. True means at least one address was resolved.
     */
    private boolean pickRandomServer(boolean isAlternative, final String region) {
        Preferences sp = new Preferences();

        randomServer = new RandomServer(region);

        boolean result;

        hosts = randomServer.pickNewList(isAlternative);
        result = hosts != null && hosts.size() > 0;

        Log.debug(Flow.UPDATE, getClass(), "PickRandomServer for region " + sp.getUpdateServerRegion() + " " +
                (result ? hosts.size() : " not found"));
        return result;
    }

    public ServerConnection(Login login) {
        String region;

        Preferences sp = new Preferences();
        region = sp.getUpdateServerRegion();
        this.login = login;
        // Region.execute runs only when the stored region is empty or yields no hosts, because of
        // short-circuiting. When that call's code is EMPTY_RESULT, the regions are cycled through
        // switchRegion. In the empty-region case, hosts already hold the default region's list
        // when Region.execute runs.
        if ((!pickRandomServer(false, region) || RandomServer.isEmpty(region)) && Region.execute(this).getCode() == EMPTY_RESULT) {
            switchRegion(false);
        }
    }

    public void setToken(String token) { this.token = token; }

    /**
     * Returns null when the login response is not 2xx or carries no parsed message, and
     * executeRequest then answers AUTH_ERROR.
     */
    private String requestToken() {
        Response<UpAuth.AuthLoginResult> result = AuthLogin.execute(this, login.getUser(), login.getPassword());
        return result.isValidResponse() && result.getResult() != null ? result.getResult().getToken() : null;
    }

    public ServerRequest.Result executeRequest(RequestParameter param) {
        if (param.requiresAuthorization()) {
            // The token is fetched once and kept in the field. Later requests on this instance
            // reuse it until setToken replaces it.
            if (token == null) {
                token = requestToken();
            }

            if(token == null || "".equals(token)) {
                return new ServerRequest.Result(AUTH_ERROR, "Could not obtain a token.");
            }

        }

        ServerRequest.Result result = null;
        try {
            // The bound is checked again on each pass because initiateFallback may replace hosts.
            // The loop stops at the first result that is neither UNKNOWN_HOST nor SEND_ERROR. With
            // an empty list no request is sent and null is returned. Example: trial 0 gets
            // UNKNOWN_HOST, the hosts are picked again, and trial 1 uses index 1 of the new list.
            for (int trial = 0; trial < Math.min(MAX_RETRIES, hosts.size()) && (result == null ||
                    result.getResponseCode() == ServerRequest.Result.UNKNOWN_HOST ||
                    result.getResponseCode() == ServerRequest.Result.SEND_ERROR); trial++) {

                URL url = new URL(HTTPS + RandomServer.getHost(hosts, trial) + param.getPath());
                // A request without a protobuf parameter sends no body.
                byte[] data = param.getParameter() != null ?
                        param.getParameter().toByteArray() :
                        null;

                result = new ServerRequest(url, token).sendRequest(data, param.getMethod());
                initiateFallback(trial, result);
            }

        } catch (MalformedURLException e) {
            return new ServerRequest.Result(URL_FORMAT_ERROR, e.getMessage());
        }

        return result;
    }

    /**
     * Only trials 0 to 4, which are below SWITCH_POOL, pick new hosts after a network failure.
     * Later trials keep walking the current list.
     */
    private void initiateFallback(int trial, ServerRequest.Result result) {
        boolean isAlternative = trial == SWITCH_POOL;
        if (trial < SWITCH_POOL) {
            if (result != null && (result.getResponseCode() == ServerRequest.Result.UNKNOWN_HOST ||
                    result.getResponseCode() == ServerRequest.Result.SEND_ERROR)) {
                switchRegion(isAlternative);
            }
        }
    }

    /**
     * Starts with the region at the shared counter, so the current region is resolved again first,
     * with a fresh shuffle. It moves on only while picks fail. It stops when a pick succeeds or
     * when the last region fails, which resets the counter to 0. Example: with the counter at 0,
     * europ fails and afrik resolves, so the counter stays at 1.
     */
    private void switchRegion(boolean isAlternative) {
        String region = regionList.get(chosenRegionCount);
        while (!pickRandomServer(isAlternative, region) && !triedAllRegions()) {
            region = pickNextRegion();
        }
    }

    public ServerRequest.Result saveFile(String uriString, String fileName) {
        try {
            // Only a URL that contains the placeholder gets up to MAX_RETRIES hosts; a fixed URL
            // is tried once. In both cases the list must be non-empty, otherwise the loop is
            // skipped and null is returned.
            int bound = uriString.contains("%host%") ? MAX_RETRIES : 1;
            ServerRequest.Result result = null;

            for (int trial = 0; trial < Math.min(bound,hosts.size()) &&
                    (result == null ||
                            result.getResponseCode() == ServerRequest.Result.UNKNOWN_HOST ||
                            result.getResponseCode() == ServerRequest.Result.SEND_ERROR); trial++) {
                /*
                The placeholder //%host% in the uriString is replaced
                with HTTPS + RandomServer.getHost(hosts, trial)
                 */
               String uriAdapted = uriString.replace("//%host%",

                        HTTPS + RandomServer.getHost(hosts, trial));
                result = new ServerRequest(new URL(uriAdapted), token).saveFile(fileName);


                initiateFallback(trial, result);
            }
            return result;

        } catch (Exception e) {
            // Any exception, such as a malformed adapted URL, becomes DOWNLOAD_ERROR.
            return new ServerRequest.Result(ServerRequest.Result.DOWNLOAD_ERROR, e.getMessage());
        }
    }

    public ServerRequest.Result getFileContents(@NonNull String tempPath, @NonNull String uriString) {

        // Appends the absolute value of a random int as the file name, so /tmp with 1234 gives
        // /tmp/1234.
        tempPath += tempPath.endsWith("/") ? "" : "/";
        tempPath += Math.abs(new Random().nextInt());

        ServerRequest.Result result = saveFile(uriString, tempPath);
        // saveFile returns null only when its loop never ran, that is, when the host list is
        // empty.
        if (result == null) {
            result = new ServerRequest.Result(ServerRequest.Result.DOWNLOAD_ERROR, "No host available.");
        } else if (result.isValidResponse()) {
            try {
                result.setResponseData(readBytes(tempPath));
            } catch (Throwable e) {
                result = new ServerRequest.Result(ServerRequest.Result.DOWNLOAD_ERROR, e.getMessage());
            } finally {
                // The temporary file is removed after reading, also when reading fails. A failed
                // delete is only logged.
                if (!new File(tempPath).delete())
                    Log.debug(Flow.UPDATE, getClass(), "Could not delete temporary file: " + tempPath);
            }
        }

        return result;
    }

    /**
     * Sizes the buffer from the file length and reads with a single call. A short read is only
     * logged, and the tail of the array is left as zeros.
     */
    private byte[] readBytes(String file) throws IOException {
        File f = new File(file);
        byte bytes[] = new byte[(int) f.length()];
        try (BufferedInputStream inputStream = new BufferedInputStream(
                SentryFileInputStream.Factory.create(new FileInputStream(f), f))) {
            int read = inputStream.read(bytes, 0, (int) f.length());
            if (read != f.length()) {
                Log.warn(Flow.UPDATE, getClass(), "File not completely read.");
            }
        }
        return bytes;
    }

    public static class Login {
        String user;
        String password;

        public Login(String user, String password) {
            this.user = user;
            this.password = password;
        }

        public String getUser() {
            return user;
        }

        public String getPassword() {
            return password;
        }
    }

    public static class Response<T extends GeneratedMessageLite> {
        private int responseCode;

        private String reason;

        private T result;

        public Response(int responseCode, String reason) {
            this(responseCode, reason, null, null);
        }

        /**
         * Parses only for 2xx codes that come with data, so the parser may be null otherwise. A
         * parse failure leaves the result null while the code still counts as valid.
         */
        public Response(int responseCode, String reason, byte[] responseData, Parser<T> parser) {
            this.responseCode = responseCode;
            this.reason = reason;

            if (ServerRequest.Result.isValidResponse(responseCode) && responseData != null) {
                T result;
                try {
                    result = parser.parseFrom(responseData);
                } catch (Exception e) {
                    result = null;
                }

                this.result = result;
            }
        }

        public Response(ServerRequest.Result result, Parser<T> parser) {
            // A null Result becomes EMPTY_RESULT with no data.
            this(result == null ? EMPTY_RESULT : result.getResponseCode(),
                    result == null ? "Result is empty" : result.getReason(),
                    result == null ? null : result.getResponseData(),
                    parser);
        }

        public int getCode() {
            return responseCode;
        }

        public String getReason() {
            return reason;
        }

        public T getResult() {
            return result;
        }

        /**
         * For a 2xx response, returns the int from the message's own getError method. It returns 0
         * when the message is null or has no such int method. For any other response it returns
         * the transport or HTTP code. Example: 200 with getError() giving 4 yields 4, and 503
         * yields 503.
         */
        public int getCombinedCode() {
            if (isValidResponse()) {
                int error = 0;
                try {
                    Method getError = result.getClass().getDeclaredMethod("getError");
                    error = (int) getError.invoke(result);
                } catch (Exception e) {
                    // Unclear result type
                }
                return error;
            } else {
                return responseCode;
            }
        }

        public boolean isValidResponse() {
            return responseCode > 199 && responseCode < 300;
        }
    }

    /**
     * Describes one call for executeRequest: the path appended after the host, the HTTP method
     * name, an optional protobuf body, and whether a token is needed.
     */
    public abstract static class RequestParameter {

        public abstract String getPath();

        public abstract String getMethod();

        public abstract GeneratedMessageLite getParameter();

        public abstract boolean requiresAuthorization();

        /**
         * Whether the passed object is not null. A String must also be non-empty,
         * unless the first flag is true, which lets empty Strings pass.
         */
        public static boolean applicable(Object object, Boolean... validityCheck) {
            boolean checkEmptyStrings = (validityCheck.length == 0) ?
                    Boolean.FALSE : validityCheck[0];

            if (object instanceof String) {
                return object != null && (checkEmptyStrings || !((String) object).isEmpty());
            } else {
                return object != null;
            }
        }
    }
}
