// Stand-in for the PopGame SDK's order holder (cn.gc.popgame.beans), for this project's PopSDK adapter.
package cn.gc.popgame.beans;

public class OrderInfo {

	public int count;
	public String goodsID;
	public String goodsName;
	public int money;
	public String timeStamp;
	public String cpprivateinfo;

	public void setCount(int count) {
		this.count = count;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setCpprivateinfo(String cpprivateinfo) {
		this.cpprivateinfo = cpprivateinfo;
	}
}
