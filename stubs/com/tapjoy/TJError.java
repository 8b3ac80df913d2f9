package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK (an ad service, not rebuilt): why a request failed.
 */
public class TJError {
    public final String message;

    public TJError(String message) {
        this.message = message;
    }
}
