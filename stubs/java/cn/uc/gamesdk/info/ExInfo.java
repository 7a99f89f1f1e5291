// Stand-in for the UC SDK's extra game info holder (cn.uc.gamesdk.info), for this project's UCSDK adapter.
package cn.uc.gamesdk.info;

public class ExInfo {
}
