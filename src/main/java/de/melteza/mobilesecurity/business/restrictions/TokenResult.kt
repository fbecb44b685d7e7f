/*
 * Declares a memberless sealed interface; implementers must share its module and package.
 */
package de.melteza.mobilesecurity.business.restrictions

sealed interface TokenResult {

}
