package garbeMex.cursConsoleData.firOv.config;

import garbeMex.cursConsoleData.deviceInfo.constants.ConfigCache;

/** Other name of ConfigCache, the ad layer's remote settings. */
public class AdConfig extends ConfigCache {
}
