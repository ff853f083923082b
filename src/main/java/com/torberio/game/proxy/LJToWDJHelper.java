/*
 * Turns a description and an amount into an item name and count by fetching the charge point list
 * asynchronously and scanning it. getPayDetails builds its request from the channel and product
 * codes. The answer arrives only through the IWDJResult callback, with null when nothing matches
 * or the fetch fails. hasChargePoint reads a config flag and does not depend on the fetch.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.text.TextUtils;

import com.torberio.game.proxy.util.LogUtils;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
* @ClassName: LJToWDJHelper
* @Description: WDJ计费对象
 *
 */
public class LJToWDJHelper {
	private Activity context;
	public LJToWDJHelper(Activity ctx){
		this.context =ctx;
	}
	/**
	 * 
	* @Title: getPayDetails
	* @Description: 根据商品描述和金额（分）查找计费点，通过回调返回WDJPayParams对象
	* @param pd 商品描述
	* @param m 金额（分）
	* @param callback 结果回调，未找到时返回null
	 */
	public void getPayDetails(final String pd,final int m,final IWDJResult callback){
		LogUtils.i("getPayDetails..");
		XMChargePointClient client = new XMChargePointClient(context);
		ChargePointReceiveParams cparams =new ChargePointReceiveParams("1",
				XMUtils.getChannelCode(context),XMUtils.getProductCode(context));
		client.fetchDataAndDo(cparams, new DoAfter<List<ChargePointItem>>() {

			@Override
			public void afterSuccess(List<ChargePointItem> t) {
				WDJPayParams result=null;
				// Every item is checked, so with several matches the last one wins. An exception
				// on one item resets result to null, but a later match can set it again.
				for (int i = 0; i < t.size(); i++) {
					ChargePointItem item = t.get(i);
					JSONObject obj = item.getObj();
					LogUtils.i("Item json: "+obj.toString());
					String desc = item.getChargeName();
					try {
						int pm =obj.getInt("chargePrice");
						if(m == pm){
							// An item matches only when its chargePrice equals m exactly and its
							// charge name contains pd.
							if(desc.contains(pd)){
								String itemCount;
								String regEx="[^0-9]";    
								Pattern p = Pattern.compile(regEx);    
								// Stripping every non-digit joins all digits of the name, so "100
								// Gems" gives "100" and "5x10 Gems" gives "510".
								itemCount=p.matcher(desc).replaceAll("").trim();
								if(TextUtils.isEmpty(itemCount)){
									itemCount="1";
								}
								LogUtils.i("itemCount = "+itemCount);
								String itemName;
								// Removing the digit string leaves the name, so "100 Gems" becomes
								// "Gems" after the trim. With the default "1" and no digits in the
								// name, the name stays whole.
								itemName = desc.replace(itemCount, "");
								LogUtils.i("itemName = "+itemName);
								result = new WDJPayParams(itemName.trim(), Integer.parseInt(itemCount));
							}
							
						}
						
					} catch (Exception e) {
						result = null;
						e.printStackTrace();
					}
				}
				callback.result(result);
				
			}

			@Override
			public void afterFailed(String msg, Exception e) {
				e.printStackTrace();
				LogUtils.i("get charge point failed:" + msg);
				callback.result(null);
				
			}
		});
		
	}
	/**
	 * 
	* @Title: hasChargePoint
	* @Description: 是否有计费点
	* @return boolean
	 */
	public boolean hasChargePoint(){
		boolean flag=false;
		String v =XMUtils.getXMConfig(context, "haveChargePoint");
		// Only the exact string "true" enables it; null or any other value gives false.
		if ("true".equals(v)) {
			flag = true;
		}
		return flag;
	}
	public interface  IWDJResult{
		public void result(WDJPayParams params);
	}

}
