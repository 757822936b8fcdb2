package com.valrotro.jiotv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** Goodbye screen that the home screen opens when the user confirms leaving. */
public class exit extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
    }
}
