// Stand-in for the OkGo HTTP library, which Maven Central doesn't serve: one request built by
// OkGo.get or OkGo.post, sent through OkHttp. GET params go into the URL's query, POST params
// into a form body. A null param value is sent as an empty string.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

public class HttpRequest<T> {

    private final String url;
    private final boolean post;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public HttpRequest(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public HttpRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public HttpRequest<T> params(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    public HttpRequest<T> params(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public void execute(final StringCallback callback) {
        Request.Builder builder = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.url(url).post(form.build());
        } else {
            builder.url(urlWithQuery());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        OkGo.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(-1, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<String> result;
                try {
                    result = new Response<String>(response.code(), response.body().string());
                } catch (IOException e) {
                    result = new Response<String>(-1, null);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
    }

    // The URL's text is kept as given; params are added after it with '?' or '&'.
    private String urlWithQuery() {
        if (params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, String> param : params.entrySet()) {
            sb.append(sep).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static void deliver(final StringCallback callback, final Response<String> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Every status outside 200–299 goes to onError here, while OkGo 3 itself sends
                // only 404 and statuses of 500 and up to onError and hands other codes, such as
                // 400 or 401, with their body to onSuccess.
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
