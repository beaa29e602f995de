/*
 * Welcome screen that shows the last quiz paper saved in the "Quiz_Used" preferences and routes
 * the user onward. The two navigation buttons record their target in activityToGo and call
 * displayInterstitial; if the interstitial is loaded it is shown, and its onAdClosed listener
 * reads activityToGo to finish the switch, otherwise switchActivity runs at once. showLastQuizNo
 * must run in onCreate before any button is tapped, since switchActivity compares lastQuiz against
 * DEFAULT1. The remaining handlers open a share chooser, an email chooser, store pages, a privacy
 * page, a request screen or an exit dialog.
 */
package com.lorvebex.ugc_net_hist_paper_2_3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Welcome extends AppCompatActivity {

    TextView mLastQuiz,mTvOnline,mTvNps,mTvPran,mTvStatement;
    Button mSelectOffice;
    Animation uptodown,downtoup,rotate, slide_right;
    /**
     * lastQuiz and lastSet come from showLastQuizNo; checked is never set in this class.
     */
    String lastQuiz,lastSet,checked;
    /**
     * Read only in switchActivity, just before PaySlipActivity is started.
     */
    String whereToOpen;
    /**
     * Set by the click handlers before displayInterstitial, so the ad's close listener knows where
     * to go.
     */
    String activityToGo;
    String lastVisitedPayslipLink;
    TextView mlastSet;

    /**
     * Fallback values for preference reads; DEFAULT1 showing in lastQuiz means no paper has been
     * chosen yet.
     */
    String DEFAULT1="W E L C O M E";
    String DEFAULT2= "Wish you all the best";
    String DEFAULT3= "inapp";

    InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);


        AdView adView = findViewById(R.id.adView);
        // One request object serves both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        adView.loadAd(adRequest);

        //----------------------Interstitial---------------//
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(adRequest);
        // Navigation waits for the user to close the ad, then resumes with the target saved in
        // activityToGo.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                switchActivity(activityToGo);
            }
        });


        mLastQuiz = findViewById(R.id.tvLastQuiz);
        mSelectOffice=findViewById(R.id.btnPran);
        mTvOnline =findViewById(R.id.tvTitleOnline);
        mTvNps = findViewById(R.id.tvTitleNps);
        mTvPran= findViewById(R.id.tvTitlePran);
        mTvStatement= findViewById(R.id.tvTitleStatement);

        uptodown= AnimationUtils.loadAnimation(this,R.anim.uptodown);
        downtoup=AnimationUtils.loadAnimation(this,R.anim.downtoup);
        rotate=AnimationUtils.loadAnimation(this,R.anim.rotate);
        slide_right= AnimationUtils.loadAnimation(this,R.anim.slide_right);

        mTvOnline.setAnimation(uptodown);
        mTvNps.setAnimation(downtoup);
        mTvPran.setAnimation(slide_right);
        mTvStatement.setAnimation(uptodown);
        mTvOnline.setAnimation(rotate);

        mSelectOffice.startAnimation(getBlinkAnimation());




        // Loads lastQuiz here, since switchActivity reads it to decide whether a paper has been
        // selected.
        showLastQuizNo();




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public void showPranStatement(View view)
    {
        activityToGo="ActivityMain";
        // The main screen is opened through the ad gate, just like the last-paper button.
        displayInterstitial(activityToGo);

    }

    /**
     * Falls back to switching directly when no ad is loaded, so the tap is never lost while an ad
     * is still loading.
     */
    private void displayInterstitial(String activity) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else {
            switchActivity(activity);
        }
    }

    /**
     * Fades from fully opaque to fully clear over 75 ms, then repeats 15 more times in reverse,
     * giving 16 runs and about 1200 ms of blinking. The 16th run is a reverse pass, so the view
     * ends fully visible.
     */
    public Animation getBlinkAnimation()
    {
        Animation animation=new AlphaAnimation( 1, 0);
        animation.setDuration(75);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(15);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }


    /**
     * Only "PaySlipActivity" and "ActivityMain" are handled, and any other string does nothing.
     * Both paths pair CLEAR_TASK with NEW_TASK, which empties the current task, so Back from the
     * new screen does not return here.
     */
    private void switchActivity(String activity) {

        if (activity.equals("PaySlipActivity")) {
            // The cached lastQuiz is checked first, so a user who has never picked a paper gets a
            // toast instead of an empty payslip screen.
            if (lastQuiz.equals(DEFAULT1)) {
                Toast.makeText(Welcome.this, "Please Select your Paper", Toast.LENGTH_LONG).show();
            } else {
                // Preferences are read again here so the extras, including where_to_open, reflect
                // the latest saved values.
                SharedPreferences preferences = this.getSharedPreferences("Quiz_Used", Context.MODE_PRIVATE);
                lastQuiz = preferences.getString("last_quiz", DEFAULT1);
                lastSet = preferences.getString("last_set", DEFAULT2);
                whereToOpen = preferences.getString("where_to_open", DEFAULT3);
                Intent intent = new Intent(this, PaySlipActivity.class);
                intent.putExtra("Title", lastQuiz);
                intent.putExtra("UrlPayslip", lastSet);
                intent.putExtra("WhereToOpen", whereToOpen);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (activity.equals("ActivityMain")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void exit(View view) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(Welcome.this);
        builder1.setMessage("Are you sure you want to exit?");
        // Back and outside taps are ignored, so the user must answer Yes or No.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Finishes the activity, then ends the whole process.
                        Welcome.this.finish();
                        System.exit(0);
                        Welcome.this.finish();
                    }
                });
        builder1.setNegativeButton(
                "No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder1.create().show();
    }

    public void shareThisApp(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        //sets the subject
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Excellent UGC Net History Solved Papers App");

        //sets the body
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey! Install this UGC Net History Solved Paper-2-3 App, Its very nice https://play.google.com/store/apps/details?id=com.lorvebex.ugc_net_hist_paper_2_3");
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(sharingIntent, "Select your app to share by"));
    }

    public void sendMail(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL,new String[] {"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "hi, this was sent from your Ugc History Solved Paper 2-3  App");
        intent.putExtra(Intent.EXTRA_TEXT, "hey, whats up, Tell me about your app ");
        // The message/rfc822 type limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, "Send Email"));
    }

    public void moreApps(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=sample+app+developer+com.lorvebex&c=apps")));

    }

    public void goToRequestToAdd(View view) {
        startActivity(new Intent(this,RequestToAddActivity.class));
    }

    /**
     * Shows the stored paper title, or the "W E L C O M E" placeholder when nothing is saved yet.
     */
    public void showLastQuizNo(){
        SharedPreferences preferences = this.getSharedPreferences("Quiz_Used", Context.MODE_PRIVATE);
        lastQuiz = preferences.getString("last_quiz", DEFAULT1);
        lastSet =preferences.getString("last_set", DEFAULT2);
        mLastQuiz.setText(lastQuiz);

    }

    public void goToLastOffice(View view) {
        activityToGo="PaySlipActivity";
         displayInterstitial(activityToGo);
    }

    public void goToPrivacyPolicy(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://privacy.example/p/blog-page_81.html")));
    }
}
