// Stand-in for the legacy AdMob SDK: anything that shows an ad.
package com.google.ads;

public interface Ad {
}
