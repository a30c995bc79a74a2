package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.SERVER;
import static com.eltalor.h5shouyougame.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eltalor.h5shouyougame.tools.FileTools;
import com.eltalor.h5shouyougame.ui.activity.MainActivity;
import com.eltalor.h5shouyougame.ui.dialog.DownloadAppDialog;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app update at start. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * ShadowDialog keeps dialogs that were shown and later dismissed, so this still finds the
     * update dialog after it has closed; null means it was never shown.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof DownloadAppDialog) return dialog;
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Peeking leaves the intent in place, so the getNextStartedActivity call below still
        // receives it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Dialog dialog = updateDialog();
        // By the time the install is started the dialog has already been dismissed.
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("V1.1.0", "100%", "48.0KB", "/48.0KB"), Arrays.asList(text(dialog, R.id.tv_version_name),
                text(dialog, R.id.tv_percentage), text(dialog, R.id.tv_progress_size), text(dialog, R.id.tv_all_size)));
        // getProgress returns a float, so the delta of 0 demands exactly 100.
        assertEquals(100, ((RoundCornerProgressBar) dialog.findViewById(R.id.game_progressbar)).getProgress(), 0);
        // The file name is the fixed prefix followed by the version name; 48 * 1024 = 49152 bytes
        // matches the "48.0KB" shown above.
        File file = new File(FileTools.getInstance().getUpDataAppDir(), "UpDataApp1.1.0");
        assertEquals(48 * 1024, file.length());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(FileProvider.getUriForFile(activity, "com.eltalor.h5shouyougame.fileProvider", file), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadSaysSoAndClosesTheDialog() {
        SERVER.setApp("APP_DOWNLOAD", "{base}download/none.apk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "网络异常，下载失败，请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(updateDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sameVersionOpensNoDialog() throws Exception {
        SERVER.setApp("APP_VERSION_CODE", 1);
        // Gets the stub's private shared OkHttp client so the test can see when the app's requests
        // have finished.
        Field client = PostRequest.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        OkHttpClient okHttp = (OkHttpClient) client.get(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Without a dialog there is nothing visible to wait for, so the test waits until the
        // client has no calls running or queued.
        waitFor(() -> okHttp.dispatcher().runningCallsCount() + okHttp.dispatcher().queuedCallsCount() == 0);
        // The last result is posted to the main looper before the call stops counting as running,
        // so one more idle runs that callback before the assertion.
        waitFor(() -> true);
        assertNull(updateDialog());
    }
}
