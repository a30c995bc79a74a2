/*
 * Checks two failure paths of requests. A login with a wrong password must toast the server's own
 * message and leave no user saved. A request to an unreachable port must reach
 * JsonCallback.onError, where MCUtils.getErrorString turns it into the network error text. Both
 * tests poll with waitFor because the answers arrive asynchronously.
 */
package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wire path of the requests. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_account)).setText("test001");
        ((EditText) activity.findViewById(R.id.edit_pass)).setText("1234567");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login must not save a user.
        assertNull(SQLiteDbHelper.getUser());
    }

    @Test
    public void unreachableServerReachesOnErrorWithTheNetworkMessage() {
        // A one-element array lets the anonymous callback store a result that the test thread can
        // poll. null means no callback has run yet.
        String[] shown = {null};
        // Port 1 on localhost is not expected to have a listener, so the connection fails and
        // onError should run instead of onSuccess.
        OkGo.<McResponse<String>>post("http://localhost:1/user/login").execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                shown[0] = "success";
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                shown[0] = MCUtils.getErrorString(response);
            }
        });
        waitFor(() -> shown[0] != null);
        assertEquals("网络异常，请稍后重试", shown[0]);
    }
}
