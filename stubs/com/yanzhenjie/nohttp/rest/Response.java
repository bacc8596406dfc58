// Stand-in for NoHttp (not served by any registry here): the result of a request, its body or the exception.
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final T result;
    private final Exception exception;

    public Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * The parsed body, null when the request failed.
     */
    public T get() {
        return result;
    }

    /**
     * Why the request failed, null when it succeeded.
     */
    public Exception getException() {
        return exception;
    }
}
