// Stand-in for the RongCloud chat SDK (its UI kit): marks the web links of a message text.
package io.rong.imkit.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
    private static final Pattern WEB_LINK = Pattern.compile("(?i)(https?://|www\\.)[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    /**
     * The text with a URLSpan over each http://, https:// or www. link (its URL is the link, with
     * http:// put before a www. one); punctuation that ends the link is left out. Null gives an
     * empty text.
     */
    public static SpannableStringBuilder highLightLink(CharSequence text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text == null ? "" : text);
        Matcher m = WEB_LINK.matcher(ssb);
        while (m.find()) {
            int end = m.end();
            while (end > m.start() && ".,;:!?')]".indexOf(ssb.charAt(end - 1)) >= 0) {
                end--;
            }
            if (end <= m.end(1)) {
                continue;
            }
            String url = ssb.subSequence(m.start(), end).toString();
            if (url.regionMatches(true, 0, "www.", 0, 4)) {
                url = "http://" + url;
            }
            ssb.setSpan(new URLSpan(url), m.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /** The styled text of a notice: its links marked as highLightLink marks them. */
    public static SpannableStringBuilder highLight(CharSequence text) {
        return highLightLink(text);
    }
}
