/*
 * Connects an onboarding and purchase page shown in a WebView with the native app. When the page
 * reaches its last slide, resendData pushes cached or freshly fetched store prices into it by
 * loading javascript:setIAPValues calls. shouldOverrideUrlLoading turns bridge links into native
 * actions: saving the chosen plan, passing purchase links to PremiumLinkHandler, vibrating,
 * opening legal pages or the home screen, and finishing the host activity. SharedPreferences is
 * the state both paths share, holding each plan's price, period and trial plus the chosen plan and
 * the appOpened flag.
 */
package com.ixnonor.plantidentify.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.work.WorkManager;

import com.ixnonor.plantidentify.ui.activities.HomeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class OnboardingWebViewClient extends WebViewClient {
    /**
     * Price cache read and written by resendData, plus the plan and flags written by link
     * handling; all keys are fixed strings.
     */
    SharedPreferences sharedPreferences;
    Activity activity;
    Context mContext;
    PremiumLinkHandler premiumLinkHandler ;
    GetPremium getPremium ;
    /**
     * Set once the last slide has loaded and prices were sent; nothing here resets it.
     */
    public Boolean premiumLoaded = false;


    public OnboardingWebViewClient(Context context, Activity activity, SharedPreferences preferences){
        mContext = context;
        this.activity = activity;
        sharedPreferences = preferences;
        // The link handler is built with this same GetPremium, so price lookups here and purchases
        // started from links share one instance.
        getPremium = new GetPremium(mContext,activity);
        premiumLinkHandler = new PremiumLinkHandler(getPremium,mContext, activity);
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Reaching the final slide cancels queued work tagged notEnterLastPage, records that the
        // user got there and sends the prices. The check is a substring match, so every load
        // carrying that fragment repeats it.
        if(url.contains("#slide6")){
            WorkManager.getInstance(activity).cancelAllWorkByTag("notEnterLastPage");
            sharedPreferences.edit().putBoolean("enterLastPage", true).apply();
            resendData(view, url);
            premiumLoaded = true;
        }

    }
    /**
     * Sends each plan's price to the page. A cached value is sent at once; a missing one is
     * fetched through GetPremium with the product id kept in preferences, or a built-in default
     * id. Each plan sits in its own try block, so a malformed entry or failed lookup for one plan
     * does not stop the others.
     */
    public void resendData(WebView view, String url) {
        //lifetime
        try {
            try {
                String lifetimePrice = sharedPreferences.getString("lifetime", "");
                // A cached lifetime price of "0" counts as missing and is fetched again. The price
                // is quoted in the script, so 9.99 gives setIAPValues('lifetime','9.99').
                if (!lifetimePrice.isEmpty() && !lifetimePrice.equals("0")) {
                    view.loadUrl("javascript:setIAPValues('lifetime'" + ",'" + lifetimePrice + "')");
                } else {
                    try {
                        String priceCode = sharedPreferences.getString("lifeTime_premiumId", "lifetime_iap_ios3");
                        getPremium.getPrice(mContext, "lifetime", priceCode, new GetPremium.PriceListener() {
                            @Override
                            public void gotPrice(String lifetime) {
                                try {
                                    sharedPreferences.edit().putString("lifetime", lifetime).apply();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // WebView methods must run on the view's own thread; posting keeps
                                // this true whichever thread delivers the price.
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl("javascript:setIAPValues('lifetime'" + ",'" + lifetime + "')");
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //monthly
            try {
                try {
                    String monthly = sharedPreferences.getString("monthly", "");
                    if (!monthly.isEmpty()) {
                        // Cached values have the form price b;b months, and the month count goes
                        // in unquoted as a number, so "4.99b;b1" gives
                        // setIAPValues('monthly','4.99',1). A value without the separator makes
                        // s[1] throw; the catch below absorbs it and the six-month plan is still
                        // handled.
                        String[] s = monthly.split("b;b");
                        view.loadUrl("javascript:setIAPValues('monthly'" + ",'" + s[0] + "'," + s[1] + ")");
                        Log.e("premiumpage", "javascript:setIAPValues('monthly'" + ",'" + s[0] + "'," + s[1] + ")");
                        Log.e("price456", "javascript:setIAPValues('monthly'" + ",'" + s[0] + "'," + s[1] + ")");
                    } else {
                        try {
                            Log.e("price456", "here 98");
                            String priceCode1 = sharedPreferences.getString("monthly_premiumId", "monthly_premium_ios3");
                            getPremium.getPrice(mContext, "monthly", priceCode1, new GetPremium.PriceListener() {
                                @Override
                                public void gotPrice(String price) {
                                    // The fetched price is "price b;b months c;c period c;c trial". For
                                    // "4.99b;b1c;cP1Mc;cP3D", the page gets price 4.99 and months 1, and
                                    // the cache is written as SplashScreen writes it: "monthly" keeps
                                    // "4.99b;b1" for the cached branch above, "monthly_period" "P1M".
                                    final String[] s = price.split("c;c");
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(new Runnable() {
                                        public void run() {
                                            String monthlyPrice = price.split("b;b")[0];
                                            String monthlyPeriod = price.split("b;b")[1].split("c;c")[0];

                                            view.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    view.loadUrl("javascript:setIAPValues('monthly'" + ",'" + monthlyPrice + "'," + monthlyPeriod + ")");
                                                }
                                            });
                                        }
                                    });
                                    // Each cache write has its own try, so a string missing a
                                    // later field still saves the earlier ones.
                                    try {
                                        if (s[0] != null)
                                            sharedPreferences.edit().putString("monthly", s[0]).apply();
                                    } catch (Exception e) {
                                        Log.e("price456", "exception ->" + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    try {
                                        if (s[1] != null)
                                            sharedPreferences.edit().putString("monthly_period", s[1]).apply();
                                    } catch (Exception e) {
                                        Log.e("price456", "exception 2 ->" + e.getMessage());
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.e("price456", "131 EXCEPTION ->" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Log.e("price456", "137 EXCEPTION ->" + e.getMessage());
                    e.printStackTrace();
                }
                //6 month
                try {
                    // Same cached format and unquoted month count as the monthly plan: "29.99b;b6"
                    // gives setIAPValues('6month','29.99',6).
                    String sixMonth = sharedPreferences.getString("6month", "");
                    if (!sixMonth.isEmpty()) {
                        String[] s = sixMonth.split("b;b");
                        view.loadUrl("javascript:setIAPValues('6month'" + ",'" + s[0] + "'," + s[1] + ")");
                        Log.e("premiumpage", "javascript:setIAPValues('6month'" + ",'" + s[0] + "'," + s[1] + ")");
                    } else {

                        try {
                            String priceCode2 = sharedPreferences.getString("six_month_premiumId", "6month_premium_ios3");
                            getPremium.getPrice(mContext, "6month", priceCode2, new GetPremium.PriceListener() {
                                @Override
                                public void gotPrice(String price) {

                                    // A fetched six-month price is only cached here, not sent to
                                    // the page; it reaches the page on a later resendData, such as
                                    // a refresh link or the next load of the last slide. Splitting
                                    // "29.99b;b6c;cP6Mc;cP3D" on c;c stores "29.99b;b6", "P6M" and
                                    // "P3D"; without a trial part only the s[2] write is skipped.
                                    try {
                                        String[] s = price.split("c;c");
                                        try {
                                            if (s[0] != null)
                                                sharedPreferences.edit().putString("6month", s[0]).apply();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            if (s[1] != null)
                                                sharedPreferences.edit().putString("6month_period", s[1]).apply();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            if (s[2] != null)
                                                sharedPreferences.edit().putString("6month_trial", s[2]).apply();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Periods and the trial go to the page as quoted strings, e.g.
            // setIAPValues('6month_trial','P3D'); only values already cached when this block runs
            // are sent, and empty ones are left out.
            try {
                try {
                    String monthlyPeriod = sharedPreferences.getString("monthly_period", "");
                    if (!monthlyPeriod.isEmpty())
                        view.loadUrl("javascript:setIAPValues('monthly_period'" + ",'" + monthlyPeriod + "')");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String sixMonthPeriod = sharedPreferences.getString("6month_period", "");
                    if (!sixMonthPeriod.isEmpty())
                        view.loadUrl("javascript:setIAPValues('6month_period'" + ",'" + sixMonthPeriod + "')");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String sixMonthtrailPeriod = sharedPreferences.getString("6month_trial", "");
                    if (!sixMonthtrailPeriod.isEmpty())
                        view.loadUrl("javascript:setIAPValues('6month_trial'" + ",'" + sixMonthtrailPeriod + "')");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Always returns true, so the WebView never navigates by itself; plain links are loaded
     * explicitly in the last branch. The back link is tested on its own, and from the plan-change
     * link on the tests form one chain where the first match wins, so their order decides which
     * action a URL gets.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        try {
            // Decoding here only feeds the logs; a malformed percent escape throws
            // IllegalArgumentException, which is caught so routing still runs on the raw URL.
            Log.d("urlidValuesiap", "url : " + URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
            Log.d("itcamehere", "Clicked url : " + URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Expects mContext to be the hosting MainActivity; after finishing it, the URL still goes
        // through the chain below.
        if (url.contains("http://appbridge.example/frompremiumBack")) {
            ((MainActivity) mContext).finish();
        }
        if (url.contains("http://appbridge.example/changePref")) {
            try {
                String s = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
                // Splitting the decoded URL on "/" gives scheme, an empty part, host, then path
                // segments, so for a link ending in /changePref/yearly t[3] is "changePref" and
                // t[4] "yearly", stored as prefsPlan. Without a fifth part t[4] throws, the catch
                // runs and the activity is not finished, but the URL still reaches splitUrl.
                String[] t = s.split("/");
                if (((t[3] != null) && (t[3].trim().equals("onboarding") || t[3].trim().equals("changePref") || url.contains("skip")))) {
                    if ((t[4] != null) && !t[4].trim().equals("")) {
                        sharedPreferences.edit().putString("prefsPlan", "" + t[4]).apply();
                    }
                }

                try {
                    ((MainActivity) mContext).finish();
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                // The decoded link goes to PremiumLinkHandler whatever happened to the plan write
                // above.
                premiumLinkHandler.splitUrl(URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (url.contains("subscription-terms")) {
            // Any URL containing subscription-terms, bridge or not, opens in an external app
            // instead of this WebView.
            try {
                Log.d("urlidValues", "here in intro");
                openUrlExternally(URLDecoder.decode(url, StandardCharsets.UTF_8.name()), mContext);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (url.contains("http://appbridge.example/refresh")) {
            // Lets the page ask for its prices again, which also delivers six-month values fetched
            // since the last send.
            resendData(view, url);

        } else if (url.contains("http://appbridge.example/vibrate")) {
            try {
                vibratePhone(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.equals("http://appbridge.example/premium")) {
            // The bare premium link is matched exactly before the contains test below, so it opens
            // MainActivity with the fromCardView extra, while longer premium paths save a plan and
            // go to PremiumLinkHandler.
            try {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("fromCardView", "fromCardView");
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.contains("http://appbridge.example/premium")) {
            try {
                String s = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
                // Same segment layout as the plan-change link: t[3] must be premium or changePref,
                // or the URL must contain skip, and a non-blank t[4] becomes prefsPlan.
                String[] t = s.split("/");
                try {
                    if (((t[3] != null) && (t[3].trim().equals("premium") || t[3].trim().equals("changePref") || url.contains("skip")))) {
                        if ((t[4] != null) && !t[4].trim().equals("")) {
                            sharedPreferences.edit().putString("prefsPlan", "" + t[4]).apply();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {

                premiumLinkHandler.splitUrl(URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (url.contains("http://appbridge.example/privacy")) {
            try {
                // The privacy and terms links both open PrivacyAndTerms and differ only in the
                // extra on the intent.
                Intent intent = new Intent(mContext, PrivacyAndTerms.class);
                intent.putExtra("privacy", "privacy");
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.contains("http://appbridge.example/terms")) {
            try {
                Intent intent = new Intent(mContext, PrivacyAndTerms.class);
                intent.putExtra("termsofuse", "termsofuse");
                mContext.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.contains("http://appbridge.example/skip")) {
            try {
                // This URL always contains skip, so any non-blank fifth segment is saved as the
                // plan. appOpened is then set and HomeActivity started; if starting it throws, the
                // method returns before finishing MainActivity.
                String s = URLDecoder.decode(url, StandardCharsets.UTF_8.name());
                String[] t = s.split("/");
                if (((t[3] != null) && (t[3].trim().equals("onboarding") || t[3].trim().equals("changePref") || url.contains("skip")))) {
                    if ((t[4] != null) && !t[4].trim().equals("")) {
                        sharedPreferences.edit().putString("prefsPlan", "" + t[4]).apply();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                sharedPreferences.edit().putBoolean("appOpened", true).apply();
                Intent intent = new Intent(mContext, HomeActivity.class);
                mContext.startActivity(intent);
                Log.e("thisishdi","HomeActivity called here 1");
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            try {
                ((MainActivity) mContext).finish();
            } catch (Exception e) {
            }
        } else if (url.contains("appbridge")) {
            // Other bridge links all go to PremiumLinkHandler; if the decoded link mentions skip,
            // onboarding also ends as in the skip branch. A decoding failure skips all of this.
            try {
                premiumLinkHandler.splitUrl(URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
                Log.d("LOGINclicked::", "Clicked url : " + URLDecoder.decode(url, StandardCharsets.UTF_8.name()));
                if (URLDecoder.decode(url, StandardCharsets.UTF_8.name()).contains("skip")) {
                    sharedPreferences.edit().putBoolean("appOpened", true).apply();
                    Intent intent = new Intent(mContext, HomeActivity.class);
                    mContext.startActivity(intent);
                    Log.e("thisishdi","HomeActivity called here 2");
                    try {
                        ((MainActivity) mContext).finish();
                    } catch (Exception e) {
                    }
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (url.contains("skip")) {
            // Non-bridge URLs containing skip anywhere end onboarding the same way.
            sharedPreferences.edit().putBoolean("appOpened", true).apply();
            Intent intent = new Intent(mContext, HomeActivity.class);
            mContext.startActivity(intent);
            Log.e("thisishdi","HomeActivity called here 5");
            try {
                ((MainActivity) mContext).finish();
            } catch (Exception e) {
            }
        } else {
            // Any other URL is loaded in this same WebView, since returning true stops the default
            // load.
            view.loadUrl(url);
        }
        return true;

    }

    /**
     * Gives a short single pulse, at the device's default amplitude where the API allows one.
     */
    private void vibratePhone(int val) {
        try {
            Vibrator mVibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and above take a VibrationEffect, older versions the millisecond overload;
            // both pulse for 40 ms, and a missing vibrator service is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mVibrator != null)
                    mVibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                if (mVibrator != null)
                    mVibrator.vibrate(40);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void openUrlExternally(String url, Context context) {

        try {

            //Validate before launch
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }

                Log.d("feregrghh", "url: " + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);



        } catch (Exception e) {

            Log.d("feregrghh", "error: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
