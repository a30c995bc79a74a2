// Stand-in for WeChat sign-in (the WeChat SDK is not served): completes by itself on the main looper with an identity
// generated on this machine (one WeChat user per run, a new token per sign-in).
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class WeChatSignIn {
    private static final String OPENID = "o" + UUID.randomUUID().toString().replace("-", "");
    private static boolean cancelNext;

    public interface Listener {
        void onSignIn(String openid, String accessToken);

        void onCancel();
    }

    public static void signIn(final Listener listener) {
        final boolean cancel = cancelNext;
        cancelNext = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (cancel) listener.onCancel();
                else listener.onSignIn(OPENID, UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }

    /** Test-only switch: the next sign-in is cancelled by the user. */
    public static void cancelNext() {
        cancelNext = true;
    }
}
