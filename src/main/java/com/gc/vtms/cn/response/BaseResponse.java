/*
 * A serializable holder for the numeric code and message of a server reply.
 */
package com.gc.vtms.cn.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    /**
     * Code can be written but not read here: it has a setter and no getter.
     */
    private int       code;
    private String    message;

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
