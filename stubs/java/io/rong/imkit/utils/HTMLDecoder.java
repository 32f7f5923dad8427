// Stand-in for the RongCloud chat SDK (its UI kit): decodes the HTML entities of a message text.
package io.rong.imkit.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HTMLDecoder {
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6}|[a-zA-Z]+);");

    /**
     * Decodes {@code &amp; &lt; &gt; &quot; &apos; &nbsp;} (to U+00A0) and the numeric entities
     * {@code &#NNN; &#xHH;}, in one pass; an unknown or invalid entity stays as it is. Null gives
     * null.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = ENTITY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String e = m.group(1);
            String r;
            if (e.charAt(0) == '#') {
                boolean hex = e.length() > 1 && (e.charAt(1) == 'x' || e.charAt(1) == 'X');
                int cp = Integer.parseInt(e.substring(hex ? 2 : 1), hex ? 16 : 10);
                r = Character.isValidCodePoint(cp) ? new String(Character.toChars(cp)) : m.group();
            } else if (e.equals("amp")) {
                r = "&";
            } else if (e.equals("lt")) {
                r = "<";
            } else if (e.equals("gt")) {
                r = ">";
            } else if (e.equals("quot")) {
                r = "\"";
            } else if (e.equals("apos")) {
                r = "'";
            } else if (e.equals("nbsp")) {
                r = "\u00A0";
            } else {
                r = m.group();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
