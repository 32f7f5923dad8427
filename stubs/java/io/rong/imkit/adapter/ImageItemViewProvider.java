// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the provider for image messages.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public class ImageItemViewProvider extends BaseViewProvider {
    public ImageItemViewProvider(MessageContext messageContext) {
        super(messageContext);
    }
}
