package com.galnelix.common;

/**
 * Lifecycle events of the app's Activity that are passed on to every provider.
 */
public enum ProviderUpdateAction {
    RESUME, PAUSE, DESTROY
}
