package com.tapjoy;

/**
 * Stand-in for the Tapjoy SDK (an ad service, not rebuilt): a reward or purchase that content asks
 * for.
 */
public interface TJActionRequest {
}
