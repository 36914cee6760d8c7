// 替身：百度定位SDK在此无法获取，这里只有 ConUrls 用到的定位模式。
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode {
		Battery_Saving
	}
}
