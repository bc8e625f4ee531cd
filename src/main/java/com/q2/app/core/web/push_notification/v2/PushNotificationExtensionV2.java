/*
 * Connects a web view's push-notification requests to the installed push module. onMessage parses
 * each message with Gson into an action plus optional data and dispatches enroll, unenroll or
 * getEnrollment. Every message's callback id is stored, so the module's asynchronous onPushInit
 * and onPushUnenrolled callbacks reply to the most recent message through postMessage.
 * getEnrollmentData builds the payload shared by all replies from the push module's current state.
 * Two JavaScript-exposed methods start the push enrollment UI module and update this device's push
 * settings.
 */
package com.q2.app.core.web.push_notification.v2;

import reporting.ErrorReport;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bugsnag.android.BreadcrumbType;
import com.bugsnag.android.Bugsnag;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.q2.app.core.models.PushExtensionItem;
import com.q2.app.core.ui.MainActivity;
import com.q2.app.core.utils.login.UserCredentialsHolder;
import com.q2.app.core.web.push_notification.PushNotificationExtension;
import com.q2.app.q2_modules.SdkModuleStore;
import com.q2.app.q2_modules.mob_modules.MobModuleStore;
import com.q2.app.q2_modules.mob_modules.ModuleTypes;
import com.q2.module_interfaces.PushModule;

import logging.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationExtensionV2 extends PushNotificationExtension implements PushModule.PushEnrollmentListener, PushModule.UnenrollListener {

    private static String name = "pushV2";
    private Context context;
    private Gson gson = new Gson();
    /**
     * Overwritten by every onMessage call, so listener callbacks always answer the latest message;
     * while it is still 0, onPushInit and onPushUnenrolled send nothing.
     */
    private int enrollCallbackId = 0;

    public PushNotificationExtensionV2(Context context, WebView webView){
        super(name, webView);
        this.context = context;
    }

    /**
     * Looks the push module up on each call; without one, every field keeps its default of empty
     * string or false, so the reply keeps the same keys. The fields are nested under a "data" key,
     * giving {"data":{...}}.
     */
    private JsonObject getEnrollmentData() {
        PushModule pushModule = MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH);

        String fcmToken = "";
        String nickname = "";
        String deviceString = "";
        boolean useForAccountAlerts = false;
        boolean useForSecurityAlerts = false;
        boolean useForSacAlerts = false;
        boolean deviceIsEnrolled = false;

        if (pushModule != null) {
            fcmToken = pushModule.getFCMToken();
            nickname = pushModule.getDeviceNickname();
            deviceString = pushModule.getPushDeviceID();
            useForAccountAlerts = pushModule.getPushEnabledForAccountAlerts();
            useForSecurityAlerts = pushModule.getPushEnabledForSecAlerts();
            useForSacAlerts = pushModule.getPushEnabledForSAC();
            deviceIsEnrolled = pushModule.pushIsEnabled();
        }

        JsonObject dataObject = new JsonObject();

        dataObject.addProperty(getCALLBACK_PARAM_FCM_TOKEN(), fcmToken);
        dataObject.addProperty(getCALLBACK_PARAM_NICKNAME(), nickname);
        dataObject.addProperty(getCALLBACK_PARAM_DEVICE_STRING(), deviceString);
        dataObject.addProperty(getCALLBACK_PARAM_ACCOUNT_ALERTS_ENABLED(), useForAccountAlerts);
        dataObject.addProperty(getCALLBACK_PARAM_SEC_ALERTS_ENABLED(), useForSecurityAlerts);
        dataObject.addProperty(getCALLBACK_PARAM_SAC_ALERTS_ENABLED(), useForSacAlerts);
        dataObject.addProperty(getCALLBACK_PARAM_PUSH_ENABLED_ON_DEVICE(), deviceIsEnrolled);

        JsonObject returnObject = new JsonObject();
        returnObject.add("data", dataObject);

        return returnObject;
    }

    @Override
    public void onMessage(int callbackId, String strMessage){
        // Stored before parsing, so even a message that fails to parse becomes the reply target.
        enrollCallbackId = callbackId;

        JSONObject data = null;

        PushExtensionItem pei = null;
        if(strMessage != null) {
            try {
                // If Gson succeeds but the data string is not a valid JSON object, pei stays set
                // and data stays null, so the action below still runs and enroll falls back to its
                // defaults.
                pei = gson.fromJson(strMessage, PushExtensionItem.class);
                if(pei.getData() != null)
                    data = new JSONObject(pei.getData());
            } catch(JsonSyntaxException | JSONException e) {
                Logger.log("Exception parsing string into PushExtensionItem with String: " + strMessage + " \nGetting exception: " + e.getMessage());
                Bugsnag.leaveBreadcrumb("Exception parsing string into PushExtensionItem", new HashMap<String, Object>(){{
                    put("message",e.getMessage());
                    put("string",strMessage);
                }}, BreadcrumbType.ERROR);
            }
        }

        // Reached when the message was null or Gson rejected it; there is no action to dispatch.
        if(pei == null) {
            return;
        }

        if(pei.getAction().equalsIgnoreCase("enroll")) {
            PushModule pushModule = MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH);
            UserCredentialsHolder.getInstance();
            // With no push module there is nothing to enroll with.
            if (pushModule == null) {
                return;
            }
            try {
                // A message without data takes the defaults below, like incomplete data.
                if (data == null) {
                    throw new JSONException("No enrollment data");
                }
                // getString and getBoolean throw JSONException on a missing key or a wrong type,
                // which sends control to the default enrollment in the catch block.
                String enrollNickname = data.getString("nickname");
                Boolean enrollUseForAccountAlerts = data.getBoolean("useForAccountAlerts");
                Boolean enrollUseForSecurityAlerts = data.getBoolean("useForSecurityAlerts");
                Boolean enrollUseForSacAlerts = data.getBoolean("useForSacAlerts");

                // Passing this as the listener makes the module report back through onPushInit.
                pushModule.enroll(enrollNickname, enrollUseForAccountAlerts, enrollUseForSecurityAlerts, enrollUseForSacAlerts, this);
            } catch(JSONException e) {
                // Incomplete enrollment data: enroll with default alert settings
                pushModule.enroll(null, true, true, false, this);
            }
        } else if(pei.getAction().equalsIgnoreCase("unenroll")) {
            PushModule unenrollPushModule = MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH);
            if (unenrollPushModule != null) {
                // The outcome arrives later through onPushUnenrolled; with no module, the page
                // gets no reply.
                unenrollPushModule.unenroll(this);
            }
        } else if(pei.getAction().equalsIgnoreCase("getEnrollment")) {
            // Replies at once with the current state only, without the status and message keys the
            // listener callbacks add.
            postMessage(enrollCallbackId, getEnrollmentData().toString());
        }
    }

    @Override
    public void onPushInit(int status, String fcmToken, String deviceNickname, String pushDeviceSystemString, String message) {
        if(enrollCallbackId > 0) {
            JsonObject newData = getEnrollmentData();
            // Status and message sit at the top level beside "data", not inside it.
            newData.addProperty(getCALLBACK_PARAM_STATUS(), status);
            newData.addProperty(getCALLBACK_PARAM_MESSAGE(), message);

            postMessage(enrollCallbackId, newData.toString());
        }
    }

    @Override
    public void onPushUnenrolled(boolean success, String message) {
        if(enrollCallbackId > 0) {
            JsonObject newData = getEnrollmentData();
            if(success) {
                // Success is reported as status 0 with an empty message, failure as status 1 with
                // the module's message.
                newData.addProperty(getCALLBACK_PARAM_STATUS(), 0);
                newData.addProperty(getCALLBACK_PARAM_MESSAGE(), "");
            } else {
                newData.addProperty(getCALLBACK_PARAM_STATUS(), 1);
                newData.addProperty(getCALLBACK_PARAM_MESSAGE(), message);
            }

            postMessage(enrollCallbackId, newData.toString());
        }
    }

    @JavascriptInterface
    public void showPushEnrollmentScreen() {
        String pushEnrollmentModuleName = "pushEnrollment";

        try {
            SdkModuleStore.INSTANCE.getUIModule(pushEnrollmentModuleName).start(MainActivity.getInstance(), null, 0);
        } catch (ClassNotFoundException | ClassCastException e) {
            new ErrorReport("No Push Enrollment module installed").report();
            Logger.error(e, "Unable to instantiate UI Module: pushNotification");
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void updatePushTarget(String pushTargetRequest) {
        PushModule pushModule = MobModuleStore.getInstance().getModuleByType(PushModule.class, ModuleTypes.PUSH);
        if (pushModule == null) {
            return;
        }

        try {
            // Expects {"data":{...}} with the same keys getEnrollmentData writes, so a
            // getEnrollment reply can be edited and sent back.
            JSONObject dataObject = new JSONObject(pushTargetRequest).getJSONObject("data");
            String deviceString = dataObject.getString(getCALLBACK_PARAM_DEVICE_STRING());

            // Only a request whose device string matches this device's push ID, ignoring case, is
            // applied; any other is silently dropped.
            if(pushModule.getPushDeviceID().equalsIgnoreCase(deviceString)) {
                String nickname = dataObject.getString(getCALLBACK_PARAM_NICKNAME());
                Boolean useForAccountAlerts = dataObject.getBoolean(getCALLBACK_PARAM_ACCOUNT_ALERTS_ENABLED());
                Boolean useForSecurityAlerts = dataObject.getBoolean(getCALLBACK_PARAM_SEC_ALERTS_ENABLED());
                Boolean useForSacAlerts = dataObject.getBoolean(getCALLBACK_PARAM_SAC_ALERTS_ENABLED());

                pushModule.update(nickname, useForAccountAlerts, useForSecurityAlerts, useForSacAlerts);
            }
        } catch(JSONException e) {
            // Any malformed or incomplete request triggers a sync with the module instead of an
            // update.
            pushModule.syncPush();
        }
    }
}
