package de.melteza.antitheft.actioncenter.repository.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponse {
    /**
     * Action Center token of the session; stays empty when the answer carries none.
     */
    @Expose
    @SerializedName("token")
    var token: String = ""
        private set
}
