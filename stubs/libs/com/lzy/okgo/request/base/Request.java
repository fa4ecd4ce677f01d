// Stand-in for OkGo's base Request: url, tag and form parameters.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpParams;

/**
 * Holds no headers, unlike the library's request.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params = params;
        return (R) this;
    }
}
