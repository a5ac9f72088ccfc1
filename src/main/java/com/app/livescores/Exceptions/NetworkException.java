package com.app.livescores.Exceptions;

/**
 * The server answered with a code other than OK.
 */
public class NetworkException extends Exception {

    /**
     * The message carries the code and the link, e.g. "HTTP 404 for" and the URL.
     */
    public NetworkException(String message) {
        super(message);
    }
}
