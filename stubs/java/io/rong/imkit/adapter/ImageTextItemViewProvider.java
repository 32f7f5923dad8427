// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the provider for image-and-text messages.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public class ImageTextItemViewProvider extends BaseViewProvider {
    public ImageTextItemViewProvider(MessageContext messageContext) {
        super(messageContext);
    }
}
