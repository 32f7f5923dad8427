// Stand-in for the RongCloud chat SDK (its UI kit): marks the kit's model types.
package io.rong.imkit.model;

public interface RCloudType {
}
