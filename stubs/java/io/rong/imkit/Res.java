// Stand-in for the RongCloud chat SDK (its UI kit): finds the app's resources by name.
package io.rong.imkit;

import android.content.Context;

public class Res {
    private final Context context;

    private Res(Context context) {
        this.context = context;
    }

    public static Res getInstance(Context context) {
        return new Res(context);
    }

    /** The id of the app's string resource with this name, or 0 when the app has none. */
    public int string(String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
