package com.smaato.soma.exception;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): thrown by a listener that cannot take
 * a banner.
 */
public class AdReceiveFailed extends Exception {
}
