/*
 * Checks an HTTPS connection before it is used: it installs a custom trust manager and hostname
 * verifier, connects, and turns the outcome into a numeric result code. verifyHttpsConnection
 * makes a fresh instance per call because the verification flags and the captured certificate
 * subject are instance fields shared by the anonymous trust manager, the inner hostname verifier
 * and checkHttpsConnection. During the handshake the trust manager runs first and stores the leaf
 * subject in certInfoDomain, which validateHost then reads when the hostname verifier runs. Code
 * 2000 means valid; on success the same SSL context and verifier are applied to the connection
 * again.
 */
package de.melteza.mobile.identity;

import de.melteza.mobile.modularlog.api.Flow;
import de.melteza.mobile.modularlog.api.facade.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

public class GDataTrustManager {



    /**
     * Compared by exact equality with extractDomain(host), so entries must be in the same
     * last-two-labels form to match.
     */
    static ArrayList<String> VERIFIED_DOMAINS = new ArrayList<String>(Arrays.asList("vendor-one.example",
            "vendor-two.example",
            "-device-channel.vendor-three.example",
            "vendor-three.example"
    ));

    /**
     * hostIsAlwaysTrusted checks both the full host and its last two labels, so an entry with
     * three labels matches only that exact host.
     */
    static ArrayList<String> ALWAYS_TRUSTED = new ArrayList<String>(Arrays.asList("akamai.net", "files-a.vendor-cdn.example" , "akamaihd.net"));

    /**
     * Set to true by the trust manager and the hostname verifier once each has run;
     * checkHttpsConnection resets both flags and polls them after connecting.
     */
    private boolean verfiedByTrustManager = false;
    private boolean verfiedByHost = false;

    private String certInfoDomain = "";

    private static boolean isDebugMode = false;





    /**
     * Non-static so verify can set the outer verfiedByHost flag; it accepts only when both the
     * platform default verifier and validateHost accept.
     */
    class GHostnameVerifier implements HostnameVerifier{

        public String hostName = "";

        @Override
        public boolean verify(String hostName, SSLSession session) {
            this.hostName = hostName;
            boolean verifiedResult = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session)
                    && (validateHost(hostName));
            // Set after both checks have run, whatever the outcome, so the polling loop sees that
            // verification happened.
            verfiedByHost = true;
            return verifiedResult;
        }
    }

    /**
     * Code 2000 is valid; 2001 protocol, 2002 malformed URL, 2003 encoding, 2004 interrupt or I/O,
     * 2005 certificate, 2006 key errors, 2007 missing algorithm, 2008 certificate outside its
     * validity dates.
     */
    public static class ServerValidationResult{

        private int responseCode;

        private String reason;

        private Exception triggeredException;


        public ServerValidationResult(int responseCode, String reason, Exception triggeredException) {
            this.responseCode = responseCode;
            this.reason = reason;
            this.triggeredException = triggeredException;
        }

        /**
         * Leaves triggeredException null, which printResultIssue reports as "no exception".
         */
        public ServerValidationResult(int responseCode, String reason) {
            this.responseCode = responseCode;
            this.reason = reason;
        }


        public String getReason() {
            return reason;
        }

        public Exception getTriggeredException() {
            return triggeredException;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public boolean isInvalid(){
            return getResponseCode() != 2000;
        }
    }




    /**
     * Configures the socket factory and verifier and then calls connect itself, so the connection
     * must not be connected beforehand.
     */
    private ServerValidationResult checkHttpsConnection(HttpsURLConnection conn){

        // This object is also the trust manager's initial validationResult, so if the handshake
        // never replaces it, getValidationResult returns this valid result.
        ServerValidationResult result = new ServerValidationResult(2000, "is valid");
        long startTime = System.currentTimeMillis();

        // Reset so that flags and the subject left over from an earlier run cannot satisfy this
        // run's checks.
        certInfoDomain = "";
        verfiedByTrustManager = false;
        verfiedByHost = false;
        GHostnameVerifier myHostnameVerifier = new GHostnameVerifier();
        GTrustManager trustManager = null;
        SSLContext sslContext = null;

        URL currentUrl = null;

        try {

            // Kept separately so printResultIssue has the URL to log; it stays null if copying
            // fails.
            currentUrl = new URL(conn.getURL().toString());
            trustManager = initTrustManager(conn.getURL().toString(), result);
            sslContext = setSSLContextForConnection(conn, trustManager);
            conn.setHostnameVerifier(myHostnameVerifier);
            conn.connect();
            // wait up to two seconds for both the trust manager and the hostname verifier to have run
            while ((!verfiedByHost || !verfiedByTrustManager) && (System.currentTimeMillis() - startTime < 2000L)){
                // The loop only runs after connect returned; it stops as soon as both flags are
                // set, otherwise after 2000 ms, about 20 sleeps of 100 ms.
                Thread.sleep(100L);
            }

            // Picks up a failure code the trust manager recorded even though no exception reached
            // this method.
            if(trustManager.getValidationResult().isInvalid())
                result = trustManager.getValidationResult();


        } catch (ProtocolException protocol) {
            result = new ServerValidationResult(2001, "ProtocolException", protocol);
        } catch (MalformedURLException malurl) {
            result = new ServerValidationResult(2002, "MalformedURLException", malurl);
        } catch (UnsupportedEncodingException unsupported) {
            result = new ServerValidationResult(2003,"UnsupportedEncodingException", unsupported);
        } catch (CertificateException certEx){
            result = new ServerValidationResult(2005,"CertificateException", certEx);
        } catch (UnrecoverableKeyException unrecover){
            result = new ServerValidationResult(2006,"UnrecoverableKeyException", unrecover);
        } catch (NoSuchAlgorithmException noAlgo){
            result = new ServerValidationResult(2007,"NoSuchAlgorithmException", noAlgo);
        } catch (KeyStoreException keyError){
            result = new ServerValidationResult(2006,"KeyStoreException", keyError);
        } catch (KeyManagementException keyMan){
            result = new ServerValidationResult(2006,"KeyManagementException", keyMan);
        } catch (InterruptedException interruped){
            result = new ServerValidationResult(2004,"InterruptedException", interruped);
        } catch (IOException io) {
            if (trustManager != null && trustManager.getValidationResult().isInvalid())
                result = trustManager.getValidationResult();
            else
                result = new ServerValidationResult(2004, "IOException", io);
        }

        // Reapplied only on success; when building the context threw, sslContext stays null and
        // nothing is set here.
        if(result.getResponseCode() == 2000 && sslContext != null){
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
            conn.setHostnameVerifier(myHostnameVerifier);
        }

        printResultIssue(currentUrl, result);

        return result;
    }

    /**
     * The returned manager requires the chain to pass the platform CA check and the leaf to be
     * within its validity dates; each failure is stored as validationResult before the exception
     * is rethrown, so checkHttpsConnection can report the specific code.
     */
    private GTrustManager initTrustManager(final String url, final ServerValidationResult result){

        return new GTrustManager(result){

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                // Reordered so that index 0 is the leaf, whose subject is captured; the platform
                // check still receives the chain as given.
                X509Certificate[] ordered_chain = reorderCertificateChain(chain);
                X500Principal subjectDn = ordered_chain[0].getSubjectX500Principal();
                certInfoDomain = subjectDn.getName();
                CertificateException failure = null;
                try {
                    getPlatformTrustManager().checkServerTrusted(chain, authType);
                } catch (CertificateException ex) {
                    validationResult = new ServerValidationResult(2005, "CertificateException", ex);
                    failure = ex;
                } catch (NoSuchAlgorithmException | KeyStoreException ex) {
                    validationResult = new ServerValidationResult(2005, "CertificateException", ex);
                    failure = new CertificateException(ex);
                }
                // Runs even after a platform failure, so an expired leaf replaces code 2005 with
                // 2008.
                if(!checkValidity(ordered_chain[0])) {
                    CertificateException notValid = new CertificateException("Certificate isn`t valid anymore or not yet");
                    validationResult = new ServerValidationResult(2008, "Certificate isn`t valid anymore or not yet", notValid);
                    failure = notValid;
                }

                // Set before any throw so the polling loop knows the check ran even when it
                // failed.
                verfiedByTrustManager = true;

                if (failure != null)
                    throw failure;
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }


            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }
        };
    }

    // trust manager backed by the system's trusted CAs, used to verify the server chain
    private static X509TrustManager getPlatformTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        // Passing a null KeyStore makes the factory use the platform's default trusted CA set.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // checkServerTrusted maps this to code 2005.
        throw new KeyStoreException("No X509TrustManager available");
    }



    @Deprecated
    private boolean hostIsAlwaysTrusted(String host){
        // For example, host "img.cdn.example.net" is reduced to "example.net" and matched against
        // the list as well as the full host.
        return  ALWAYS_TRUSTED.contains(extractDomain(host)) || ALWAYS_TRUSTED.contains(host);
    }

    /**
     * Uses an empty in-memory key store, so no client certificate is offered; the context trusts
     * only the given manager and is installed on the connection at once.
     */
    private SSLContext setSSLContextForConnection(HttpsURLConnection conn, TrustManager trustManager) throws NoSuchAlgorithmException, IOException, CertificateException, UnrecoverableKeyException, KeyStoreException, KeyManagementException {

        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(null);

        KeyManagerFactory kmf = null;
        try {
            // Falls back to the "X509" key manager algorithm where "SunX509" is not provided.
            kmf = KeyManagerFactory.getInstance("SunX509");
        } catch (NoSuchAlgorithmException ex) {
            kmf = KeyManagerFactory.getInstance("X509");
        }
        kmf.init(ks, null);
        KeyManager[] kms = kmf.getKeyManagers();

        TrustManagerFactory instance = TrustManagerFactory.getInstance("X509");
        instance.init(ks);

        SSLContext context = SSLContext.getInstance("TLS");

        if(context != null){
            context.init(kms, new TrustManager[]{trustManager}, null);
            conn.setSSLSocketFactory(context.getSocketFactory());
        }

        return context;
    }

    /**
     * Only invalid results are logged, at debug level, with the exception message when there is
     * one.
     */
    private void printResultIssue(URL url, ServerValidationResult result){
        if (result.isInvalid()) {
            String message = "Vendor TrustManager connection response:  " + url.toString() + " - responseCode: " + result.getResponseCode() + " - " + result.getReason() + " " + ((result.getTriggeredException() != null) ? result.getTriggeredException().getMessage() : " - no exception");
            Log.debug(Flow.CORE, getClass(), message, result.triggeredException);
        }
    }


    /**
     * Accepts when the last two labels (longer than 2 characters) occur in the leaf subject DN,
     * are in VERIFIED_DOMAINS, pass hostIsAlwaysTrusted, or are listed by ThumbPrint. Otherwise
     * ThumbPrint is tried with the full host. Example: "api.example.com" with subject
     * "CN=*.example.com" gives "example.com", which is contained, so the result is true.
     */
    private boolean validateHost(String host){

        String domainName = extractDomain(host);

        boolean verify = (domainName != null && domainName.length() > 2)
                && ((certInfoDomain.contains(domainName))
                || VERIFIED_DOMAINS.contains(domainName)
                || hostIsAlwaysTrusted(host)
                || ThumbPrint.verifyDomain(domainName));

        if(!verify){
            // Also the only path for two-label hosts such as "example.com", because extractDomain
            // returns "" for them.
            verify = ThumbPrint.verifyDomain(host);
        }

        return verify;
    }

    /**
     * For "a.b.example.com" it returns "example.com"; for "example.com" or "localhost" (two or
     * fewer labels) it returns "".
     */
    private String extractDomain(String host){
        String[] hostParts = host.split("\\.");
        return (hostParts.length > 2) ? hostParts[hostParts.length-2]+"."+hostParts[hostParts.length-1] : "";
    }

    /**
     * Checks against the current time and returns false instead of throwing when the certificate
     * is expired or not yet valid.
     */
    private boolean checkValidity(X509Certificate x509Certificate){
        boolean ok = false;
        try {
            x509Certificate.checkValidity();
            ok = true;
        } catch (CertificateExpiredException | CertificateNotYetValidException ex) { }
        return ok;
    }

    // orders the chain so that the root is last and the leaf certificate is first
    private X509Certificate[] reorderCertificateChain(X509Certificate[] chain) {
        X509Certificate[] ordered = new X509Certificate[chain.length];
        List<X509Certificate> certificates = Arrays.asList(chain);
        int index = ordered.length - 1;
        X509Certificate root = findRootCert(certificates);
        // The root goes in the last slot and each following step adds the certificate issued by
        // the previous one; for [inter, leaf, root] the result is [leaf, inter, root].
        ordered[index--] = root;
        X509Certificate last = root;
        while ((last = findSignedCert(last, certificates)) != null && index >= 0) {
            ordered[index--] = last;
        }
        // Trims unused leading slots, so certificates not linked to the root are dropped; for
        // example, a 4-certificate input where 3 link gives length 3.
        return Arrays.copyOfRange(ordered, index + 1, ordered.length);
    }

    /**
     * Returns the first certificate whose issuer is absent from the list or is itself, or null if
     * there is no such certificate.
     */
    private X509Certificate findRootCert(List<X509Certificate> certificates) {
        X509Certificate rootCert = null;
        for (X509Certificate cert : certificates) {
            X509Certificate issuer = findSigner(cert, certificates);
            if (issuer == null || issuer.equals(cert)) {
                rootCert = cert;
                break;
            }
        }
        return rootCert;
    }

    private X509Certificate findSigner(X509Certificate cert, List<X509Certificate> certificates) {
        for (X509Certificate issuer : certificates) {
            // Matches by distinguished name only, and the first matching subject wins.
            if (issuer.getSubjectDN().equals(cert.getIssuerDN())) {
                return issuer;
            }
        }
        return null;
    }

    private X509Certificate findSignedCert(X509Certificate cert, List<X509Certificate> certificates) {
        for (X509Certificate signed : certificates) {
            Principal subjectDN = cert.getSubjectDN();
            Principal issuerDN = signed.getIssuerDN();
            // Excluding the certificate itself stops a self-issued root from matching itself as
            // its own child.
            if (issuerDN.equals(subjectDN) && !signed.equals(cert)) {
                return signed;
            }
        }
        return null;
    }


    /**
     * A new instance per call keeps the shared flags and subject separate between connections.
     */
    public static ServerValidationResult verifyHttpsConnection(HttpsURLConnection conn){
        return new GDataTrustManager().checkHttpsConnection(conn);
    }
}
