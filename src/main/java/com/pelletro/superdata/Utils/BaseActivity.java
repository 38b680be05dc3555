package com.pelletro.superdata.Utils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 各页面的基类
 */
public class BaseActivity extends AppCompatActivity {
}
