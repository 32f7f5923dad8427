// Stand-in for the RongCloud chat SDK (a messaging service that is not here): a notice shown in a conversation (its text may hold HTML entities).
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imkit.utils.ParcelUtils;
import io.rong.imlib.RongIMClient;

public class InformationNotificationMessage extends RongIMClient.MessageContent {
    private final String message;

    public InformationNotificationMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeStringToParcel(dest, message);
    }

    public static final Parcelable.Creator<InformationNotificationMessage> CREATOR = new Parcelable.Creator<InformationNotificationMessage>() {
        @Override
        public InformationNotificationMessage createFromParcel(Parcel in) {
            return new InformationNotificationMessage(ParcelUtils.readStringFromParcel(in));
        }

        @Override
        public InformationNotificationMessage[] newArray(int size) {
            return new InformationNotificationMessage[size];
        }
    };
}
