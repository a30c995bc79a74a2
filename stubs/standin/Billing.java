// Stand-in for WeChat Pay and Alipay (their SDKs are not served): no payment can be made here, so every payment ends
// unpaid (as if cancelled), unless a test's own call to setPaidForTest(true) says otherwise.
package standin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Billing {
    private static boolean paidForTest;

    public interface Listener {
        void onResult(boolean paid);
    }

    /** channel "wx" or "ali"; answers later on the main looper. */
    public static void pay(Activity activity, String channel, String orderNo, String price, final Listener listener) {
        final boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(paid);
            }
        });
    }

    /** Test-only: makes later payments answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
