// Stand-in for the legacy AdMob SDK: an ad request, and why one failed.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NETWORK_ERROR
	}
}
