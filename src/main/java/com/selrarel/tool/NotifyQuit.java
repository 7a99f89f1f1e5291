package com.selrarel.tool;

/**
 * Callback for signalling a quit; implementers decide what happens.
 */
public interface NotifyQuit {

	public void notifyQuit();
	
}
