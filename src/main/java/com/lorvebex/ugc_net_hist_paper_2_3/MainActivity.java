/*
 * Shows the paper titles from the paper_titles resource as a one-column list. A tap saves that
 * paper as the last one used in the Quiz_Used preferences, then opens it in PaySlipActivity to be
 * read inside the app.
 */
package com.lorvebex.ugc_net_hist_paper_2_3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** Lists the papers; the one chosen becomes Welcome's last paper and opens. */
public class MainActivity extends AppCompatActivity {

    /**
     * These are parallel arrays, so the title at a position goes with the URL at the same
     * position. paper_urls must be at least as long as paper_titles, or a tap on a later row
     * throws.
     */
    String[] titles, urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titles = getResources().getStringArray(R.array.paper_titles);
        urls = getResources().getStringArray(R.array.paper_urls);

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is saved before the viewer starts so that a later launch of Welcome
                // can reopen the same paper. apply() writes in the background.
                getSharedPreferences("Quiz_Used", Context.MODE_PRIVATE).edit()
                        .putString("last_quiz", titles[position])
                        .putString("last_set", urls[position])
                        .putString("where_to_open", "inapp")
                        .apply();
                Intent intent = new Intent(MainActivity.this, PaySlipActivity.class);
                intent.putExtra("Title", titles[position]);
                intent.putExtra("UrlPayslip", urls[position]);
                // This list always sends "inapp", so PaySlipActivity shows a WebView rather than
                // handing the page to the browser.
                intent.putExtra("WhereToOpen", "inapp");
                startActivity(intent);
            }
        });
        setContentView(listView);
    }
}
