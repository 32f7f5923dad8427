// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the base of the providers that
// draw one kind of message in the list. They draw nothing here; they keep their context.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public abstract class BaseViewProvider {
    protected final MessageContext messageContext;

    public BaseViewProvider(MessageContext messageContext) {
        this.messageContext = messageContext;
    }
}
