/*
 * Callback contract with two no-argument notifications, onClose and onPageLoaded.
 */
package com.braretec.cputool;

public interface StateCallback {

    public abstract void onClose();

    public abstract void onPageLoaded();
}
