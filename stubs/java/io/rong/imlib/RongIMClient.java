// Stand-in for the RongCloud chat SDK (a sign-in and messaging service that is not here):
// the message model UIMessage builds on, and connect for SplashActivity.
package io.rong.imlib;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class RongIMClient {

    private static String connectedToken;

    private RongIMClient() {
    }

    /** The token of the last accepted connection, or null: what the device is signed in with. */
    public static String getConnectedToken() {
        return connectedToken;
    }

    /**
     * Signs in with a chat token. The stand-in keeps no accounts: a token that is not empty is
     * accepted and onSuccess gets a null user id (the id is not known from the token alone); a
     * null or empty token is refused with TOKEN_INCORRECT. The callback runs before this returns.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onError(ErrorCode.TOKEN_INCORRECT);
        } else {
            connectedToken = token;
            callback.onSuccess(null);
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(RongIMClient.ErrorCode errorCode);
    }

    public enum ErrorCode {
        TOKEN_INCORRECT, UNKNOWN
    }

    public enum ConversationType {
        PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), SYSTEM(5);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this value, or null for an unknown value. */
        public static ConversationType setValue(int value) {
            for (ConversationType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    public enum MessageDirection {
        SEND(1), RECEIVE(2);

        private final int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The direction with this value, or null for an unknown value. */
        public static MessageDirection setValue(int value) {
            for (MessageDirection d : values()) {
                if (d.value == value) {
                    return d;
                }
            }
            return null;
        }
    }

    public enum SentStatus {
        SENDING(1), FAILED(2), SENT(3), RECEIVED(4), READ(5);

        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The status with this value, or null for an unknown value. */
        public static SentStatus setValue(int value) {
            for (SentStatus s : values()) {
                if (s.value == value) {
                    return s;
                }
            }
            return null;
        }
    }

    /** The receiving side's flags of one message (the message id is not kept). */
    public static class ReceivedStatus {
        private final int flag;

        public ReceivedStatus(int flag, int messageId) {
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }
    }

    /** The content of a message; each kind writes itself to a parcel and has a CREATOR. */
    public static abstract class MessageContent implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }
    }

    /** A notice about a discussion (members joined or left); it carries no fields here. */
    public static class DiscussionNotificationMessage extends MessageContent {
        public DiscussionNotificationMessage() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Parcelable.Creator<DiscussionNotificationMessage> CREATOR = new Parcelable.Creator<DiscussionNotificationMessage>() {
            @Override
            public DiscussionNotificationMessage createFromParcel(Parcel in) {
                return new DiscussionNotificationMessage();
            }

            @Override
            public DiscussionNotificationMessage[] newArray(int size) {
                return new DiscussionNotificationMessage[size];
            }
        };
    }

    public static class Message {
        private ConversationType conversationType;
        private String targetId;
        private int messageId;
        private MessageDirection messageDirection;
        private String senderUserId;
        private ReceivedStatus receivedStatus;
        private SentStatus sentStatus;
        private long receivedTime;
        private long sentTime;
        private String objectName;
        private MessageContent content;
        private String extra;

        public Message() {
        }

        public ConversationType getConversationType() {
            return conversationType;
        }

        public void setConversationType(ConversationType conversationType) {
            this.conversationType = conversationType;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public MessageDirection getMessageDirection() {
            return messageDirection;
        }

        public void setMessageDirection(MessageDirection messageDirection) {
            this.messageDirection = messageDirection;
        }

        public String getSenderUserId() {
            return senderUserId;
        }

        public void setSenderUserId(String senderUserId) {
            this.senderUserId = senderUserId;
        }

        public ReceivedStatus getReceivedStatus() {
            return receivedStatus;
        }

        public void setReceivedStatus(ReceivedStatus receivedStatus) {
            this.receivedStatus = receivedStatus;
        }

        public SentStatus getSentStatus() {
            return sentStatus;
        }

        public void setSentStatus(SentStatus sentStatus) {
            this.sentStatus = sentStatus;
        }

        public long getReceivedTime() {
            return receivedTime;
        }

        public void setReceivedTime(long receivedTime) {
            this.receivedTime = receivedTime;
        }

        public long getSentTime() {
            return sentTime;
        }

        public void setSentTime(long sentTime) {
            this.sentTime = sentTime;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }

        public MessageContent getContent() {
            return content;
        }

        public void setContent(MessageContent content) {
            this.content = content;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
