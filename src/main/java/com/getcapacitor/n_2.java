package com.getcapacitor;

/** Gets whether the permissions that the web page's request needs were granted. */
public interface n_2 {
    void i(Boolean granted);
}
