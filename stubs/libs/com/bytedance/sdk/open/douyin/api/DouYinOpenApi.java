// Stand-in for the Douyin open SDK's DouYinOpenApi: authorize hands a fresh auth code straight back to the caller's entry activity.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

import java.util.UUID;

public class DouYinOpenApi {
    private static final String EXTRA_CODE = "douyin.auth_code";
    private static final String EXTRA_STATE = "douyin.state";
    private static final String EXTRA_ERROR = "douyin.error_code";
    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the SDK, which has the user approve in Douyin first, this starts the caller's entry
     * activity at once with a random code and error 0.
     */
    public boolean authorize(Authorization.Request request) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(activity.getPackageName(), request.callerLocalEntry));
        intent.putExtra(EXTRA_CODE, "dy-" + UUID.randomUUID());
        intent.putExtra(EXTRA_STATE, request.state);
        intent.putExtra(EXTRA_ERROR, 0);
        activity.startActivity(intent);
        return true;
    }

    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_CODE)) {
            handler.onErrorIntent(intent);
            return false;
        }
        Authorization.Response response = new Authorization.Response();
        response.authCode = intent.getStringExtra(EXTRA_CODE);
        response.state = intent.getStringExtra(EXTRA_STATE);
        response.errorCode = intent.getIntExtra(EXTRA_ERROR, 0);
        handler.onResp(response);
        return true;
    }
}
