package com.braretec.cputool;

public interface StateCallback {

    public abstract void onRefresh();

    public abstract void onPageLoaded();
}
