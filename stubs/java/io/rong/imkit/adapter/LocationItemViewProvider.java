// Stand-in for the RongCloud chat SDK (its UI kit, a renderer): the provider for location messages.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public class LocationItemViewProvider extends BaseViewProvider {
    public LocationItemViewProvider(MessageContext messageContext) {
        super(messageContext);
    }
}
