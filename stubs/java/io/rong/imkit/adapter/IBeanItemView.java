// Stand-in for the RongCloud chat SDK (its UI kit): an item of the message list, which names the
// provider that draws it.
package io.rong.imkit.adapter;

import io.rong.imkit.common.MessageContext;

public interface IBeanItemView {
    BaseViewProvider getItemViewProvider(MessageContext messageContext);
}
