// Stand-in for the RongCloud chat SDK (a messaging service that is not here): a text message (its text may hold HTML entities).
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imkit.utils.ParcelUtils;
import io.rong.imlib.RongIMClient;

public class TextMessage extends RongIMClient.MessageContent {
    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeStringToParcel(dest, content);
    }

    public static final Parcelable.Creator<TextMessage> CREATOR = new Parcelable.Creator<TextMessage>() {
        @Override
        public TextMessage createFromParcel(Parcel in) {
            return new TextMessage(ParcelUtils.readStringFromParcel(in));
        }

        @Override
        public TextMessage[] newArray(int size) {
            return new TextMessage[size];
        }
    };
}
