/*
 * Shows the stored list of other apps as a grid of icon and name, and opens the store page of the
 * app that is tapped. onCreate reads the static list in ExitItem.AllLinkData once. The adapter and
 * the click listener both index that same list by position, so a later setLinkData does not reach
 * a grid that is already built. clickYes and clickNo handle the two buttons: one only closes this
 * screen, the other reopens Caller_MainActivity first.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Exit screen: asks whether to leave and lists the links that the main screen stored.
 */
public class Activity_Exit extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit);
		final ImageLoader imageLoader = ImageLoader.getInstance();
		// The loader is a process-wide singleton, and it must be initialised before getView calls
		// displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		final ArrayList<ExitItem.AllLinkData> data = ExitItem.AllLinkData.getLinkData();
		GridView exit_grid = (GridView) findViewById(R.id.bottom_gridview);
		exit_grid.setAdapter(new ArrayAdapter<ExitItem.AllLinkData>(this, R.layout.furry_globle_front_listitem, data) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				// A recycled row is reused when the grid passes one, and only a missing row is
				// inflated.
				if (row == null) {
					row = getLayoutInflater().inflate(R.layout.furry_globle_front_listitem, parent, false);
				}
				imageLoader.displayImage(data.get(position).getAppIcon(), (ImageView) row.findViewById(R.id.bottom_icon));
				((TextView) row.findViewById(R.id.bottom_name)).setText(data.get(position).getAppName());
				return row;
			}
		});
		exit_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					// The store app is tried first; where no activity handles the market scheme,
					// the same package opens as a web page instead.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + data.get(position).getPkgName())));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + data.get(position).getPkgName())));
				}
			}
		});
	}

	public void clickYes(View view) {
		finish();
	}

	public void clickNo(View view) {
		// The main screen is started before this one finishes, so the user goes back to it instead
		// of closing out.
		startActivity(new Intent(this, Caller_MainActivity.class));
		finish();
	}
}
