// Stand-in for the legacy AdMob SDK: banner sizes.
package com.google.ads;

public enum AdSize {
	SMART_BANNER
}
