package com.belvotec.jstw.amk;

/** Stand-in for an ad SDK's settings (the SDK is not here). */
public class Cfg {
	public String mChannelID;
}
