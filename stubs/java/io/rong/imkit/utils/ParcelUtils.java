// Stand-in for the RongCloud chat SDK (its UI kit): writes and reads strings and parcelable
// contents, null kept, for UIMessage's parcel.
package io.rong.imkit.utils;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {

    public static void writeStringToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readStringFromParcel(Parcel in) {
        return in.readString();
    }

    /** Writes a presence flag, then the model itself; read it back with readFromParcel. */
    public static void writeToParcel(Parcel out, Parcelable model) {
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, 0);
        }
    }

    /** Reads what writeToParcel wrote, rebuilding it with the public static CREATOR of cls. */
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        if (in.readInt() == 0) {
            return null;
        }
        try {
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) cls.getField("CREATOR").get(null);
            return cls.cast(creator.createFromParcel(in));
        } catch (ReflectiveOperationException e) {
            throw new BadParcelableException(e);
        }
    }
}
