/*
 * Enables Firebase Realtime Database disk persistence at app start, before any database reference
 * is created.
 */
package com.lorvebex.ugc_net_hist_paper_2_3;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class ugc_net_paper_1 extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

    }
}
