// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the provider for text messages.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public class TextItemViewProvider extends BaseViewProvider {
    public TextItemViewProvider(MessageContext messageContext) {
        super(messageContext);
    }
}
