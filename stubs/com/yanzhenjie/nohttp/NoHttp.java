// Stand-in for NoHttp (not served by any registry here): creates the string requests the app sends.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;

public class NoHttp {

    private NoHttp() {
    }

    /**
     * A request whose response body is handed back as a String.
     */
    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            protected String parseResponse(String body) {
                return body;
            }
        };
    }
}
