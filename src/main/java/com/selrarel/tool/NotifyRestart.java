package com.selrarel.tool;

/**
 * Callback for signalling a restart; implementers decide what happens.
 */
public interface NotifyRestart {

	public void notifyRestart();
	
}
