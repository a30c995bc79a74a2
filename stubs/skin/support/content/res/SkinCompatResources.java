// Stand-in for skin-support's SkinCompatResources: only the default skin exists, so a colour is the app's own.
package skin.support.content.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
