// Stand-in for the 360 SDK's page host activity (com.qihoopay.insdk.activity), for this project's QH360 adapter.
package com.qihoopay.insdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
