package com.getcapacitor;

/** The callback of a plugin's permission or activity request: it gets the request's result. */
public interface m_2 {
    void h(Object result);
}
