/*
 * Holds the activation accessKey. Gson sets it by reflection despite the private setter, and it
 * stays empty when the key is absent.
 */
package de.melteza.antitheft.actioncenter.repository.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivateResponse {
    @Expose
    @SerializedName("accessKey")
    var accessKey: String = ""
        private set
}
