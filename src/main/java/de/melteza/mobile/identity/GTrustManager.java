/*
 * Base trust manager holding a ServerValidationResult that the creator seeds, subclasses overwrite
 * during checks, and callers read after the handshake.
 */
package de.melteza.mobile.identity;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public abstract class GTrustManager implements X509TrustManager {

    public GDataTrustManager.ServerValidationResult validationResult;

    public GTrustManager(GDataTrustManager.ServerValidationResult result) {
        this.validationResult = result;
    }

    public GDataTrustManager.ServerValidationResult getValidationResult() {
        return validationResult;
    }
}
