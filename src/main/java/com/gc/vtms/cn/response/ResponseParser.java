/*
 * An empty generic base class, which JsonResponseParser extends with BaseResponse as T.
 */
package com.gc.vtms.cn.response;

public abstract class ResponseParser<T> {
}
