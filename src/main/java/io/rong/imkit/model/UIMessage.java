/*
 * Wraps a RongIMClient message with view-side state for a chat list: a category string, sending
 * and notify flags, a draft, a list position, user details and a cached styled text. An instance
 * is built either by copying a library message, which also derives the category from the content's
 * class, or by reading a Parcel written by writeToParcel, whose field order the parcel constructor
 * must mirror exactly. The content's class drives several parallel branches: the category string,
 * the parcel type code and the view provider picked for rendering. getTextMessageContent and
 * getInfoMessageContent share one cached builder, so whichever fills it first decides what both
 * return afterwards.
 */
package io.rong.imkit.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import io.rong.imkit.Res;
import io.rong.imkit.adapter.BaseViewProvider;
import io.rong.imkit.adapter.IBeanItemView;
import io.rong.imkit.adapter.ImageItemViewProvider;
import io.rong.imkit.adapter.ImageTextItemViewProvider;
import io.rong.imkit.adapter.InfoNotificationViewProvider;
import io.rong.imkit.adapter.LocationItemViewProvider;
import io.rong.imkit.adapter.NotificationViewProvider;
import io.rong.imkit.adapter.TextItemViewProvider;
import io.rong.imkit.adapter.UnknownMessageItemProvider;
import io.rong.imkit.adapter.VoiceItemViewProvider;
import io.rong.imkit.common.MessageContext;
import io.rong.imkit.utils.HTMLDecoder;
import io.rong.imkit.utils.HighLightUtils;
import io.rong.imkit.utils.ParcelUtils;
import io.rong.imkit.utils.Util;
import io.rong.imlib.RongIMClient;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;

/**
 * 融云消息的所有信息
 */
public class UIMessage extends RongIMClient.Message implements RCloudType, Parcelable, IBeanItemView {

    /**
     * obj的Key值
     */
    public static final String MESSAGE_OBJ = "message_obj";

    public static final String MESSAGE_VOICE_UNREAD = "message_voice_unread";

    public static final String MESSAGE_VOICE_READED = "message_voice_readed";
    /**
     * Category strings assigned from the content class by the copy constructor and by
     * getMessageCategory; both use the same class-to-string mapping, so a new content type must be
     * added in each place.
     */
    public static final String MESSAGE_CATEGORY_TEXT = "message_category_text";
    public static final String MESSAGE_CATEGORY_IMAGE = "message_category_image";
    public static final String MESSAGE_CATEGORY_IMAGE_TEXT = "message_category_image_text";
    public static final String MESSAGE_CATEGORY_VOICE = "message_category_voice";
    public static final String MESSAGE_CATEGORY_LOCATION = "message_category_location";
    public static final String MESSAGE_CATEGORY_INFO_NOTIFICATION = "message_category_info_notification";
    public static final String MESSAGE_CATEGORY_DISCUSSION_NOTIFY = "message_category_discussion_notification";
    /**
     * Null until set or derived; getMessageCategory fills it from the content class when it is
     * empty. Unlike the position, user info and cached text fields, it is written to the parcel.
     */
    private String messageCategory;
    private boolean isSending;
    private boolean isNotify;
    private String draft;
    /**
     * Not written by writeToParcel, so it reads back as 0 after a parcel round trip.
     */
    private int positionInList;
    /**
     * Neither operator field is parcelled, so both are null in a copy rebuilt from a Parcel.
     */
    private UIUserInfo operatored;
    private UIUserInfo operator;

    public UIUserInfo getOperatored() {
        return operatored;
    }

    public void setOperatored(UIUserInfo operatored) {
        this.operatored = operatored;
    }

    public UIUserInfo getOperator() {
        return operator;
    }

    public void setOperator(UIUserInfo operator) {
        this.operator = operator;
    }

    public UIMessage() {
    }

    /**
     * Starts at -1 and is not written to the parcel, so a copy rebuilt from a Parcel starts at -1
     * again.
     */
    private int progressText = -1;

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    /**
     * Filled by getTextMessageContent or getInfoMessageContent, or set directly; once non-null,
     * both getters return it whatever the content type. It is not parcelled.
     */
    private SpannableStringBuilder textMessageContent = null;

    /**
     * Reads values in exactly the order writeToParcel wrote them; each optional value is preceded
     * by a 1/0 presence int, and an absent enum comes back as null. Reordering one method without
     * the other shifts every later read onto the wrong field.
     */
    public UIMessage(Parcel in) {
        for (int i = 0; i < 1; i++) {
            int ifNotNull = in.readInt();
            if (ifNotNull == 1) {
                this.setConversationType(RongIMClient.ConversationType.setValue(in.readInt()));
            } else {
                this.setConversationType(null);
            }
            this.setTargetId(ParcelUtils.readStringFromParcel(in));
            // The id is read before the received status is built, because the status takes the id
            // as its second argument.
            this.setMessageId(in.readInt());
            ifNotNull = in.readInt();
            if (ifNotNull == 1) {
                this.setMessageDirection(RongIMClient.MessageDirection.setValue(in.readInt()));
            } else {
                this.setMessageDirection(null);
            }
            this.setSenderUserId(ParcelUtils.readStringFromParcel(in));
            ifNotNull = in.readInt();
            if (ifNotNull == 1) {
                this.setReceivedStatus(new RongIMClient.ReceivedStatus(in.readInt(), this.getMessageId()));
            } else {
                // When no status was written, a status with flag 0 is built instead of null, so
                // the received status is never null after unparcelling.
                this.setReceivedStatus(new RongIMClient.ReceivedStatus(0, this.getMessageId()));
            }
            ifNotNull = in.readInt();
            if (ifNotNull == 1) {
                this.setSentStatus(RongIMClient.SentStatus.setValue(in.readInt()));
            } else {
                this.setSentStatus(null);
            }
            this.setReceivedTime(in.readLong());
            this.setSentTime(in.readLong());
            this.setObjectName(ParcelUtils.readStringFromParcel(in));
            // The sender id is written a second time at this position, so this second read must
            // stay to keep every later field aligned.
            this.setSenderUserId(ParcelUtils.readStringFromParcel(in));
            ifNotNull = in.readInt();
            if (ifNotNull == 1) {
                // Codes match those in writeToParcel; code 0, written for an unrecognised content
                // type, or any other unmatched value reads no body and calls no setter, so the
                // content is left untouched.
                int contentType = in.readInt();
                if (contentType == 100) {
                    this.setContent(ParcelUtils.readFromParcel(in, TextMessage.class));
                } else if (contentType == 200) {
                    this.setContent(ParcelUtils.readFromParcel(in, ImageMessage.class));
                } else if (contentType == 300) {
                    this.setContent(ParcelUtils.readFromParcel(in, VoiceMessage.class));
                } else if (contentType == 400) {
                    this.setContent(ParcelUtils.readFromParcel(in, RichContentMessage.class));
                } else if (contentType == 500) {
                    this.setContent(ParcelUtils.readFromParcel(in, RongIMClient.DiscussionNotificationMessage.class));
                } else if (contentType == 600) {
                    this.setContent(ParcelUtils.readFromParcel(in, LocationMessage.class));
                } else if (contentType == 700) {
                    this.setContent(ParcelUtils.readFromParcel(in, InformationNotificationMessage.class));
                }
            } else {
                this.setContent(null);
            }
            this.setExtra(ParcelUtils.readStringFromParcel(in));
            this.setMessageCategory(ParcelUtils.readStringFromParcel(in));
            // Any nonzero int reads as sending, while notify is true only for exactly 1;
            // writeToParcel writes only 0 or 1, so both agree on its output.
            this.setSending(in.readInt() == 0 ? false : true);
            this.setDraft(ParcelUtils.readStringFromParcel(in));
            this.setNotify(in.readInt() == 1);
        }
    }

    /**
     * Returns the cache if it is set. Otherwise, for a TextMessage with non-empty text, it
     * replaces emoji, applies highlighting and link highlighting, then caches and returns the
     * result. For empty text it caches an empty builder but returns a separate new empty one; for
     * other content it returns an uncached empty builder.
     */
    public SpannableStringBuilder getTextMessageContent() {
        SpannableStringBuilder ssb;
        if (textMessageContent != null) {
            ssb = textMessageContent;
        } else if (getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) getContent();

            if (!TextUtils.isEmpty(textMessage.getContent())) {
                ssb = new SpannableStringBuilder(Util.highLightLink(HighLightUtils.loadHighLight(HighLightUtils.replaceEmoji(textMessage.getContent()))));
                textMessageContent = ssb;
                return textMessageContent;
            } else {
                textMessageContent = new SpannableStringBuilder("");

            }
            ssb = new SpannableStringBuilder("");
        } else {
            ssb = new SpannableStringBuilder("");
        }
        return ssb;
    }

    /**
     * For an InformationNotificationMessage it decodes the message with HTMLDecoder twice in a
     * row, then replaces emoji and highlights, and caches the result; other content yields an
     * uncached empty builder. A cache filled earlier by getTextMessageContent is returned as is.
     */
    public SpannableStringBuilder getInfoMessageContent() {
        SpannableStringBuilder ssb;
        if (textMessageContent != null) {
            ssb = textMessageContent;
        } else if (getContent() instanceof InformationNotificationMessage) {
            InformationNotificationMessage infoMessage = (InformationNotificationMessage) getContent();

            String str = HTMLDecoder.decode(infoMessage.getMessage());
            str = HTMLDecoder.decode(str);
            ssb = Util.highLight(HighLightUtils.loadHighLight(HighLightUtils.replaceEmoji(str)));
            textMessageContent = ssb;
        } else {
            ssb = new SpannableStringBuilder("");
        }
        return ssb;
    }

    /**
     * Not cached and not styled: each call decodes the raw text twice with HTMLDecoder and returns
     * plain text; non-text content yields an empty string.
     */
    public String getTextMessageContentStr() {
        String contentInfo = "";
        if (getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) getContent();
            contentInfo = HTMLDecoder.decode(HTMLDecoder.decode(textMessage.getContent()));
        }
        return contentInfo;
    }

    /**
     * Resolves the string resource named message_type_image_content through Res at each call;
     * non-image content yields an empty string.
     */
    public String getUIImageContent(Context context) {
        if (getContent() instanceof ImageMessage) {
            return context.getResources().getString(Res.getInstance(context).string("message_type_image_content"));
        } else {
            return "";
        }
    }

    /**
     * Same pattern as the image label, using the resource named message_type_voice_content for
     * VoiceMessage content.
     */
    public String getUIVoiceContent(Context context) {
        if (getContent() instanceof VoiceMessage) {
            return context.getResources().getString(Res.getInstance(context).string("message_type_voice_content"));
        } else {
            return "";
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable enum or status is written as a presence flag followed by its int value,
        // and strings go through ParcelUtils; the parcel constructor depends on this exact
        // sequence.
        for (int i = 0; i < 1; i++) {
            if (this.getConversationType() != null) {
                dest.writeInt(1);
                dest.writeInt(this.getConversationType().getValue());
            } else {
                dest.writeInt(0);
            }
            ParcelUtils.writeStringToParcel(dest, this.getTargetId());
            dest.writeInt(this.getMessageId());
            if (this.getMessageDirection() != null) {
                dest.writeInt(1);
                dest.writeInt(this.getMessageDirection().getValue());
            } else {
                dest.writeInt(0);
            }
            ParcelUtils.writeStringToParcel(dest, this.getSenderUserId());
            if (this.getReceivedStatus() != null) {
                dest.writeInt(1);
                // Only the flag is written; the reader rebuilds the status from this flag and the
                // already-read message id.
                dest.writeInt(this.getReceivedStatus().getFlag());
            } else {
                dest.writeInt(0);
            }
            if (this.getSentStatus() != null) {
                dest.writeInt(1);
                dest.writeInt(this.getSentStatus().getValue());
            } else {
                dest.writeInt(0);
            }
            dest.writeLong(this.getReceivedTime());
            dest.writeLong(this.getSentTime());
            ParcelUtils.writeStringToParcel(dest, this.getObjectName());
            ParcelUtils.writeStringToParcel(dest, this.getSenderUserId());
            if (this.getContent() != null) {
                dest.writeInt(1);
                // Each content class gets a fixed code, which the reader uses to choose the class
                // to rebuild; any other type gets code 0 and no body. A new content type needs a
                // new code in both methods.
                if (this.getContent() instanceof TextMessage) {
                    dest.writeInt(100);
                    ParcelUtils.writeToParcel(dest, (TextMessage) this.getContent());
                } else if (this.getContent() instanceof ImageMessage) {
                    dest.writeInt(200);
                    ParcelUtils.writeToParcel(dest, (ImageMessage) this.getContent());
                } else if (this.getContent() instanceof VoiceMessage) {
                    dest.writeInt(300);
                    ParcelUtils.writeToParcel(dest, (VoiceMessage) this.getContent());
                } else if (this.getContent() instanceof RichContentMessage) {
                    dest.writeInt(400);
                    ParcelUtils.writeToParcel(dest, (RichContentMessage) this.getContent());
                } else if (this.getContent() instanceof RongIMClient.DiscussionNotificationMessage) {
                    dest.writeInt(500);
                    ParcelUtils.writeToParcel(dest, (RongIMClient.DiscussionNotificationMessage) this.getContent());
                } else if (this.getContent() instanceof LocationMessage) {
                    dest.writeInt(600);
                    ParcelUtils.writeToParcel(dest, (LocationMessage) this.getContent());
                } else if (this.getContent() instanceof InformationNotificationMessage) {
                    dest.writeInt(700);
                    ParcelUtils.writeToParcel(dest, (InformationNotificationMessage) this.getContent());
                } else {
                    dest.writeInt(0);
                }
            } else {
                dest.writeInt(0);
            }
            ParcelUtils.writeStringToParcel(dest, this.getExtra());
            ParcelUtils.writeStringToParcel(dest, this.getMessageCategory());
            // Written as 0 or 1, which both the sending and notify reads accept.
            dest.writeInt(isSending ? 1 : 0);
            ParcelUtils.writeStringToParcel(dest, this.getDraft());
            dest.writeInt(isNotify ? 1 : 0);
        }
    }

    /**
     * Copies each field of the library message, then derives the category from the content class;
     * content outside the seven listed classes leaves the category null until getMessageCategory
     * is called. A null message gives an instance with every field at its default.
     */
    public UIMessage(RongIMClient.Message message) {
        super();
        if (message != null) {
            setContent(message.getContent());

            setConversationType(message.getConversationType());

            setExtra(message.getExtra());

            setMessageDirection(message.getMessageDirection());

            setMessageId(message.getMessageId());

            setObjectName(message.getObjectName());

            setReceivedStatus(message.getReceivedStatus());

            setReceivedTime(message.getReceivedTime());

            setSenderUserId(message.getSenderUserId());

            setSentStatus(message.getSentStatus());

            setSentTime(message.getSentTime());
            setTargetId(message.getTargetId());

            if (getContent() instanceof TextMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_TEXT);
            } else if (getContent() instanceof ImageMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_IMAGE);
            } else if (getContent() instanceof VoiceMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_VOICE);
            } else if (getContent() instanceof RichContentMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_IMAGE_TEXT);
            } else if (getContent() instanceof RongIMClient.DiscussionNotificationMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_DISCUSSION_NOTIFY);
            } else if (getContent() instanceof LocationMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_LOCATION);
            } else if (getContent() instanceof InformationNotificationMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_INFO_NOTIFICATION);
            }
            setExtra(message.getExtra());
        }
    }


    /**
     * Creates a new provider on each call, chosen by content class; null or unrecognised content
     * falls through to UnknownMessageItemProvider.
     */
    @Override
    public BaseViewProvider getItemViewProvider(MessageContext messageContext) {
        BaseViewProvider itemViewProvider = null;
        if (getContent() instanceof TextMessage) {
            itemViewProvider = new TextItemViewProvider(messageContext);
        } else if (getContent() instanceof ImageMessage) {
            itemViewProvider = new ImageItemViewProvider(messageContext);
        } else if (getContent() instanceof VoiceMessage) {
            itemViewProvider = new VoiceItemViewProvider(messageContext);
        } else if (getContent() instanceof RichContentMessage) {
            itemViewProvider = new ImageTextItemViewProvider(messageContext);
        } else if (getContent() instanceof RongIMClient.DiscussionNotificationMessage) {
            itemViewProvider = new NotificationViewProvider(messageContext);
        } else if (getContent() instanceof LocationMessage) {
            itemViewProvider = new LocationItemViewProvider(messageContext);
        } else if (getContent() instanceof InformationNotificationMessage) {
            itemViewProvider = new InfoNotificationViewProvider(messageContext);
        } else {
            itemViewProvider = new UnknownMessageItemProvider(messageContext);
        }
        return itemViewProvider;
    }

    /**
     * Builds a conversation summary that treats this message as its latest one. The draft is
     * copied only when non-empty, so an empty draft leaves the conversation's own default;
     * category, flags and user info are not carried over.
     */
    public UIConversation toConversation() {
        UIConversation uiConversation = new UIConversation();
        if (!TextUtils.isEmpty(getDraft())) {
            uiConversation.setDraft(getDraft());
        }
        uiConversation.setConversationType(getConversationType());
        uiConversation.setLatestMessageId(getMessageId());

        uiConversation.setLatestMessage(getContent());

        uiConversation.setObjectName(getObjectName());

        uiConversation.setReceivedTime(getReceivedTime());

        uiConversation.setSentTime(getSentTime());

        uiConversation.setSenderUserId(getSenderUserId());

        uiConversation.setTargetId(getTargetId());
        return uiConversation;
    }


    /**
     * createFromParcel delegates to the parcel constructor; newArray returns an array whose
     * elements are all null.
     */
    public static final Parcelable.Creator<UIMessage> CREATOR = new Parcelable.Creator<UIMessage>() {
        @Override
        public UIMessage createFromParcel(Parcel in) {
            return new UIMessage(in);
        }

        @Override
        public UIMessage[] newArray(int size) {
            return new UIMessage[size];
        }
    };


    private UIUserInfo userInfo;

    public UIUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UIUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Not parcelled, so it is null in a copy rebuilt from a Parcel.
     */
    private ArrayList<String> portaintUrl;

    @Override
    public void setSenderUserId(String senderUserId) {
        super.setSenderUserId(senderUserId);
    }

    public ArrayList<String> getPortaintUrl() {
        return portaintUrl;
    }

    public void setPortaintUrl(ArrayList<String> portaintUrl) {
        this.portaintUrl = portaintUrl;
    }

    /**
     * Derives the category lazily when it is empty and content is present, storing it so later
     * calls skip the type checks. With null content or an unlisted type it returns the stored
     * value unchanged, which may be null or an empty string.
     */
    public String getMessageCategory() {
        if (TextUtils.isEmpty(messageCategory) && getContent()!=null) {
            if (getContent() instanceof TextMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_TEXT);
            } else if (getContent() instanceof ImageMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_IMAGE);
            } else if (getContent() instanceof VoiceMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_VOICE);
            } else if (getContent() instanceof RichContentMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_IMAGE_TEXT);
            } else if (getContent() instanceof RongIMClient.DiscussionNotificationMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_DISCUSSION_NOTIFY);
            } else if (getContent() instanceof LocationMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_LOCATION);
            } else if (getContent() instanceof InformationNotificationMessage) {
                setMessageCategory(UIMessage.MESSAGE_CATEGORY_INFO_NOTIFICATION);
            }
        }
        return messageCategory;
    }

    public void setMessageCategory(String messageCategory) {
        this.messageCategory = messageCategory;
    }

    public int getProgressText() {
        return progressText;
    }

    public void setProgressText(int progressText) {
        this.progressText = progressText;
    }

    public boolean isSending() {
        return isSending;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    /**
     * Replacing the cache affects both text getters; passing null makes the next getter call
     * rebuild the text from the content.
     */
    public void setTextMessageContent(SpannableStringBuilder builder) {
        textMessageContent = builder;
    }
}
