/*
 * Bridges native game code and the Android activity through one static instance. The constructor
 * stores itself in opMain, starts SDKAgent with the activity, decides GooglePlaySocial.launch from
 * the manifest meta-data before initialising it, and sets up billing when a key is given. Static
 * entry points reach the activity through that instance and post UI work with runOnUiThread, while
 * rewards and exit go back through native methods such as coinsReward and exitApp. The host
 * activity forwards onResume, onPause and onDestroy, and finish clears the instance, after which
 * the static helpers lose their activity.
 */
package com.melnonor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.appgo.lib.ExitListener;
import com.appgo.lib.SDKAgent;
import com.common.utils.GooglePlayBillingUtil;
import com.common.utils.GooglePlaySocial;
import com.gamejoy.manager.AdManager;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.melnonor.util.DebugUtil;
import com.melnonor.util.UMengUtil;

public class OpMain
{
	private static final String TAG = "OpMain";
	static int pause_count;
	static int result_count;
	public static boolean sCancelInterstitial = false;

	public static OpMain getOpMain() {
		return opMain;
	}

	BaseGameActivity mActivity; 
	/**
	 * Holds the latest constructed instance; it is set at the start of the constructor and cleared
	 * by finish, and the static helpers reach the activity only through it.
	 */
	private static OpMain opMain = null;

	public BaseGameActivity getMainActivity() {
		return mActivity;
	}

	public OpMain(final BaseGameActivity activity, String googlePublicKey, String skusString)
	{
		System.out.println("come in opmain");
		// Assigned first, so getOpMain already returns this object while the rest of the
		// constructor runs; constructing a second instance replaces it.
		opMain = this;
		this.mActivity = activity;

        // On API 16 and below, Class.forName runs AsyncTask's static initialisation on the
        // constructing thread; any Throwable is swallowed so start-up continues.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Class.forName("android.os.AsyncTask");
            } catch (Throwable ignore) {
            }
        }

		// The zone id is set before SDKAgent.onCreate receives the activity.
		SDKAgent.setUntiyZoneId("rewardedVideo");
		SDKAgent.onCreate(mActivity);

		System.out.println("come in opmain11");
		try {
			ApplicationInfo info = mActivity.getPackageManager()
					.getApplicationInfo(mActivity.getPackageName(),
							PackageManager.GET_META_DATA);
			// A missing com.google.android.gms.version entry reads as 0, which turns
			// GooglePlaySocial.launch off; any other number turns it on.
			int googlePlayServicesVersion = info.metaData
					.getInt("com.google.android.gms.version",0);
			System.out.println(googlePlayServicesVersion);
			if (googlePlayServicesVersion == 0) {
				GooglePlaySocial.launch = false;
			} else {
				GooglePlaySocial.launch = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, launch is forced off as well.
			System.out.println("come in opmain22");
			e.printStackTrace();
			GooglePlaySocial.launch = false;
		}
		// launch is always decided before init() runs.
		GooglePlaySocial.getInstance().init();

		showLaunchAd();

		showBanner();

		// Billing is set up only when a public key is given; skusString is passed through as it
		// is.
		if(googlePublicKey != null) {
			GooglePlayBillingUtil.getInstance().init(googlePublicKey,skusString);
		}

		SDKAgent.setUmengAnalyticsType(0);
		SDKAgent.setFacebookAnalytics(true);

		System.out.println("Opmain create is finish");
	}

	public static void showNativeAd(int positionX,int positionY,int positionType){
	}

	public static void showGiftAd(){
	}

	/**
	 * Returns 0.5 when the parameter is null or empty; other text goes to Float.parseFloat, so
	 * "0.8" gives 0.8f, and a NumberFormatException is not caught here.
	 */
	public static float getOnlineParamByName(String name){
		float ret=0.5f;
		String str = SDKAgent.getOnlineParam(name);
		if(str != null && !"".equals(str)) {
			ret = Float.parseFloat(str);
		}
		return ret;
	}

	/**
	 * Reads "big_banner_distance" as braces around comma-separated threshold,value pairs. Returns
	 * the value of the largest threshold strictly below levelId, or 0 when there is none or the
	 * parameter is null, empty or malformed. Example: "{10,100,20,200}" gives 200 for level 25, 100
	 * for level 15 and 0 for level 10.
	 */
	public static int getOnlineParam(int levelId){
		System.out.println("wwwwwww" + levelId);
		String str = SDKAgent.getOnlineParam("big_banner_distance");
		System.out.println("sss1111 :" + str);
		if (str != null) {
			try {
				if (!"".equals(str)) {
					String[] entries = str.replaceAll("\\{", "").replaceAll("\\}", "").split(",");
					int bestLevel = 0;
					int value = 0;
					// even entries are level thresholds, the following entry is the value for that threshold
					for (int i = 0; i < entries.length; i++) {
						// bestLevel starts at 0, so negative thresholds never match, and the <=
						// lets a later duplicate threshold override an earlier one: "{5,1,5,2}" at
						// level 9 gives 2. Entries with spaces fail parseInt and land in the
						// catch.
						if (i % 2 == 0 && levelId > Integer.parseInt(entries[i]) && bestLevel <= Integer.parseInt(entries[i])) {
							bestLevel = Integer.parseInt(entries[i]);
							// A matching threshold in the last slot has no partner, so this throws
							// ArrayIndexOutOfBoundsException, which the RuntimeException catch
							// turns into 0.
							value = Integer.parseInt(entries[i + 1]);
						}
					}
					System.out.println("tempVal:  " + value);
					return value;
				}
			} catch (RuntimeException e) {
				System.out.println("" + e);
			}
		}
		return 0;
	}

	public static void showNativeAdByPostion(float position){
	}
	public static void OrderByButtonNativeAd(float type){
	}

	public static void hiddenNativeAd(){
	}
	/**
	 * The availability checks give fixed answers: hasInterstitial, hasOffer, GiftAdAvailable and
	 * callIsVideoReady always return true, isNativeAdsAvailable and hasIcon always false.
	 */
	public static boolean isNativeAdsAvailable(){
		return false;
	}

	public static boolean GiftAdAvailable(){
		return true;
	}

	public static void showNativeAdByUp(int positionX,int positionY){
	}

	public static void showIcon(float width, float height,float x,float y)
	{
	}

	public static void clickIcon(){
		// Needs a live instance: getOpMain() is dereferenced without a null check, so a call
		// before construction or after finish throws NullPointerException.
		getOpMain().getMainActivity().runOnUiThread(new IconClickTask());
	}

	public static void showBanner(){
	}

	public static void hiddenBanner(){
	}

	public static void hideBanner(){
	}
	public static boolean hasIcon(){
		return false;
	}

	public static void hiddenIcon(){

	}

	public static boolean hasInterstitial(){
		return true;
	}

	public static void mustbeShowInterstitial(){
		
	}

	public void newAdmobBanner(Activity activity){

	}

	public void setBannerPos(int height,int width){

	}

	public void showLaunchAd(){
	}

	public void googleConnet(){
	}
	public static void callViewInMarket(){
		// Does nothing when no instance exists; otherwise the intent is built and started on the
		// UI thread.
		if (opMain != null)
		{
			opMain.mActivity.runOnUiThread(new Runnable()
			{
				public void run() {
					String url = "market://details?id="+opMain.mActivity.getPackageName();
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try {
						opMain.mActivity.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						DebugUtil.e(TAG, e.getMessage());
					}
				}
			});
		}
	}

	public static void callOnRewardAwaken()
	{
	}

	public static void callLaunchPurchaseFlow(String skuId) {}

	public static void callStartRewardAwaken() 
	{
	}
	public static boolean hasOffer()
	{
		return true;
	}
	public static void callOferrwallPlay()
	{
		// The 5 coins are credited right after the request, without waiting for any ad callback,
		// so each call adds 5.
		AdManager.showAdCb();
		coinsReward(5);
	}
	public static void showlog(){ 
	}
	public static boolean callIsVideoReady(){
        return true;
	}
	public static void callVideoPlay(){
       AdManager.showVideo();
	    // As with the offer wall, 50 coins are credited as soon as the video is requested.
	    coinsReward(50);
	}

	public static void callToAchievements(){
		
	}
	public static void callAchievementsUnlock(String gpgs){
		
	}
	public static void callSubmitRankInfo(String gpgs,int score){
		
	}

	public static void callToRate(){
	}
	public static void callToMore(){
	}

	public static void callShare()
	{
		// Skipped when no instance exists.
		if (opMain != null) {
			opMain.mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run()
				{
					String gameName = OpMain.getApplicationName(opMain.mActivity);
					String shareTitle = UMengUtil.sShareTitle;

					// String.replace substitutes every occurrence, so each %s in the title becomes
					// the app label.
					shareTitle = shareTitle.replace("%s", gameName);
					String shareContent = UMengUtil.sShareText;
					String url = "market://details?id=" + opMain.mActivity.getPackageName();

					shareContent = shareContent.replace("%s",
							gameName);
					shareContent = shareContent.replace("%u", url);
					shareContent = shareContent.replace("%s",
							gameName);

					// ACTION_SEND with text/plain offers the subject and text to whichever app
					// handles plain-text sharing.
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
					sharingIntent
					.putExtra(Intent.EXTRA_TEXT, shareContent);
					opMain.mActivity
					.startActivity(sharingIntent);
				}
			});
		}
	}
	public static String getApplicationName(Activity context)
	{
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = context.getApplicationContext()
					.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			applicationInfo = null;
		}
		// The label is returned as a CharSequence and cast to String.
		String applicationName = (String) packageManager
				.getApplicationLabel(applicationInfo);
		return applicationName;
	}

	public void onStart()
	{
	
	}
	
	public void onResume() {
		// onResume and onPause forward the activity lifecycle to SDKAgent.
		SDKAgent.onResume(mActivity);
	}
	public void onPause() {
		SDKAgent.onPause(mActivity);
	}
    public void onStop() 
    {

    	
    }
    public void onDestroy() 
    {
    	// Releases the billing helper, whether or not billing was initialised with a key.
    	GooglePlayBillingUtil.getInstance().onDestroy();
    }
	public void finish() 
	{

		// The native exitApp runs while the references are still set; afterwards opMain is null,
		// so callViewInMarket and callShare do nothing, while clickIcon and callOnBackPressed
		// would throw.
		exitApp();
		this.mActivity = null;
		opMain = null;

	}

	public static void setLevel(int level)
	{
	}
	public static void gameResultAd(float value,int windodex){
		// Both arguments are ignored; every call goes to AdManager.showMobFullAd.
		AdManager.showMobFullAd();
	}

    public static int callShowInterstitial(String key){
        // Returns 1 for any key without showing anything; callShowInterstitialByAfter does the
        // same.
        return 1;
    }

    public static int callShowInterstitialByAfter(final String after){
        return 1;
    }
  
    
    public static boolean callOnBackPressed(){
        // exit() ends the SDK session and then kills this process; no() leaves the app running.
        ExitListener exitListener = new ExitListener() {
            @Override
            public void exit() {
                SDKAgent.exit(getOpMain().getMainActivity());
                android.os.Process.killProcess(android.os.Process.myPid() );
            }

            @Override
            public void no() {
            	
            }
        };

		AdManager.showExit(getOpMain().getMainActivity(), exitListener);

        // Always reports the back press as handled; the user's choice arrives later through the
        // listener.
        return true;
    }
  
    /**
     * Native JNI methods; coinsReward is how every reward path in this package hands coins to
     * native code.
     */
    public native static void exitApp();
	public native static void OnlineParamValue(String s);
	public native static void coinsReward(int value);
	public native static void coinsRewardByTapjoy(int value);

	public native static void signSucc();
	public native static void signOutSucc();
	public native static void paySucc(String result);

	public static void callSignOut()
	{
	}
	public static void callSignin()
	{
	}

	public static void callRank()
	{
	}

}
