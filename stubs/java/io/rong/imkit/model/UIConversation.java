// Stand-in for the RongCloud chat SDK (its UI kit): a conversation of the conversation list with
// its latest message, as UIMessage.toConversation fills it.
package io.rong.imkit.model;

import io.rong.imlib.RongIMClient;

public class UIConversation {
    private String draft;
    private RongIMClient.ConversationType conversationType;
    private int latestMessageId;
    private RongIMClient.MessageContent latestMessage;
    private String objectName;
    private long receivedTime;
    private long sentTime;
    private String senderUserId;
    private String targetId;

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public RongIMClient.ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(RongIMClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public RongIMClient.MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(RongIMClient.MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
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

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
