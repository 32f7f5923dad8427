// Stand-in for the RongCloud chat SDK (its UI kit): the conversation screen's context that the
// item view providers are built with. Nothing reads it here.
package io.rong.imkit.common;

public class MessageContext {
}
