// Stand-in for the Bmob SMS SDK, which Maven Central doesn't serve: told on the main thread how
// BmobSMS.requestSMSCode ended. On success smsId is set and e is null; on failure smsId is null.
package cn.bmob.newsmssdk.listener;

import cn.bmob.newsmssdk.exception.BmobException;

public interface RequestSMSCodeListener {
    void done(Integer smsId, BmobException e);
}
