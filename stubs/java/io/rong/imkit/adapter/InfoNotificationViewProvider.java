// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the provider for information notices.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public class InfoNotificationViewProvider extends BaseViewProvider {
    public InfoNotificationViewProvider(MessageContext messageContext) {
        super(messageContext);
    }
}
