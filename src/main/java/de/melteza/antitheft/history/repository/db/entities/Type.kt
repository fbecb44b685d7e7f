/*
 * Two directions, send and received, each held as a lowercase string.
 */
package de.melteza.antitheft.history.repository.db.entities

enum class Type(val value:String){
    SEND("send"),
    RECEIVED("received")
}
