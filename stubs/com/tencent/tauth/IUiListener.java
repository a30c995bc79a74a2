// Stand-in for the QQ SDK's com.tencent.tauth.IUiListener: what a QQ sign-in reports to.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
