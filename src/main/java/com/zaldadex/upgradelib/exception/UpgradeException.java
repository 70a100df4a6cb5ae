package com.zaldadex.upgradelib.exception;

/** Thrown by the upgrade library when it is used the wrong way, e.g. before it is initialized. */
public class UpgradeException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public UpgradeException(String message) {
        super(message);
    }
}
