// Stand-in for NoHttp (not served by any registry here): the HTTP methods a request can use.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET,
    POST
}
