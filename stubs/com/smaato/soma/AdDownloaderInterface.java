package com.smaato.soma;

/**
 * Stand-in for the Smaato SDK (an ad service, not rebuilt): what downloaded a banner.
 */
public interface AdDownloaderInterface {
}
