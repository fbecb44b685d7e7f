package de.melteza.mobilesecurity.util;

/**
 * Holds the callback type for passing a method reference or lambda without arguments.
 */
public final class MethodReferenceUtil {

	private MethodReferenceUtil() {
	}

	public interface Method {
		void perform();
	}
}
