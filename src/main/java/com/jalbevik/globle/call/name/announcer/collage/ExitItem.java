/*
 * Keeps the app links in one static list that the whole process shares: it is replaced through
 * setLinkData and read through getLinkData, which Activity_Exit uses to fill its grid.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import java.util.ArrayList;

/**
 * Holds the app links that the main screen fetched, for the exit screen.
 */
public class ExitItem {
	public static class AllLinkData {
		/**
		 * The list starts empty, so the exit grid shows nothing until a list is set. getLinkData
		 * hands out this list itself, not a copy.
		 */
		private static ArrayList<AllLinkData> linkData = new ArrayList<AllLinkData>();
		private String AppName, PkgName, AppIcon;

		public static ArrayList<AllLinkData> getLinkData() {
			return linkData;
		}

		public static void setLinkData(ArrayList<AllLinkData> data) {
			linkData = data;
		}

		public String getAppName() {
			return AppName;
		}

		public void setAppName(String appName) {
			AppName = appName;
		}

		public String getPkgName() {
			return PkgName;
		}

		public void setPkgName(String pkgName) {
			PkgName = pkgName;
		}

		public String getAppIcon() {
			return AppIcon;
		}

		public void setAppIcon(String appIcon) {
			AppIcon = appIcon;
		}
	}
}
