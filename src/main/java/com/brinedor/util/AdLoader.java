/*
 * Loads a banner into the activity's adView, first making sure the Mobile Ads state object from
 * u2_2.c() has been started. The constructor calls loadAd at once, so creating an AdLoader both
 * initializes and requests. Under lock a, the first caller sets flag c, queues its listener and
 * takes on initialization. Later callers only queue, or call b() when flag d is set. The
 * initialization work runs under lock e, after lock a is released.
 */
package com.brinedor.util;

import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.h40;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.q40;
import com.google.android.gms.internal.ads.tm;
import com.brinedor.dentak2.R;

import p2.r;
import p2.r2_2;
import p2.s2_2;
import p2.t2_2;
import p2.u2_2;

public class AdLoader {
  public AdView adView;

  public final void loadAd(AppCompatActivity activity) {
    InitListener listener = new InitListener();
    u2_2 mobileAds = u2_2.c();
    // Only the first caller starts initialization, which runs after the state lock is released
    boolean startInitialization = false;
    synchronized (mobileAds.a) {
      if (mobileAds.c) {
        mobileAds.b.add(listener);
      } else if (mobileAds.d) {
        mobileAds.b();
      } else {
        mobileAds.c = true;
        mobileAds.b.add(listener);
        startInitialization = true;
      }
    }
    if (startInitialization) {
      // Only the initializing caller checks for null. Other callers reach findViewById with a null
      // activity, and that NullPointerException is rethrown as "No AdView was found".
      if (activity == null) {
        throw new IllegalArgumentException("Context cannot be null.");
      }
      synchronized (mobileAds.e) {
        try {
          // A RemoteException here is logged, and the remaining steps still run.
          mobileAds.a(activity);
          mobileAds.f.g1(new t2_2(mobileAds));
          mobileAds.f.u1(new dv());
          mobileAds.g.getClass();
          mobileAds.g.getClass();
        } catch (RemoteException e) {
          q40.h("MobileAdsSettingManager initialization failed", e);
        }
        kl.a(activity);
        // Two flag pairs, each checked with kl.N8, choose one of two h40 executors; if neither
        // holds, initialization runs synchronously on the calling thread.
        if ((Boolean)tm.a.d() && (Boolean)r.d.c.a(kl.N8)) {
          q40.b("Initializing on bg thread");
          h40.a.execute(new r2_2(mobileAds, activity));
        } else if ((Boolean)tm.b.d() && (Boolean)r.d.c.a(kl.N8)) {
          h40.b.execute(new s2_2(mobileAds, activity));
        } else {
          q40.b("Initializing on calling thread");
          mobileAds.e(activity);
        }
      }
    }
    try {
      // If the layout has no adView, this returns null and the loadAd call throws
      // NullPointerException, reported below as a missing AdView.
      adView = activity.findViewById(R.id.adView);
      AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
      AdRequest adRequest = new AdRequest(adRequestBuilder);
      adView.loadAd(adRequest);
    } catch (NullPointerException e) {
      throw new NullPointerException("No AdView was found");
    } catch (Exception e) {
      // Any other failure is printed and swallowed, so the caller carries on without an ad.
      e.printStackTrace();
    }
  }

  public AdLoader(AppCompatActivity activity) {
    loadAd(activity);
  }
}
