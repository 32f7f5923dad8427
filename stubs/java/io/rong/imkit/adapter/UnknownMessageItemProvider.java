// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the provider for messages of an unknown kind.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public class UnknownMessageItemProvider extends BaseViewProvider {
    public UnknownMessageItemProvider(MessageContext messageContext) {
        super(messageContext);
    }
}
