/*
 * Turns the root of a JSON reply into a BaseResponse by copying its code and message fields
 * through the opt helpers in CommonUtils.
 */
package com.gc.vtms.cn.response;

import org.json.JSONObject;

import com.gc.vtms.cn.util.CommonUtils;

public class JsonResponseParser extends ResponseParser<BaseResponse> {
    public BaseResponse parse(JSONObject jsonRoot) {
        // Each call builds a fresh BaseResponse; nothing is kept between replies.
        BaseResponse response = new BaseResponse();
        response.setCode(CommonUtils.optInt(jsonRoot, "code"));
        response.setMessage(CommonUtils.optString(jsonRoot, "message"));
        return response;
    }
}
