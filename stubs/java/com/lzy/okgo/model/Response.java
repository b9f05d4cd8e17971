// Stands in for com.lzy.okgo.model.Response (OkGo 3, not on Maven Central): the converted body
// of a request, or the exception that ended it.
package com.lzy.okgo.model;

/**
 * No code, headers or isFromCache, unlike OkGo's Response.
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
