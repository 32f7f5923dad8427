// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the provider for voice messages.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public class VoiceItemViewProvider extends BaseViewProvider {
    public VoiceItemViewProvider(MessageContext messageContext) {
        super(messageContext);
    }
}
