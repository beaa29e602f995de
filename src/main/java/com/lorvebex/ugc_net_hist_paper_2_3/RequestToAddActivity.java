/*
 * Holds one text field and the sendRequest handler. The handler takes a View, so it can serve as a
 * click handler. It checks the trimmed text and, if there is any, opens a mail chooser filled in
 * with the address, the subject and the request.
 */
package com.lorvebex.ugc_net_hist_paper_2_3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/** Mails the user's request for a missing paper to the feedback address. */
public class RequestToAddActivity extends AppCompatActivity {

    EditText mPaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_to_add);
        mPaper = findViewById(R.id.etPaper);
    }

    public void sendRequest(View view) {
        String paper = mPaper.getText().toString().trim();
        // Because of the trim above, input of only spaces counts as empty. It shows the toast and
        // starts nothing.
        if (paper.isEmpty()) {
            Toast.makeText(this, "Please write the Paper you want", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Request to add a Paper");
        intent.putExtra(Intent.EXTRA_TEXT, paper);
        // The message/rfc822 type narrows the chooser to apps that handle mail.
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, "Send Request"));
    }
}
