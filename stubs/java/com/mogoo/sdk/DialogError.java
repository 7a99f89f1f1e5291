// Stand-in for the Mogoo SDK's dialog error (com.mogoo), for this project's MogooSDK adapter.
package com.mogoo.sdk;

public class DialogError extends Exception {
}
