/*
 * Unwraps an HttpResult to its Data only when Code is exactly the string "1". Any other code, null
 * included, is logged and thrown as an ApiException with the same code and message. Codes 603,
 * 1001 and 1002 first clear the user's cached data.
 */
package com.bradelin.nft.api;

import android.util.Log;

import com.bradelin.nft.UserData;
import com.bradelin.nft.utils.StringUtils;

import rx.functions.Func1;

/**
 * 接收Http结果，进行CODE判断，进行是否抛出异常
 *
 */
public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {
    @Override
    public T call(HttpResult<T> tHttpResult) {
        if (!"1".equals(tHttpResult.Code)) {
            Log.w("HttpResultFunc", "tHttpResult.Message:" + tHttpResult.Message + "tHttpResult.Token:" + tHttpResult.Token + "tHttpResult.data:" + tHttpResult.Data);
            if (StringUtils.equals("603",tHttpResult.Code)||StringUtils.equals("1001",tHttpResult.Code)||StringUtils.equals("1002",tHttpResult.Code)){//清除全部缓存数据
                UserData.getInstance().ClearAllCachData();
            }
            throw new ApiException(tHttpResult.Code, tHttpResult.Message);
        }
        return tHttpResult.Data;
    }
}
