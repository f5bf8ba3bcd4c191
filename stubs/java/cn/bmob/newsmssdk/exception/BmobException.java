// Stand-in for the Bmob SMS SDK, which Maven Central doesn't serve: the error handed to a listener
// when a request fails.
package cn.bmob.newsmssdk.exception;

public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }
}
