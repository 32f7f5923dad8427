// Stand-in for the RongCloud chat SDK (its UI kit): a user's name and portrait, which UIMessage
// only stores.
package io.rong.imkit.model;

public class UIUserInfo {
}
