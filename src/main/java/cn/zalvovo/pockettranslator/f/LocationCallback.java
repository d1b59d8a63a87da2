package cn.zalvovo.pockettranslator.f;

/**
 * Receives each location result produced by LocationRequester.
 */
public interface LocationCallback {
	
	/**
	 * 当定位服务接收到结果时被回调
	 * @param locInfo 定位信息
	 */
	public void onLocationReceived(LocationInfo locInfo);
}
