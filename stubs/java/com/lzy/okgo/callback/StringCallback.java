// Stand-in for the OkGo HTTP library, which Maven Central doesn't serve: the callback of a request
// whose body is read as text. Both methods run on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    // Called when the HTTP status is 2xx.
    public abstract void onSuccess(Response<String> response);

    // Called for any other status, or with code -1 and a null body when the request failed.
    public void onError(Response<String> response) {
    }
}
