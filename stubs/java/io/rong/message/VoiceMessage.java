// Stand-in for the RongCloud chat SDK (a messaging service that is not here): a voice message.
// UIMessage only tells it by its class, so it carries no fields.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.RongIMClient;

public class VoiceMessage extends RongIMClient.MessageContent {
    public VoiceMessage() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<VoiceMessage> CREATOR = new Parcelable.Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel in) {
            return new VoiceMessage();
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
