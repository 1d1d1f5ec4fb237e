/*
 * A JSONArray subtype with no added behavior: one constructor makes an empty array, the other
 * parses JSON text and throws JSONException on bad input.
 */
package com.getcapacitor;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array handed between the web layer and the plugins.
 */
public class JSArray extends JSONArray {

    public JSArray() {
        super();
    }

    public JSArray(String json) throws JSONException {
        super(json);
    }
}
