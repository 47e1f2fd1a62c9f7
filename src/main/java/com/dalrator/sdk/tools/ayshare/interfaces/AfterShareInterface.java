package com.dalrator.sdk.tools.ayshare.interfaces;

/**
 * What a screen does once its share is sent.
 */
public interface AfterShareInterface {
}
