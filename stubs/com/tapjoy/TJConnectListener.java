package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK (an ad service, not rebuilt): hears how connecting went.
 */
public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
