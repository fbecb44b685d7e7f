/*
 * Performs one HTTP exchange against a fixed URL for each instance. sendRequest sends a protobuf
 * GET or POST over HTTPS and gathers the response or error body into memory. saveFile streams a
 * download to disk while computing its SHA-256 hash and size. Every outcome is returned as a
 * Result, and failures become negative codes instead of thrown exceptions. ServerConnection
 * chooses the host and decides on retries from the UNKNOWN_HOST and SEND_ERROR codes.
 */
package de.melteza.um.connection;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;

import javax.net.ssl.HttpsURLConnection;

public class ServerRequest {

    /**
     * Both timeouts are in milliseconds, 60 seconds each, and apply to requests and downloads
     * alike.
     */
    private static final int CONNECT_TIMEOUT = 60000;
    private static final int READ_TIMEOUT = 60000;

    public static String METHOD_POST = "POST";
    public static String METHOD_GET = "GET";

    private static String CONTENT_TYPE_APPLICATION_PROTOBUF = "application/x-protobuf";

    private static String PROPERTY_NAME_CONTENT_TYPE = "Content-Type";
    private static String PROPERTY_NAME_ACCEPT = "Accept";
    private static String PROPERTY_NAME_X_APP_TOKEN = "X-App-Token";
    private static String PROPERTY_NAME_USER_AGENT = "User-Agent";
    private static String USER_AGENT_GDATA = "Example Agent/1.0";

    private URL url;
    private String token;

    public ServerRequest(URL url) {
        this.url =  url;
    }

    public ServerRequest(URL url, String token) {
        this.url =  url;
        this.token =  token;
    }

    /**
     * Reads the body from the input stream for a 2xx code and from the error stream otherwise, so
     * server error bodies are returned too. When there is no error stream, the data is an empty
     * array. Any IOException, including one from getResponseCode, becomes RECEIVE_ERROR.
     */
    private Result receiveResult(HttpsURLConnection connection) {
        byte[] buffer = new byte[2048];

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            if (Result.isValidResponse(connection.getResponseCode())) {
                int read;
                while ((read = connection.getInputStream().read(buffer)) != -1) {
                    baos.write(buffer, 0, read);
                }
            } else if (connection.getErrorStream() != null) {
                int read;
                while ((read = connection.getErrorStream().read(buffer)) != -1) {
                    baos.write(buffer, 0, read);
                }
            }

            byte[] responseData = baos.toByteArray();

            baos.close();

            return new Result(connection.getResponseCode(), connection.getResponseMessage(), responseData);
        } catch (IOException e) {
            return new Result(Result.RECEIVE_ERROR, e.getMessage());
        }
    }

    /**
     * Pads the hex form to two digits per digest byte, which is 64 for SHA-256, so leading zero
     * bytes still show as zeros. Signum 1 keeps the number non-negative. digest() resets the
     * digest, so this must run only once per download.
     */
    private String getHash(MessageDigest digest) {
        byte[] messageDigest = digest.digest();
        BigInteger digestNumber = new BigInteger(1, messageDigest);
        return String.format("%0" + (messageDigest.length << 1) + "x", digestNumber);
    }

    private Result receiveAndSaveResult(HttpURLConnection connection, String fileName) {
        byte[] buffer = new byte[2048];
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            int read;
            (new File(fileName.replaceAll("/[^/]+$", "/"))).mkdirs();
            File file = new File(fileName);
            OutputStream outputStream = new BufferedOutputStream(
                    SentryFileOutputStream.Factory.create(new FileOutputStream(file), file));
            int fileSize = 0;
            try {
                // The status is not checked first. For an HTTP error status getInputStream throws,
                // and the outer catch turns that into DOWNLOAD_ERROR.
                while ((read = connection.getInputStream().read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                    digest.update(buffer, 0, read);
                    fileSize += read;
                }
            } finally {
                outputStream.close();
            }
            // The status is read after the body is complete. fileSize counts exactly the bytes
            // that were written and hashed.
            String msg = connection.getResponseMessage();
            int code = connection.getResponseCode();
            return new Result(code, msg, fileName, getHash(digest), fileSize);

        } catch (Exception e) {
            Log.error(Flow.UPDATE, getClass(), "Saving file failed: " + fileName, e);
            return new Result(Result.DOWNLOAD_ERROR, e.getMessage());
        }
    }

    Result sendRequest(byte[] postData, String method) {
        HttpsURLConnection connection = null;
        BufferedOutputStream outputStream = null;

        try {
            Log.debug(Flow.UPDATE, getClass(),"Sending request to {" + url.toString() + "}");
            connection = (HttpsURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setUseCaches(false);

            // setDoOutput has to be set before getOutputStream is called below. It stays off for
            // GET, so no body is sent.
            if (METHOD_POST.equals(method)) {
                connection.setDoOutput(true);
            }

            connection.setRequestMethod(method);
            connection.setRequestProperty(PROPERTY_NAME_USER_AGENT, USER_AGENT_GDATA);
            connection.setRequestProperty(PROPERTY_NAME_ACCEPT, CONTENT_TYPE_APPLICATION_PROTOBUF);
            connection.setRequestProperty(PROPERTY_NAME_CONTENT_TYPE, CONTENT_TYPE_APPLICATION_PROTOBUF);

            // The token is optional here, so unauthenticated requests go out without the header.
            if (token != null) {
                connection.setRequestProperty(PROPERTY_NAME_X_APP_TOKEN, token);
            }

            if (METHOD_POST.equals(method)) {
                outputStream = new BufferedOutputStream(connection.getOutputStream());
                // For POST, postData must be non-null, because writing null throws and is reported
                // as SEND_ERROR.
                outputStream.write(postData);
                outputStream.flush();
                outputStream.close();
            }

            return receiveResult(connection);
        } catch (UnknownHostException e) {
            return new Result(Result.UNKNOWN_HOST, e.getMessage());
        } catch (Exception e) {
            return new Result(Result.SEND_ERROR, e.getMessage());
        } finally {
            // Closing the stream a second time is harmless after the close above. An IOException
            // here replaces whatever result the try returned with FINALIZE_ERROR, because a return
            // in finally overrides it.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }

                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                return new Result(Result.FINALIZE_ERROR, e.getMessage());
            }
        }
    }

    /**
     * The cast to HttpURLConnection also accepts plain http URLs. The same connect and read
     * timeouts as for requests apply. An exception during disconnect replaces the result with
     * DOWNLOAD_ERROR.
     */
    Result saveFile(String fileName) {
        HttpURLConnection connection = null;

        try {
            Log.debug(Flow.UPDATE, getClass(),"Saving content from {" + url.toString() + "} to {" + fileName + "}");
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setUseCaches(false);

            connection.setRequestProperty(PROPERTY_NAME_USER_AGENT, USER_AGENT_GDATA);
            connection.setRequestProperty(PROPERTY_NAME_X_APP_TOKEN, token);
            return receiveAndSaveResult(connection, fileName);
        } catch (UnknownHostException e) {
            return new Result(Result.UNKNOWN_HOST, e.getMessage());
        } catch (IOException e) {
            return new Result(Result.DOWNLOAD_ERROR, e.getMessage());
        } finally {
            try {
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                return new Result(Result.DOWNLOAD_ERROR, e.getMessage());
            }
        }
    }

    /**
     * Codes -101 to -107 mark local failures and never overlap HTTP statuses. Only 200 to 299
     * count as valid.
     */
    public static class Result {

        public static int RECEIVE_ERROR = -101;

        public static int SEND_ERROR = -102;

        public static int FINALIZE_ERROR = -103;

        public static int DOWNLOAD_ERROR = -104;

        public static int UNKNOWN_HOST = -105;

        public static int CHECKSUM_ERROR = -106;

        public static int FILE_NOT_FOUND = -107;

        private int responseCode;

        private String reason;

        private byte[] responseData;

        private String fileName;

        private String sha256;

        private int fileSize;

        private void logResult(int responseCode, String reason) {
            // Only codes of -100 or lower are logged, so ordinary HTTP results stay out of the
            // debug log.
            if (responseCode <= -100) {
                Log.debug(Flow.UPDATE, getClass(),
                        "Creating result for server request: " + "[" + responseCode + "] [" + reason + "]");
            }
        }
        public Result(int responseCode, String reason) {
            logResult(responseCode, reason);
            this.responseCode = responseCode;
            this.reason = reason;
            this.responseData = null;
        }

        /**
         * Used for downloads: no body is kept in memory, only the saved file's name, hash and
         * size.
         */
        public Result(int responseCode, String reason, String fileName, String sha256, int fileSize) {
            logResult(responseCode, reason);
            this.responseCode = responseCode;
            this.reason = reason;
            this.responseData = null;
            this.fileName = fileName;
            this.sha256 = sha256;
            this.fileSize = fileSize;

        }

        public Result(int responseCode, String reason, byte[] responseData) {
            logResult(responseCode, reason);
            this.responseCode = responseCode;
            this.reason = reason;
            this.responseData = responseData;
        }

        public int getResponseCode() {
            return responseCode;
        }

        /**
         * Gives 0 for any 2xx code and -2 for any local failure code, and passes other HTTP
         * statuses through. So 404 stays 404, and SEND_ERROR (-102) becomes -2.
         */
        public int getServerStatusCode() {
            if (isValidResponse()) {
                return 0;
            } else {
                return responseCode < 0 ? -2 : responseCode;
            }
        }

        public String getReason() {
            return reason;
        }


        public String getSha256() {
            return sha256;
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public byte[] getResponseData() {
            return responseData;
        }

        public void setResponseData(byte[] responseData) {
            this.responseData = responseData;
        }

        public boolean isValidResponse() {
            return responseCode > 199 && responseCode < 300;
        }

        public static boolean isValidResponse(int responseCode) {
            return responseCode > 199 && responseCode < 300;
        }
    }
}
