// Stand-in for the OkGo HTTP library, which Maven Central doesn't serve: only the calls this app
// makes, handed on to OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.HttpRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    // One client for every request. It uses the JVM's default proxy settings.
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static <T> HttpRequest<T> get(String url) {
        return new HttpRequest<T>(url, false);
    }

    public static <T> HttpRequest<T> post(String url) {
        return new HttpRequest<T>(url, true);
    }
}
