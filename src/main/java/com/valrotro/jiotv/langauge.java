/*
 * Shows the language choice and opens the question list with the chosen language's index in the
 * "catposition" extra. question uses that index to pick one array from the top level of its JSON,
 * so each row sends a different list of titles.
 */
package com.valrotro.jiotv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/** Language choice: English is catposition 0 and Hindi 1, as answere reads them. */
public class langauge extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langauge);

        findViewById(R.id.txt_english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuestions(0);
            }
        });
        findViewById(R.id.txt_hindi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQuestions(1);
            }
        });
    }

    /**
     * Both rows go through this one method, so the extra's name appears only once; question falls
     * back to index 0 when the extra is missing.
     */
    private void openQuestions(int catposition) {
        Intent intent = new Intent(langauge.this, question.class);
        intent.putExtra("catposition", catposition);
        startActivity(intent);
    }
}
