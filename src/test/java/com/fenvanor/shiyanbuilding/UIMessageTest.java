/*
 * Checks the app's UIMessage wrapper around a RongIMClient message under Robolectric, so Parcel,
 * spans and resources work without a device. A received group message with every field set is
 * written to a Parcel and read back through CREATOR, and the fields, the derived category, the
 * chosen view provider, the rendered text and the UIConversation made from it are compared with
 * what went in. The empty-message and unknown-content cases check that the reader stays aligned
 * with the writer.
 */
package com.fenvanor.shiyanbuilding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

import io.rong.imkit.adapter.ImageItemViewProvider;
import io.rong.imkit.adapter.ImageTextItemViewProvider;
import io.rong.imkit.adapter.InfoNotificationViewProvider;
import io.rong.imkit.adapter.LocationItemViewProvider;
import io.rong.imkit.adapter.NotificationViewProvider;
import io.rong.imkit.adapter.TextItemViewProvider;
import io.rong.imkit.adapter.UnknownMessageItemProvider;
import io.rong.imkit.adapter.VoiceItemViewProvider;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** io.rong.imkit.model.UIMessage. */
@RunWith(RobolectricTestRunner.class)
public class UIMessageTest {

	/**
	 * Gives every field a distinct non-default value, so a field that is dropped or read into the
	 * wrong slot changes a later assertion.
	 */
	private static RongIMClient.Message message(RongIMClient.MessageContent content) {
		RongIMClient.Message m = new RongIMClient.Message();
		m.setConversationType(RongIMClient.ConversationType.GROUP);
		m.setTargetId("group-7");
		m.setMessageId(42);
		m.setMessageDirection(RongIMClient.MessageDirection.RECEIVE);
		m.setSenderUserId("u1");
		// Only the flag, 3, is compared after a round trip.
		m.setReceivedStatus(new RongIMClient.ReceivedStatus(3, 42));
		m.setSentStatus(RongIMClient.SentStatus.READ);
		// The two times differ, so swapping them in the parcel order would be caught.
		m.setReceivedTime(1700000000123L);
		m.setSentTime(1700000000001L);
		m.setObjectName("RC:TxtMsg");
		m.setExtra("extra");
		m.setContent(content);
		return m;
	}

	private static UIMessage roundTrip(UIMessage in) {
		Parcel p = Parcel.obtain();
		in.writeToParcel(p, 0);
		// Without rewinding, the read would start at the end of what was written.
		p.setDataPosition(0);
		UIMessage out = UIMessage.CREATOR.createFromParcel(p);
		// Nothing may be left unread, so every write in writeToParcel must have a matching read in
		// CREATOR.
		assertEquals(0, p.dataAvail());
		p.recycle();
		return out;
	}

	@Test
	public void parcelRoundTripKeepsTheMessageWhole() {
		UIMessage in = new UIMessage(message(new TextMessage("今晚看房")));
		in.setDraft("草稿");
		in.setSending(true);
		in.setNotify(true);
		UIMessage out = roundTrip(in);
		assertEquals(RongIMClient.ConversationType.GROUP, out.getConversationType());
		assertEquals("group-7", out.getTargetId());
		assertEquals(42, out.getMessageId());
		assertEquals(RongIMClient.MessageDirection.RECEIVE, out.getMessageDirection());
		assertEquals("u1", out.getSenderUserId());
		// The status object is compared by its flag, not as a whole.
		assertEquals(3, out.getReceivedStatus().getFlag());
		assertEquals(RongIMClient.SentStatus.READ, out.getSentStatus());
		assertEquals(1700000000123L, out.getReceivedTime());
		assertEquals(1700000000001L, out.getSentTime());
		assertEquals("RC:TxtMsg", out.getObjectName());
		assertEquals("今晚看房", ((TextMessage) out.getContent()).getContent());
		assertEquals("extra", out.getExtra());
		assertEquals(UIMessage.MESSAGE_CATEGORY_TEXT, out.getMessageCategory());
		assertEquals("草稿", out.getDraft());
		assertEquals(true, out.isSending());
		assertEquals(true, out.isNotify());

		// an empty message: nulls stay null, but the received status comes back with flag 0
		UIMessage empty = roundTrip(new UIMessage((RongIMClient.Message) null));
		assertNull(empty.getConversationType());
		assertNull(empty.getMessageDirection());
		assertNull(empty.getSentStatus());
		assertNull(empty.getContent());
		assertNull(empty.getMessageCategory());
		assertEquals(0, empty.getReceivedStatus().getFlag());
		assertEquals(false, empty.isSending());

		// content of a kind with no parcel code comes back empty, and the fields after it stay whole
		UIMessage other = new UIMessage(message(new RongIMClient.MessageContent() {
			@Override
			public void writeToParcel(Parcel dest, int flags) {
			}
		}));
		other.setDraft("草稿");
		UIMessage back = roundTrip(other);
		assertNull(back.getContent());
		assertEquals("extra", back.getExtra());
		// The draft is written after the content, so reading it back intact shows the empty
		// content did not shift the reader.
		assertEquals("草稿", back.getDraft());
	}

	@Test
	public void eachContentKindHasItsCategoryViewProviderAndParcelCode() {
		// The three arrays run in step by index, so a new content kind must be added at the same
		// place in each.
		RongIMClient.MessageContent[] contents = {new TextMessage("t"), new ImageMessage(), new VoiceMessage(),
				new RichContentMessage(), new RongIMClient.DiscussionNotificationMessage(), new LocationMessage(),
				new InformationNotificationMessage("i")};
		String[] categories = {UIMessage.MESSAGE_CATEGORY_TEXT, UIMessage.MESSAGE_CATEGORY_IMAGE,
				UIMessage.MESSAGE_CATEGORY_VOICE, UIMessage.MESSAGE_CATEGORY_IMAGE_TEXT,
				UIMessage.MESSAGE_CATEGORY_DISCUSSION_NOTIFY, UIMessage.MESSAGE_CATEGORY_LOCATION,
				UIMessage.MESSAGE_CATEGORY_INFO_NOTIFICATION};
		Class<?>[] providers = {TextItemViewProvider.class, ImageItemViewProvider.class, VoiceItemViewProvider.class,
				ImageTextItemViewProvider.class, NotificationViewProvider.class, LocationItemViewProvider.class,
				InfoNotificationViewProvider.class};
		for (int i = 0; i < contents.length; i++) {
			UIMessage m = new UIMessage(message(contents[i]));
			assertEquals(categories[i], m.getMessageCategory());
			// A null message context is enough here, since only the provider's class is compared.
			assertSame(providers[i], m.getItemViewProvider(null).getClass());
			// The content comes back as the same class, which shows its kind survives the parcel.
			assertSame(contents[i].getClass(), roundTrip(m).getContent().getClass());
			// a message built bare finds its category on first read
			UIMessage bare = new UIMessage();
			bare.setContent(contents[i]);
			assertEquals(categories[i], bare.getMessageCategory());
		}
		// A message with no content falls back to the unknown-message provider.
		assertSame(UnknownMessageItemProvider.class, new UIMessage().getItemViewProvider(null).getClass());
	}

	@Test
	public void textOfAMessageAndItsConversation() {
		Context context = RuntimeEnvironment.getApplication();
		// The text carries two levels of entity escaping, and both are removed: "&amp;lt;" becomes
		// "<".
		UIMessage text = new UIMessage(message(new TextMessage("看 http://www.realty.example/a &amp;lt;b&amp;gt;")));
		assertEquals("看 http://www.realty.example/a <b>", text.getTextMessageContentStr());
		SpannableStringBuilder styled = text.getTextMessageContent();
		URLSpan[] links = styled.getSpans(0, styled.length(), URLSpan.class);
		// The link ends at the space, so the escaped tag after it is not part of the URL.
		assertEquals(1, links.length);
		assertEquals("http://www.realty.example/a", links[0].getURL());
		// Each getter answers only for its own kind, and gives an empty string for any other kind.
		assertEquals("", text.getUIImageContent(context));

		UIMessage info = new UIMessage(message(new InformationNotificationMessage("张三&amp;amp;李四 加入")));
		// The notification text is unescaped twice too, so "&amp;amp;" becomes "&".
		assertEquals("张三&李四 加入", info.getInfoMessageContent().toString());
		assertEquals("", info.getTextMessageContentStr());
		assertEquals("[图片]", new UIMessage(message(new ImageMessage())).getUIImageContent(context));
		assertEquals("[语音]", new UIMessage(message(new VoiceMessage())).getUIVoiceContent(context));

		UIConversation c = text.toConversation();
		assertEquals(RongIMClient.ConversationType.GROUP, c.getConversationType());
		assertEquals("group-7", c.getTargetId());
		assertEquals(42, c.getLatestMessageId());
		// The conversation holds the message's own content object, not a copy.
		assertSame(text.getContent(), c.getLatestMessage());
		assertEquals("RC:TxtMsg", c.getObjectName());
		assertEquals("u1", c.getSenderUserId());
		assertEquals(1700000000123L, c.getReceivedTime());
		assertEquals(1700000000001L, c.getSentTime());
		// The draft is read when toConversation is called, so one set afterwards shows only in a
		// new conversation.
		assertNull(c.getDraft());
		text.setDraft("草稿");
		assertEquals("草稿", text.toConversation().getDraft());
	}
}
