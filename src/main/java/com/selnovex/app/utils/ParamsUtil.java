/*
 * Wraps a request's business fields into the common parameter map: the fields become one JSON
 * string under Biz_Content, next to TimeStamp, V and, when stored, Token.
 */
package com.selnovex.app.utils;

import android.content.Context;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syralio.oceans.global.account.AccountHelper;

import java.util.HashMap;

public class ParamsUtil {

    public static HashMap<String, Object> getParams(Context mContext, HashMap<String, Object> dataPostMap) {
        String timeStamp = TimeUtils.getNowString();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String biz_content = gson.toJson(dataPostMap);
        String token = AccountHelper.getInstance().getToken(mContext);
        HashMap<String, Object> allParamsMap = new HashMap<>();

        // An empty token is left out entirely rather than sent as an empty value.
        if (!MyStringUtil.isEmpty(token)) {
            allParamsMap.put("Token", token);
        }
        allParamsMap.put("TimeStamp", timeStamp);
        allParamsMap.put("V", Constants.API_VERSON);
        allParamsMap.put("Biz_Content", biz_content);
        return allParamsMap;
    }
}
