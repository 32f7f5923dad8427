// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the provider for discussion notices.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public class NotificationViewProvider extends BaseViewProvider {
    public NotificationViewProvider(MessageContext messageContext) {
        super(messageContext);
    }
}
