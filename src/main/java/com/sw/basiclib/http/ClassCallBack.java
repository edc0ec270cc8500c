/*
 * Parses an OkHttpUtils response body into T with Gson, reading T from the subclass's generic
 * superclass.
 */
package com.sw.basiclib.http;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/** 按子类的类型参数用Gson解析OkHttpUtils的返回 */
public abstract class ClassCallBack<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        // This works only when T is fixed by a direct subclass, such as new ClassCallBack<Foo>()
        // {}, so that index 0 is Foo.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().string(), type);
    }
}
