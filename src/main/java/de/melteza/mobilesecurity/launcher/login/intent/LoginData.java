/*
 * Empty class with no fields or methods.
 */
package de.melteza.mobilesecurity.launcher.login.intent;

public class LoginData {}
