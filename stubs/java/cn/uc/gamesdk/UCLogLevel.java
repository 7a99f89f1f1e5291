// Stand-in for the UC SDK's log level (cn.uc.gamesdk), for this project's UCSDK adapter.
package cn.uc.gamesdk;

public enum UCLogLevel {
	ERROR, WARN, DEBUG
}
