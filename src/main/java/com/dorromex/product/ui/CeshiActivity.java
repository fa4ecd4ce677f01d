/*
 * Sets the activity_ceshi layout as content on creation; it keeps no state and adds no other
 * behavior.
 */
package com.dorromex.product.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorromex.product.R;

public class CeshiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ceshi);
    }
}
