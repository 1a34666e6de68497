/*
 * Runs the app's home screen: a banner ad, three buttons that each show a loaded interstitial
 * before opening call settings, SMS settings or the speech test screen, and an optional prompt to
 * download a speech engine. When a network is available, two AsyncTasks post this app's package
 * name to two link servers, parse the returned app lists, drop this app's own entry and pick a
 * random subset. Each task reports through front_page_link_Handler, which runs on the main thread
 * and builds the views: what 1 shows a single bobbing gift icon, what 0 fills a grid of up to four
 * apps. Both fetches write the shared frontserverlink and randomnumber fields, and tapping any
 * promoted app opens its store page.
 */
package com.jalbevik.globle.call.name.announcer.collage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Caller_MainActivity extends Activity {
	private Context mContext;
	/**
	 * One interstitial per button, all with the same ad unit; each one's close listener opens its
	 * button's screen and reloads all three.
	 */
	InterstitialAd mInterstitialAd,mInterstitialAd1,mInterstitialAd2;

	TextView title_ad;
	@SuppressLint("NewApi")
	String App_pakage_name, frontserverlink;
	String link = "http://www.links.example/front/front.php";
	String gift_link = "http://www.links.example/static/static.php";
	/**
	 * Every link parsed from the front server except this app's own; the final list below holds
	 * the random pick of at most four shown in the grid.
	 */
	ArrayList<ExitItem.AllLinkData> front_page_link_first_arrary_data = new ArrayList<ExitItem.AllLinkData>();
	ArrayList<ExitItem.AllLinkData> front_page_link_final_arrary_data = new ArrayList<ExitItem.AllLinkData>();
	
	/**
	 * Gift counterpart of the lists above; the final list gets exactly one randomly chosen entry
	 * when any were parsed.
	 */
	ArrayList<ExitItem.AllLinkData> gift_link_first_arrary_data = new ArrayList<ExitItem.AllLinkData>();
	ArrayList<ExitItem.AllLinkData> gift_link_final_arrary_data = new ArrayList<ExitItem.AllLinkData>();
	/**
	 * Indices already drawn in the current random pick, replaced by each fetch task before it
	 * draws; both tasks share this field.
	 */
	ArrayList<Integer> randomnumber;
	GridView bottom_grid;
	/**
	 * Holder of the row being bound, reassigned on every getView call, so it is only meaningful
	 * inside that call.
	 */
	RecordHolder RecordHolder;

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	DisplayImageOptions display_image_options;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caller_activity_main);
		
		// Creates the banner and all three interstitials; the click handlers dereference them, so
		// this must run before any button can be tapped.
		AdmobLoad();
		Intent i=new Intent(Caller_MainActivity.this,Myservice.class);
		startService(i);
		// The dialog check reads the static Myservice.ttsEngine flag right after the service is
		// started.
		showTTSDialog();
		// mContext must be set before the fetch tasks run, since getFrontLinkData, getGiftLinkData
		// and the grid adapter all use it.
		mContext = Caller_MainActivity.this;

		// The loader must be initialised before giftLink or the adapter call displayImage; each
		// icon shows the loading drawable while loading, for a missing URL and on failure.
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
		display_image_options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.exit_sample_loading)
				.showImageForEmptyUri(R.drawable.exit_sample_loading)
				.showImageOnFail(R.drawable.exit_sample_loading)
				.cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// Without a connection neither fetch runs, so this code never shows or fills the gift icon
		// or the link grid.
		if (isOnline()) {
			new  GiftLinkDataFetch().execute();
			new FrontLinkDataFetch().execute();
		}
	}

	/**
	 * Shows the call interstitial if it has finished loading, and its close listener then opens
	 * call settings; otherwise the settings open at once. clickSms and clickTest follow the same
	 * pattern.
	 */
	public void clickCall(View view) {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			Intent i = new Intent(Caller_MainActivity.this, Caller_CallSettingsActivity.class);
			startActivity(i);
		}

	}

	public void clickRateApp(View view) {
		// Opens the store app through the market scheme; if no activity handles it, falls back to
		// the web store page for the same package.
		Uri uri = Uri.parse("market://details?id="+ getApplicationContext().getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity((new Intent( Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName()))));
		}

	}

	public void clickSms(View view) {
		if (mInterstitialAd1.isLoaded()) {
			mInterstitialAd1.show();
		} else {
			Intent i = new Intent(Caller_MainActivity.this, Caller_SMSSettingsActivity.class);
			startActivity(i);
		}
		

	}

	public void clickTest(View view) {
		if (mInterstitialAd2.isLoaded()) {
			mInterstitialAd2.show();
		} else {
			Intent i = new Intent(Caller_MainActivity.this, Caller_TextToSpeak.class);
			startActivity(i);
		}
	

	}
	/**
	 * Shows a non-cancelable prompt when Myservice.ttsEngine is true; OK opens the
	 * com.google.android.tts store listing, Cancel just dismisses. Any exception while building or
	 * showing it is caught and ignored.
	 */
	public void showTTSDialog() {
		try {
			if (Myservice.ttsEngine) {

				AlertDialog.Builder localBuilder = new AlertDialog.Builder(Caller_MainActivity.this);
				localBuilder.setTitle("TTS not found");
				localBuilder
						.setMessage(
								"Your device does not have TTS engine Please download from Playstore.")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										Caller_MainActivity.this
												.startActivity(new Intent(
														"android.intent.action.VIEW",
														Uri.parse(String
																.format("market://details?id=%1$s",
																		"com.google.android.tts&hl=en"))));
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				localBuilder.create().show();
			}
		} 
		catch (Exception localException) {

		}

	
	}

	/**
	 * Loads the banner, then builds the three interstitials and starts loading each; a click
	 * before an ad finishes loading skips the ad.
	 */
	private void AdmobLoad() {
		 // Look up the AdView as a resource and load a request.
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	 // Create an ad.
	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
	 // Create ad listener.
	    mInterstitialAd.setAdListener(new AdListener() {
    	    // Navigation happens only after the ad closes; reloading then prepares a fresh ad for
    	    // the next click.
    	    public void onAdClosed() {
    	    	Intent i = new Intent(Caller_MainActivity.this, Caller_CallSettingsActivity.class);
    			startActivity(i);
                requestIntrestial();
    	    }
    	    
    	    // Failures are ignored; isLoaded stays false, so clickCall falls through to direct
    	    // navigation.
    	    public void onAdFailedToLoad(int errorCode) {
    	    	
    	    }
    	    public void onAdLoaded() {
    	    	
    	    }
    	});
	 // Begin loading your interstitial.
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		
		 // Create an ad.
	    mInterstitialAd1 = new InterstitialAd(this);
	    mInterstitialAd1.setAdUnitId(getString(R.string.Admob_interstitial));
	 // Create ad listener.
	    mInterstitialAd1.setAdListener(new AdListener() {
    	    public void onAdClosed() {
    	    	Intent i = new Intent(Caller_MainActivity.this, Caller_SMSSettingsActivity.class);
    			startActivity(i);
                requestIntrestial();
    	    }
    	    
    	    public void onAdFailedToLoad(int errorCode) {
    	    	
    	    }
    	    public void onAdLoaded() {
    	    	
    	    }
    	});
	 // Begin loading your interstitial.
		mInterstitialAd1.loadAd(new AdRequest.Builder().build());
		
		
		 // Create an ad.
	    mInterstitialAd2 = new InterstitialAd(this);
	    mInterstitialAd2.setAdUnitId(getString(R.string.Admob_interstitial));
	 // Create ad listener.
	    mInterstitialAd2.setAdListener(new AdListener() {
    	    public void onAdClosed() {
    	    	Intent i = new Intent(Caller_MainActivity.this, Caller_TextToSpeak.class);
			startActivity(i);
                    requestIntrestial();
    	    }
    	    
    	    public void onAdFailedToLoad(int errorCode) {
    	    	
    	    }
    	    public void onAdLoaded() {
    	    	
    	    }
    	});
	 // Begin loading your interstitial.
		mInterstitialAd2.loadAd(new AdRequest.Builder().build());
		
	}

	/**
	 * Reloads all three interstitials, not just the one that closed, so every button gets a fresh
	 * request after any ad is dismissed.
	 */
	protected void requestIntrestial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		mInterstitialAd1.loadAd(new AdRequest.Builder().build());
		mInterstitialAd2.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Returns true only when an active network exists and reports connected-or-connecting,
	 * available and connected; with no active network netInfo is null and the result is false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		
		if(netInfo!=null && netInfo.isConnectedOrConnecting() && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
			return true;
        }
        else
        	return false;
	}
	/**
	 * Shows the gift layout with the first entry's icon, which moves 1 pixel right and 10 pixels
	 * down and back over 600 ms, repeating forever; tapping opens that app's store page, with the
	 * web page as fallback. The handler calls this only with a non-empty list, so get(0) exists.
	 */
	private void giftLink(final ArrayList<ExitItem.AllLinkData> data) {
		RelativeLayout Gift_app_icon_layout=(RelativeLayout)findViewById(R.id.gift_app_icon_layout);
		Gift_app_icon_layout.setVisibility(View.VISIBLE);
		ImageView top_gift=(ImageView)findViewById(R.id.gift_app_icon);
		
		
		Animation i = new TranslateAnimation(0.0f, 1.0f, 0.0f, 10.0f);
		top_gift.startAnimation(i);
		i.setDuration(600);
		i.setInterpolator(new LinearInterpolator());
		i.setRepeatCount(Animation.INFINITE);
		i.setRepeatMode(Animation.REVERSE);
		
		ExitItem.AllLinkData linkData = data.get(0);
		imageLoader.displayImage(linkData.getAppIcon(), top_gift, display_image_options);
		Gift_app_icon_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent("android.intent.action.VIEW", Uri
							.parse("market://details?id=" + data.get(0).getPkgName())));
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent("android.intent.action.VIEW", Uri
							.parse("http://play.google.com/store/apps/details?id="
									+ data.get(0).getPkgName())));
				}
				
			}
		});
	}

	/**
	 * Inflates the grid layout into link_layout and binds it to data; a tap opens the store page
	 * of the entry at the tapped position, falling back to the web URL.
	 */
	private void watchfrontLink(final ArrayList<ExitItem.AllLinkData> data) {
	
			if (0 <= data.size()) {
				
				RelativeLayout bottom_link_layout = (RelativeLayout) findViewById(R.id.link_layout);
				bottom_link_layout.setVisibility(View.VISIBLE);
				LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View inflatedLayout= inflater.inflate(R.layout.furry_globle_front_link_layout, null);
				bottom_link_layout.addView(inflatedLayout);
				GridView bottom_grid=(GridView)inflatedLayout.findViewById(R.id.bottom_gridview);
				BottomLinkListAdapter bottom_link_adapter=new BottomLinkListAdapter(mContext,R.layout.furry_globle_front_listitem, data );
	            bottom_grid.setAdapter(bottom_link_adapter);
				bottom_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						try {
							startActivity(new Intent("android.intent.action.VIEW", Uri
									.parse("market://details?id=" + data.get(position).getPkgName())));
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent("android.intent.action.VIEW", Uri
									.parse("http://play.google.com/store/apps/details?id="
											+ data.get(position).getPkgName())));
						}
					}
				});
			}
			
	}	
	/**
	 * Posts this app's package name as the form field packagename and reads the reply into
	 * frontserverlink, expecting a JSON object whose data array holds AppName, PkgName and AppIcon
	 * strings. Entries naming this app's own package are skipped and the rest are appended to the
	 * first list. A JSON or IO error stops parsing but keeps entries already added.
	 */
	private void getFrontLinkData() {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(link);
			try {
				ArrayList<BasicNameValuePair> params = new ArrayList<>(3);
				params.add(new  BasicNameValuePair("packagename", mContext.getPackageName()));
				httpPost.setEntity(new UrlEncodedFormEntity(params));
				try {
					this.frontserverlink = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
				} catch (Exception localException) {
					// The field may still hold the gift fetch's response, so a failed request
					// adds no links.
					return;
				}
				
				Log.i("Response : ", frontserverlink);
				JSONArray links = new JSONObject(frontserverlink).getJSONArray("data");
				for (int i = 0;i < links.length(); i++) {
					JSONObject entry = links.getJSONObject(i);
					String appName = entry.getString("AppName");
					String pkgName = entry.getString("PkgName");
					String appIcon = entry.getString("AppIcon");
					// PkgName is compared exactly against the trimmed package name, so any
					// difference in case or spacing keeps the entry.
					App_pakage_name = getApplicationContext().getPackageName().trim();
					if (!pkgName.equals(App_pakage_name)) {
						ExitItem.AllLinkData linkData = new ExitItem.AllLinkData();
						linkData.setAppName(appName);
						linkData.setPkgName(pkgName);
						linkData.setAppIcon(appIcon);
						front_page_link_first_arrary_data.add(linkData);
						// The whole list so far is passed to ExitItem.AllLinkData.setLinkData
						// after each append, so the last call carries the complete list.
						ExitItem.AllLinkData.setLinkData(front_page_link_first_arrary_data);
					}
				}
			} catch (JSONException | IOException e) {

			}
		}
	/**
	 * Same request and parsing as getFrontLinkData, sent to gift_link; it fills the gift list and
	 * writes the same frontserverlink field.
	 */
	private void getGiftLinkData() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(gift_link);
		try {
			ArrayList<BasicNameValuePair> params = new ArrayList<>(3);
			params.add(new  BasicNameValuePair("packagename", mContext.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(params));
			try {
				this.frontserverlink = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
			} catch (Exception localException) {
			}
			
			Log.i("Response : ", frontserverlink);
			JSONArray links = new JSONObject(frontserverlink).getJSONArray("data");
			for (int i = 0;i < links.length(); i++) {
				JSONObject entry = links.getJSONObject(i);
				String appName = entry.getString("AppName");
				String pkgName = entry.getString("PkgName");
				String appIcon = entry.getString("AppIcon");
				App_pakage_name = getApplicationContext().getPackageName().trim();
				if (!pkgName.equals(App_pakage_name)) {
					ExitItem.AllLinkData linkData = new ExitItem.AllLinkData();
					linkData.setAppName(appName);
					linkData.setPkgName(pkgName);
					linkData.setAppIcon(appIcon);
					gift_link_first_arrary_data.add(linkData);
					ExitItem.AllLinkData.setLinkData(gift_link_first_arrary_data);
				}
			}
		} catch (JSONException | IOException e) {
			
		}
	}	
			
	
	/**
	 * Binds each link to a row showing its icon and app name; temp_data is the same list passed to
	 * super, so both see the same entries.
	 */
	private class BottomLinkListAdapter extends ArrayAdapter<ExitItem.AllLinkData> {
	
		
		int layoutId;
		Context context;
		ArrayList<ExitItem.AllLinkData> temp_data=new ArrayList<>();	
		
		public BottomLinkListAdapter(Context mcontext,
				int layoutResourceId, ArrayList<ExitItem.AllLinkData> items) {
			super(mcontext, layoutResourceId, items);
			context = mcontext;
			layoutId = layoutResourceId;
			
			temp_data =  items;					
		}

		@SuppressWarnings("unchecked")
		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		
			View row = convertView;
			// A fresh row gets a new holder stored as its tag, and a recycled row reuses its tag,
			// so findViewById runs only once per row view.
			if (row == null) {
				// The cast requires the adapter's context to be an Activity; it is given mContext,
				// which is the activity itself.
				LayoutInflater inflater = ((Activity) context).getLayoutInflater();
				row = inflater.inflate(layoutId, parent, false);
				RecordHolder = new RecordHolder();
				RecordHolder.bottom_icon=(ImageView)row.findViewById(R.id.bottom_icon);
				RecordHolder.bottom_name=(TextView)row.findViewById(R.id.bottom_name);
	
				row.setTag(RecordHolder);
			} else {
				RecordHolder = (RecordHolder) row.getTag();
			}
			
			ExitItem.AllLinkData linkData = temp_data.get(position);
			imageLoader.displayImage(linkData.getAppIcon(), RecordHolder.bottom_icon, display_image_options);
			RecordHolder.bottom_name.setText(linkData.getAppName());
			
			return row;

		}

	}
	static class RecordHolder {
		ImageView bottom_icon;
		TextView bottom_name;
	}

	/**
	 * Fetches and samples front links off the main thread, then posts what 0 to the handler on
	 * success, or 99 if anything throws, so the views are built on the main thread.
	 */
	private class FrontLinkDataFetch extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				getFrontLinkData();
				// With nothing parsed, the final list keeps its previous contents (empty at first)
				// and no draw happens.
				if(front_page_link_first_arrary_data.size()>0){
					Random rand = new Random();
					front_page_link_final_arrary_data =new ArrayList<>(4);
					randomnumber=new ArrayList<>(4);
					// pick up to 4 distinct random entries
					int count = Math.min(4, front_page_link_first_arrary_data.size());
					int i=0;
					while (i<count) {
					int val = rand.nextInt(front_page_link_first_arrary_data.size());	
					if (randomnumber.contains(val)) {
						continue;
					}
					else {
						randomnumber.add(val);
						front_page_link_final_arrary_data.add(front_page_link_first_arrary_data.get(val));
						i++;
					}
					

					}
				}
				// The handler checks the final list's size, so an empty fetch posts 0 but draws
				// nothing.
				front_page_link_Handler.sendMessage(front_page_link_Handler.obtainMessage(0));
			} catch (Exception e) {
				front_page_link_Handler.sendMessage(front_page_link_Handler.obtainMessage(99));
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

		}
	}
	/**
	 * Gift counterpart: draws one random index into a fresh randomnumber list, so the distinct
	 * check never repeats a draw, then posts what 1, or 99 on failure.
	 */
	private class GiftLinkDataFetch extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				getGiftLinkData();
				if(gift_link_first_arrary_data.size()>0){
					Random rand = new Random();
					gift_link_final_arrary_data =new ArrayList<>(1);
					randomnumber=new ArrayList<>(1);
					int i=0;
					while (i<1) {
					int val = rand.nextInt(gift_link_first_arrary_data.size());	
					if (randomnumber.contains(val)) {
						continue;
					}
					else {
						randomnumber.add(val);
						gift_link_final_arrary_data.add(gift_link_first_arrary_data.get(val));
						i++;
					}
					

					}
				}
				front_page_link_Handler.sendMessage(front_page_link_Handler.obtainMessage(1));
			} catch (Exception e) {
				front_page_link_Handler.sendMessage(front_page_link_Handler.obtainMessage(99));
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

		}
	}
/**
 * Created on the main thread, so handleMessage runs there and can touch views with the fetch
 * tasks' results; what 0 builds the grid, 1 the gift icon, and 99 or any other value does nothing.
 */
private Handler front_page_link_Handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (front_page_link_final_arrary_data.size() > 0) {
					watchfrontLink(front_page_link_final_arrary_data);
				}
				break;
			case 1:
				if (gift_link_final_arrary_data.size() > 0) {
					giftLink(gift_link_final_arrary_data);
				}
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Replaces the default back handling: opens Activity_Exit with FLAG_ACTIVITY_CLEAR_TOP and
	 * finishes this screen, so back does not return here.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(Caller_MainActivity.this,Activity_Exit.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);				
		finish();
	
	}
}
