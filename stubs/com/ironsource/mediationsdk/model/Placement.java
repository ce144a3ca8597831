// Stand-in for the ad SDK, with no ad network.
package com.ironsource.mediationsdk.model;

public class Placement {
}
