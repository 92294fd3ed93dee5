package com.Zcdzp3yV.NOWJ7E9f.layout;

/** Stand-in: the listener of Il7XvIj8.SDKInit (an ad SDK that is not here). */
public interface IkWmWtnOP {
	void onSuccess();

	void onFailed();
}
