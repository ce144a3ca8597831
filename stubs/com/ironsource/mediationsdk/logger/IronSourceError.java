// Stand-in for the ad SDK, with no ad network.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
